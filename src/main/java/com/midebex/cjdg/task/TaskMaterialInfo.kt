package com.midebex.cjdg.task

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class TaskMaterialInfo : BaseObservable() {
    /**
     * Each setter notifies its own binding id. Keep each id paired with its property.
     */
    @get:Bindable var headPic:String=""
        set(value){field=value
            notifyPropertyChanged(111)
        }
    @get:Bindable var name:String=""
        set(value){field=value
            notifyPropertyChanged(92)
        }
    @get:Bindable var taskName:String=""
        set(value){field=value
            notifyPropertyChanged(23)
        }
    @get:Bindable var sysUserId:String=""
        set(value){field=value
            notifyPropertyChanged(40)
        }
    /**
     * A null params or finishTime leaves no time to read. time defaults to 0.
     */
    @get:Bindable var params:Time?=null
        set(value){field=value
            notifyPropertyChanged(20)
        }
  class Time : BaseObservable(){
      @get:Bindable var finishTime:TimeInfo?=null
          set(value) {
              field=value
              notifyPropertyChanged(81)
          }
      class TimeInfo:BaseObservable(){
          @get:Bindable var time:Long=0
              set(value) {
                  field=value
                  notifyPropertyChanged(116)
              }
      }

  }
}
