/*
 * Holds one class-name string set in the constructor and only read afterward.
 */
package com.midebex.cjdg.lecturercenter.douyin;

public class MessageSend {
    private String  className;

    public MessageSend(String className) {
        this.className = className;

    }

    public String getClassName(){return className;}
}
