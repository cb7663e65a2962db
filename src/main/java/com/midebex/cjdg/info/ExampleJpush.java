package com.midebex.cjdg.info;

import com.midebex.cjdg.jpush.BeanJpush;

/**
 * Implements BeanJpush with a name and an HTML URL, both readable and writable.
 */
public class ExampleJpush implements BeanJpush {
    private String name;
    /**
     * Stored as a plain String and not checked here.
     */
    private String htmlUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }
}
