/*
 * Models a page of followed users: a total count and a list of ListBean rows, each describing one
 * followed lecturer. Each row also derives the follow button's color and label from its focusFlag.
 * setList appends to the existing list rather than replacing it.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

import android.graphics.Color

class DouYInFocusListInfo {
    class ListBean {
        var timestamp //关注时间戳
                = 0
        var userId //被关注者用户id
                = 0
        var userName //被关注者用户昵称
                : String? = null
        var headPic //被关注者头像地址
                : String? = null
        var lecturerId //被关注者id
                = 0
        var lecturerName //被关注者讲师名称
                : String? = null
        var value //被关注者的价值
                = 0
        var info //被关注者的简介
                : String? = null
        var focusFlag //关注标志 0未关注,1已关注,2互相关注
                = 0

        /**
         * Flag 0 and any unknown value share the first color; flags 1 and 2 share the second,
         * which marks the button as already followed.
         */
        fun focusColor(): Int {
            when (focusFlag) {
                0 -> {

                    return Color.parseColor("#0181ff")
                }
                1, 2 -> {
                    // 设置非点击状态
                    return Color.parseColor("#3A3A44")
                }

                else -> {
                    return Color.parseColor("#0181ff")
                }
            }


        }

        /**
         * Flags 0, 1 and 2 each get their own label; any other value, such as -1, falls through to
         * the else label.
         */
        fun setFocusText(): String? {

            when (focusFlag) {
                0 -> {

                    return "关注"
                }
                1 -> {

                    return "已关注"

                }
                2 -> {

                    return "互相关注"

                }
                else -> {

                    return "回关"

                }
            }


        }


    }

    var totalCount = 0
        private set
    val list: MutableList<ListBean> = ArrayList()

    /**
     * An empty argument leaves the list untouched; two calls with two pages keep the rows of both
     * pages.
     */
    fun setList(list: List<ListBean>) {
        if (list.size > 0) {

            this.list.addAll(list)

        }
    }

}
