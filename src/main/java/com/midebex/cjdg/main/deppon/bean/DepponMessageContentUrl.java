/*
 * Pairs a count with a URL as a Serializable value; the count defaults to zero and the URL to
 * null.
 */
package com.midebex.cjdg.main.deppon.bean;

import java.io.Serializable;

public class DepponMessageContentUrl implements Serializable{
    private int countNumber;
    private String url;

    public int getCountNumber() {
        return countNumber;
    }

    public void setCountNumber(int countNumber) {
        this.countNumber = countNumber;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
