/*
 * Observable topic tag with a description, an icon, a numeric id, a name and a begin timestamp,
 * for data binding. Each setter stores its value and announces the change with a per-property id
 * through a PropertyChangeRegistry that is rebuilt lazily. Views receive these events after
 * registering through addOnPropertyChangedCallback.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

public class TagBeanDouyin implements Observable{


    private String topicDesc;
    private String topicIcon;
    private long tagId;
    private String tagName;
    /**
     * Stored as a raw long with no conversion in this class, which sets no unit.
     */
    private long beginTimestamp;

    @Bindable
    public String getTopicDesc() {
        return topicDesc;
    }

    public void setTopicDesc(String topicDesc) {
        this.topicDesc = topicDesc;
        // The event fires on every call, including repeats of the same value.
        notifyChange(60);
    }

    @Bindable
    public String getTopicIcon() {
        return topicIcon;
    }


    public void setTopicIcon(String topicIcon) {
        this.topicIcon = topicIcon;
        notifyChange(47);
    }

    @Bindable
    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
        notifyChange(97);
    }

    @Bindable
    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
        notifyChange(110);
    }


    /**
     * Each method below recreates this registry if it is null, so a missing registry never causes
     * an exception.
     */
    transient private PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    private synchronized void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // An absent registry holds no callbacks, so removal is a no-op.
        if (propertyChangeRegistry == null) {
            return;
        }
        propertyChangeRegistry.remove(callback);
    }

    @Bindable
    public long getBeginTimestamp() {
        return beginTimestamp;
    }

    public void setBeginTimestamp(long beginTimestamp) {
        this.beginTimestamp = beginTimestamp;
        notifyChange(29);
    }
}
