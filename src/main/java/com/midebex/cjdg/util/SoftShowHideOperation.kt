package com.midebex.cjdg.util

/**
 * Implementers receive a height each time the soft keyboard opens or closes.
 */
interface SoftShowHideOperation {

    /**
     * 软键盘打开之后的高度
     *
     * @param softHight
     */
    fun softShow(softHight: Int)

    /**
     * 软键盘关闭之后的高度
     *
     * @param softHight
     */
    fun softHide(softHight: Int)
}
