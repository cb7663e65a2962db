/*
 * Lets the video adapter hand reward-button taps to its host.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

public interface InterfaceGold {
    void showPreviewDialog(String contentId);

    void addAuthorGold();
}
