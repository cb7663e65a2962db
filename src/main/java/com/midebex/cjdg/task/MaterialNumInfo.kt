/*
 * Holds an observable row count; assigning totalRows notifies data binding so bound views refresh.
 */
package com.midebex.cjdg.task

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.midebex.cjdg.BR

class MaterialNumInfo: BaseObservable(){
  @get:Bindable var totalRows:Int=0
  set(value){field=value
  notifyPropertyChanged(BR.totalRows)
  }
}
