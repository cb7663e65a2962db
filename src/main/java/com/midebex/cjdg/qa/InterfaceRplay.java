/*
 * Declares one callback that deletes an answer, given its id and its question id.
 */
package com.midebex.cjdg.qa;

public interface InterfaceRplay {
    /**
     * 删除答案
     */
    void deleteAnswer(String id, String qId);
}
