/*
 * Bindable holder for an account and password; each setter stores the value, then notifies bound
 * views of that one property.
 */
package com.midebex.cjdg.setting

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.midebex.cjdg.BR

/**

 *功能描述：用户实体

 */
class DepponUserBean : BaseObservable() {
    /**
     * 账号
     */
    @get:Bindable
    var account: String = ""
        set(value) {
            field = value
            // Notifying after the write lets listeners read the new value.
            notifyPropertyChanged(BR.account)
        }
    /**
     * 密码
     */
    @get:Bindable
    var password: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.password)
        }

}
