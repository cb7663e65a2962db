/*
 * Shared string keys for exhibit task values such as the task id, shop, feedback JSON and display
 * flags. Each value equals its constant's name.
 */
package com.midebex.cjdg.exhibit;

public interface ExhibitKey {
    String displayTaskId = "displayTaskId";
    String flowTier="flowTier";
    String taskStatus="taskStatus";
    String shopId="shopId";
    String shopName="shopName";
    String feedbackJson = "feedbackJson";
    String isShowFoc ="isShowFoc";
    String isScore = "isScore";
    String isShowReview = "isShowReview";
    String isCanSubmit= "isCanSubmit";//是否可以提交
    String preview = "preview";
}
