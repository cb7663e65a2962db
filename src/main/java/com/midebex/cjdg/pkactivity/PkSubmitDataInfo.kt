/*
 * Observable model for data binding: each setter stores the value, then notifies with the BR id
 * generated from its @Bindable getter, so bound views refresh on every assignment.
 */
package com.midebex.cjdg.pkactivity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.midebex.cjdg.BR

class PkSubmitDataInfo:BaseObservable() {

    @get:Bindable
    var receipNo:String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.receipNo)
        }

    @get:Bindable
    var queryAndSubmitText:String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.queryAndSubmitText)
        }
}
