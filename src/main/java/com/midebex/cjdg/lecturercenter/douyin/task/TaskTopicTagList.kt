/*
 * Task that fetches the topic tag list as TagBeanDouyin items through HttpDouyin.topicTagList. It
 * takes no parameters and keeps the callback both in the base class and in a field.
 */
package com.midebex.cjdg.lecturercenter.douyin.task

import com.midebex.cjdg.httpnew.BaseAsycTaskNew
import com.midebex.cjdg.httpnew.BaseDataBackInfo
import com.midebex.cjdg.httpnew.DataCallBackInterface
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.TagBeanDouyin

class TaskTopicTagList : BaseAsycTaskNew<List<TagBeanDouyin>> {
    val callBack: DataCallBackInterface<List<TagBeanDouyin>>
    constructor(callBack: DataCallBackInterface<List<TagBeanDouyin>>
                ): super(callBack){
        this.callBack=callBack
     }

    override fun doInBackground(vararg params: Void?): BaseDataBackInfo<List<TagBeanDouyin>> {

        return HttpDouyin.topicTagList()
    }
}
