/*
 * Holds one user row for data binding and implements Observable by hand. The headPic and userName
 * setters store the value, then notify callbacks through a registry that is created on demand.
 * Setting any other field reaches no callback.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean

import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

class DouYinFenBean : Observable {
    var lecturerId: String? = null
    var info: String? = null

    var headPic: String? = null
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyChange(111)
        }
    var userId: String = ""
    var focusFlag: Int = 0
    var timestamp: Long = 0

    var userName: String? = null
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyChange(109)
        }

    /**
     * Marked transient, so serializers that honor the modifier skip it; that is why every use
     * first checks for null and re-creates it.
     */
    @Transient
    private var propertyChangeRegistry: PropertyChangeRegistry? = PropertyChangeRegistry()

    /**
     * All three registry methods lock on the instance, so creating the registry, adding a callback
     * and notifying do not interleave across threads.
     */
    @Synchronized
    private fun notifyChange(propertyId: Int) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = PropertyChangeRegistry()
        }
        propertyChangeRegistry!!.notifyChange(this, propertyId)
    }

    @Synchronized
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = PropertyChangeRegistry()
        }
        propertyChangeRegistry!!.add(callback)
    }

    @Synchronized
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        // Removing a callback before any was added does nothing.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry!!.remove(callback)
        }
    }

}
