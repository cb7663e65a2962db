/*
 * Holds one post entry as a mutable serializable record: a display name, an id, a type string and
 * a checked flag that callers change through setIsCheck.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class PostInfo implements Serializable {
    private String postName;
    private String postId;
    private boolean isCheck;
    private String type;

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    /**
     * The getter is named getIsCheck rather than isCheck, so bean tools that find properties by
     * method name see a property called isCheck.
     */
    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
