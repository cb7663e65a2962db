/*
 * Observable entry in a hot list: each setter notifies its BR id, and helper methods give the
 * layout a rank color, a formatted hot value and a click that opens the content by its id.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

import android.graphics.Color
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.midebex.cjdg.BR
import com.midebex.cjdg.util.DataBindUtil
import java.text.DecimalFormat

class DouYinHotListBean : BaseObservable() {

    @get:Bindable
    var contentId: Long = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.contentId)
        }

    @get:Bindable
    var contentTitle: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.contentTitle)
        }
    @get:Bindable
    var value: Long = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.value)
        }

    fun gotoDouYinDetails(view: View) {
        DataBindUtil.goToDouyinDetails(view, contentId.toString())
    }

    fun setRankingColor(postion : Int):Int{
        // Positions 0 to 3 get the highlight color; every later position gets the other color.
        if(postion < 4){
            return  Color.parseColor("#FED200")
        }else{
            return  Color.parseColor("#ffffff")
        }
    }

    fun deleHotNum(): String {
        // At 10000 and above the value is shown in units of ten thousand with one decimal: 12345
        // becomes 1.2345 and prints as 1.2w, while 9999 stays 9999.
        if (value >= 10000L) {
            val df = DecimalFormat("0.0")
            val num : Long = 10000L
            return df.format(value / num.toDouble()) + "w"
        }
        return value.toString()
    }
}
