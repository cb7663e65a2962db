/*
 * Groups a list of TaskMaterialInfo entries with a MaterialNumInfo row count, and notifies data
 * binding whenever either reference is replaced. Changes made inside the list are not reported by
 * these setters.
 */
package com.midebex.cjdg.task

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.midebex.cjdg.BR
import java.util.ArrayList

class TaskMaterialSideInfo : BaseObservable(){
    @get:Bindable var userList:List<TaskMaterialInfo> = ArrayList()
    set(value){field=value
        notifyPropertyChanged(BR.userList)
    }
    @get:Bindable var page:MaterialNumInfo?=null
        set(value){field=value
            notifyPropertyChanged(BR.page)
        }
}
