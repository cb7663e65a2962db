/*
 * Abstract base whose subclasses inherit one mutable string field, sendClassName, exposed through
 * a plain getter and setter.
 */
package com.midebex.cjdg;

public abstract class BaseEventEntity {
    private String sendClassName;

    public String getSendClassName() {
        return sendClassName;
    }

    public void setSendClassName(String sendClassName) {
        this.sendClassName = sendClassName;
    }
}
