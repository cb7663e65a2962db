/*
 * Holds one ranked entry as an observable data-binding bean. Every property setter stores the
 * value and then calls notifyPropertyChanged with its own BR id, so bound views refresh even when
 * the same value is set again. The plain methods give layout expressions a rank colour, a
 * formatted influence label and a click handler that opens the detail screen for this lecturerId.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

import android.graphics.Color
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.midebex.cjdg.BR
import com.midebex.cjdg.util.DataBindUtil
import java.text.DecimalFormat

class DouYinStartListBean : BaseObservable() {

    @get:Bindable
    var focusFlag = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.focusFlag)
        }

    //头像
    @get:Bindable
    var headPic = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.headPic)
        }
    //简介
    @get:Bindable
    var info = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.info)
        }
    //抖音id
    @get:Bindable
    var lecturerId:Long = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.lecturerId)
        }
    //昵称
    @get:Bindable
    var lecturerName = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.lecturerName)
        }
    //时间戳
    @get:Bindable
    var timestamp:Long = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.timestamp)
        }
    //用户ID
    @get:Bindable
    var userId:Long = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.userId)
        }
    //用户名称
    @get:Bindable
    var userName = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.userName)
        }
    //影响力数值
    @get:Bindable
    var value:Long = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.value)
        }


    //显示排名颜色 前4的都是金色，其他排名全是白色
    fun setRankingColor(potion: Int): Int {
        // Any potion below 4 is gold, including 0 and negative values. For example, 3 is gold and
        // 4 is white.
        return if (potion < 4) {
            Color.parseColor("#FED200")
        }else{
            Color.parseColor("#ffffff")
        }
    }

    //显示影响力数值
    fun setInfluenceNum(): String {
        return  (
                if (value > 10000) {
                    val df = DecimalFormat("0.0")
                    df.format(value/10000.0)+"w"
                }else{
                    value.toString()
                }
                )+" 影响力"
    }

    //进入抖音用户详情
    fun gotoDouYinDetails(view: View) {
        // The id is passed as its decimal string form, so the default 0 is passed as "0".
        DataBindUtil.goToDouyinDetails(view,lecturerId.toString())
    }
}
