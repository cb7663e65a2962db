/*
 * Observable holder of six counts: a summary plus reward, reply, like, focus and at counts, for
 * data binding. Each setter writes its field and fires a change event with a distinct id through
 * the shared registry. Views subscribed via addOnPropertyChangedCallback update when that event
 * arrives. No setter derives the summary from the other counts.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

public class RedMsgBean implements Observable {
    private int summaryNum;
    private int rewardNum;
    private int replyNum;
    private int likeNum;
    private int focusNum;
    private int atNum;

    @Bindable
    public int getSummaryNum() {
        return summaryNum;
    }

    public void setSummaryNum(int summaryNum) {
        this.summaryNum = summaryNum;
        // Setting the summary leaves the other counts alone, and setting them does not recompute
        // it, so callers that want it to match a total must set it themselves.
        notifyChange(21);
    }

    @Bindable
    public int getRewardNum() {
        return rewardNum;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
        notifyChange(62);
    }

    @Bindable
    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
        notifyChange(37);
    }

    @Bindable
    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
        notifyChange(3);
    }

    @Bindable
    public int getFocusNum() {
        return focusNum;
    }

    public void setFocusNum(int focusNum) {
        this.focusNum = focusNum;
        notifyChange(87);
    }

    @Bindable
    public int getAtNum() {
        return atNum;
    }

    public void setAtNum(int atNum) {
        this.atNum = atNum;
        notifyChange(107);
    }



    /**
     * Rebuilt lazily by the methods below if null, so callers never hit a missing registry.
     */
    transient private PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    /**
     * Synchronized together with add and remove, so registering a callback on one thread and
     * firing an event on another do not interleave on the registry.
     */
    private synchronized void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Nothing to remove when no registry exists, so this returns without error.
        if (propertyChangeRegistry == null) {
            return;
        }
        propertyChangeRegistry.remove(callback);
    }
}
