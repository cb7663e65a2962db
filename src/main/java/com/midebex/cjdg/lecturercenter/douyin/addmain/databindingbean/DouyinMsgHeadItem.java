/*
 * Holds one observable item (an image resource int, a text, a message count and a type) for
 * data-binding views. Each setter stores its value and then fires a change event with its own
 * integer id through a shared PropertyChangeRegistry. Views that subscribed through
 * addOnPropertyChangedCallback refresh on that event. A callback sees only the changes made after
 * it was added.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

public class DouyinMsgHeadItem implements Observable {

    private int itemImg;
    private String itemTv;
    private int itemMsgNum;

    private int itemType;

    @Bindable
    public int getItemImg() {
        return itemImg;
    }

    public void setItemImg(int itemImg) {
        this.itemImg = itemImg;
        // Fires on every call, even when the new value equals the old one; listeners get id 68,
        // which tells this property apart from the others.
        notifyChange(68);
    }

    @Bindable
    public String getItemTv() {
        return itemTv;
    }

    public void setItemTv(String itemTv) {
        this.itemTv = itemTv;
        notifyChange(32);
    }

    @Bindable
    public int getItemMsgNum() {
        return itemMsgNum;
    }

    public void setItemMsgNum(int itemMsgNum) {
        this.itemMsgNum = itemMsgNum;
        notifyChange(104);
    }

    @Bindable
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
        notifyChange(95);
    }


    /**
     * Created eagerly, but each method below rebuilds it if it is null, so no method depends on
     * this initializer having run.
     */
    transient private PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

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
        // With no registry nothing can have been added through this class, so removal simply does
        // nothing.
        if (propertyChangeRegistry == null) {
            return;
        }
        propertyChangeRegistry.remove(callback);
    }
}
