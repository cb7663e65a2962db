/*
 * Single callback that delivers a result string with a display string.
 */
package com.midebex.cjdg.lecturercenter.douyin

interface AtUserInterfaceResult {

    fun onresult(result: String, showResult: String)
}
