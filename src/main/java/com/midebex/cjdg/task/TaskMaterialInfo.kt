/*
 * Observable record of a person and task for data binding. Each setter stores the value and then
 * notifies its BR id, so bound layouts refresh on every assignment, even when the value is equal.
 * The finish time sits two levels deep, at params.finishTime.time.
 */
package com.midebex.cjdg.task

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.midebex.cjdg.BR

class TaskMaterialInfo : BaseObservable() {
    @get:Bindable var headPic:String=""
        set(value){field=value
            notifyPropertyChanged(BR.headPic)
        }
    @get:Bindable var name:String=""
        set(value){field=value
            notifyPropertyChanged(BR.name)
        }
    @get:Bindable var taskName:String=""
        set(value){field=value
            notifyPropertyChanged(BR.taskName)
        }
    @get:Bindable var sysUserId:String=""
        set(value){field=value
            notifyPropertyChanged(BR.sysUserId)
        }
    /**
     * Null by default, so there is no finish time until a Time object is assigned. Replacing
     * params notifies only BR.params, while changes inside Time are notified on that Time object.
     */
    @get:Bindable var params:Time?=null
        set(value){field=value
            notifyPropertyChanged(BR.params)
        }
  class Time : BaseObservable(){
      @get:Bindable var finishTime:TimeInfo?=null
          set(value) {
              field=value
              notifyPropertyChanged(BR.finishTime)
          }
      class TimeInfo:BaseObservable(){
          @get:Bindable var time:Long=0
              set(value) {
                  field=value
                  notifyPropertyChanged(BR.time)
              }
      }

  }
}
