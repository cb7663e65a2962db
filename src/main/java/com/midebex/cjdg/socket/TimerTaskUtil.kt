/*
 * Runs a one-second tick loop on a coroutine, increments two counters on each tick, and posts the
 * tick and finish callbacks to the activity's UI thread. Calling task() cancels any active job and
 * starts a new loop. closeTimer() stops the loop. Neither call resets the counters.
 */
package com.midebex.cjdg.socket

import android.app.Activity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TimerTaskUtil() {
    /**
     * The default of 86400 iterations is one day of one-second ticks.
     */
    var count = 24 * 60 * 60
    var taskType = "Task"
    var targetTimer: Int = 0
    var activity: Activity? = null
    var job: Job? = null//计时协程
    var onTaskTimerCallback: OnTaskTimerResultCallback? = null
    var onTaskTimerDoCallback: OnTaskTimerDoCallback? = null

    var seconds = 0//计时器设置为0
    var localSeconds = 0//本机计时器设置为0

    fun task() {
        //如果任务 已经启动，就 cancel()
        if (job?.isActive == true) {
            job?.cancel()
        }
        //再次创建定时器，并设置执行时间
        job = GlobalScope.launch {
            //2 循环 count 次
            for (index in 0 until count) {
                //3 每次等待一秒
                delay(1000)
                //4 计数加一
                seconds++
                localSeconds++

                activity?.runOnUiThread {
                    onTaskTimerDoCallback?.onTimeDo()
                }


                // With targetTimer 10, this fires after the ninth tick. Cancellation is
                // cooperative, so the callback below still posts, and the loop ends at the next
                // delay.
                if (seconds == targetTimer - 1) {
                    job?.cancel()//终点回调执行
                    activity?.runOnUiThread {
                        onTaskTimerCallback?.timerCallback()
                    }
                }
            }
        }
    }


    fun isActive(): Boolean {
        return job?.isActive ?: false
    }

    fun closeTimer() {
        try {
            job?.cancel()
        } catch (e: Exception) {

        }
    }

    interface OnTaskTimerResultCallback {
        fun timerCallback()
    }

    interface OnTaskTimerDoCallback {
        fun onTimeDo()
    }
}
