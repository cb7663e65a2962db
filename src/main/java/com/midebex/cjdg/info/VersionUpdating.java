package com.midebex.cjdg.info;

import java.io.Serializable;

public class VersionUpdating implements Serializable {
    private String version_url;
    private int priority_code;
    private String content;
    private String version_name;

    public String getVersion_url() {
        return version_url;
    }

    public void setVersion_url(String version_url) {
        this.version_url = version_url;
    }

    public int getPriority_code() {
        return priority_code;
    }

    public void setPriority_code(int priority_code) {
        this.priority_code = priority_code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }
}
