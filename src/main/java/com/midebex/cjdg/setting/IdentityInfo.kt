/*
 * Bindable role entry whose role_id and name setters notify bound views. backGround compares the
 * given entry's name with the role_name in the UserManager config and returns a highlight colour
 * on a match.
 */
package com.midebex.cjdg.setting

import android.graphics.Color
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.midebex.cjdg.BR
import com.midebex.cjdg.util.utilmanager.UserManager

class IdentityInfo : BaseObservable() {
    @get:Bindable
    var role_id = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.role_id)
        }

    @get:Bindable
    var name = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.name)
        }


    fun backGround(info: IdentityInfo): Int {
        val config = UserManager.getConfig()
        val role_name = config?.depponDepponNewInfo?.role_name
        // A null config or role_name never equals a name here, so the result is white.
        return if (role_name.equals(info.name))
            Color.parseColor("#a4c2f4")
        else
            Color.WHITE
    }
}
