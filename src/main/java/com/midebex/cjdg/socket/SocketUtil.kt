/*
 * Keeps one shared Socket.IO command-channel connection for the app, along with its options and
 * retry state, in a singleton. connectionSocket builds the server URL and the auth query,
 * registers the lifecycle handlers and connects. After repeated connection errors it uploads an
 * error log and starts a TimerTaskUtil countdown whose callback reconnects. sendMessage,
 * submitData and onSubmit register per-event listeners that parse or log replies. They rely on
 * socket being set by connectionSocket first, and submitData dereferences it with !!.
 */
package com.midebex.cjdg.socket

import android.app.Activity
import android.content.Context
import android.util.Log
import com.midebex.cjdg.BaseEventEntity
import com.midebex.cjdg.MyConst
import com.midebex.cjdg.jpush.JpushUtile
import com.midebex.cjdg.network.ApiUtilKotlin
import com.midebex.cjdg.util.EventUtil
import com.midebex.cjdg.util.utilmanager.UserManager
import com.google.gson.Gson
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import kotlinx.coroutines.Job
import org.json.JSONObject
import java.net.URISyntaxException
import java.util.Arrays

object SocketUtil {

    var job: Job? = null
    // socket路径
    const val path = "/socket"
    // 指令通道请求
    const val pushCommand = "pushCommand"
    // 发放素材
    const val asserts = "assert"
    // 发放素材流转
    const val circluate = "circluate"

    const val complete = "complete"

    var socket: Socket? = null
    /**
     * The init block configures these shared options: up to 3 reconnection attempts 1000 ms apart,
     * forceNew, and the fixed path.
     */
    var option: IO.Options? = IO.Options()
    /**
     * Holds the event name from the latest sendMessage call.
     */
    var requestMethod = "connect"
    var gson: Gson = Gson()
    var activity: Activity? = null
    var timerTaskUtil: TimerTaskUtil? = null
    /**
     * Shared by all five error handlers. Example: the first error moves it from 0 to 1 and the
     * second to 2. The third sees 2, so it uploads a log and schedules a reconnect, then moves it
     * to 3. Later errors do nothing until the timer callback resets it to 0.
     */
    var connectIndex: Int = 0

    private val submitListener = Emitter.Listener { args ->
        val result = args[0] as JSONObject
        Log.e("提交返回", args[0].toString())
    }
    /**
     * Keeps one listener per event name so that sendMessage can unregister the previous one with
     * off.
     */
    private val messageListeners = mutableMapOf<String, Emitter.Listener>()
    private val onSubmitListeners = mutableMapOf<String, Emitter.Listener>()

    init {
        option!!.reconnectionAttempts = 3
        option!!.path = path
        option!!.forceNew = true
        option!!.reconnectionDelay = 1000
    }

    fun connectionSocket(url: String, context: Context) {
        // The context must be an Activity, or this cast throws. The Activity is kept for
        // delayTaskConnection.
        activity = context as Activity

        try {
            // The query is read when the socket is created, so it carries the user token, the user
            // id and the device id at the time of this call.
            option!!.query = "token=${UserManager.getUser().accessToken}&userId=${UserManager
                    .getUser().sysUserId}&sessionId=${JpushUtile.getDeviceId(context)}"
            socket = if (url.startsWith("ws")) {
                val str = "http" + url.substring(2)
                if (str.endsWith(path)) {
                    IO.socket(str.replace(path, ""), option)
                } else {
                    IO.socket(str, option)
                }
            } else {
                IO.socket(url, option)
            }
            socket?.on("devOps", { args ->
                try {
                    val jsonObject = JSONObject(args[0].toString())
                    // The server can ask the client to disconnect by sending closeConnection true.
                    // The log line runs in either case.
                    if (jsonObject.has("closeConnection") && jsonObject.getBoolean("closeConnection")) {
                        socket!!.disconnect()
                    }
                    Log.e("链接自动断开", Arrays.toString(args))
                } catch (e: Exception) {
                    throw e
                }
            })
            socket?.on(Socket.EVENT_CONNECT, { args ->
                Log.e("指令通道链接成功", Arrays.toString(args))
            })
            socket?.on(Socket.EVENT_CONNECT_ERROR, { args ->
                Log.e("EVENT_CONNECT_ERROR", Arrays.toString(args))
                if (connectIndex == 2) {
                    val message = Arrays.toString(args)
                    uploadErrorLog(context, "connect_error",  message)
                    delayTaskConnection()
                }
                connectIndex += 1

            })
            socket?.on(Socket.EVENT_CONNECT_TIMEOUT, { args ->
                Log.e("EVENT_CONNECT_TIMEOUT", Arrays.toString(args))
                if (connectIndex == 2) {
                    val message = Arrays.toString(args)
                    uploadErrorLog(context, "connect_timeout", message)
                    delayTaskConnection()
                }
                connectIndex += 1
            })
            socket?.on(Socket.EVENT_ERROR, { args ->
                Log.e("EVENT_ERROR", Arrays.toString(args))
                if (connectIndex == 2) {
                    val message = Arrays.toString(args)
                    uploadErrorLog(context, "error", message)
                    delayTaskConnection()
                }
                connectIndex += 1
            })
            socket?.on(Socket.EVENT_RECONNECT_ERROR, { args ->
                if (connectIndex == 2) {
                    val message = Arrays.toString(args)
                    uploadErrorLog(context, "reconnect_error", message)
                    delayTaskConnection()
                }
                connectIndex += 1
                Log.e("EVENT_RECONNECT_ERROR", Arrays.toString(args))
            })

            socket?.on(Socket.EVENT_RECONNECT_FAILED, { args ->
                if (connectIndex == 2) {
                    val message = Arrays.toString(args)
                    uploadErrorLog(context, "reconnect_failed", message)
                    delayTaskConnection()
                }
                connectIndex += 1
                Log.e("EVENT_RECONNECT_FAILED", Arrays.toString(args))
            })

            // Handlers are registered before connect so that the earliest events are caught.
            socket?.connect()

        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    fun submitData(json: JSONObject, eventName: String) {
        // Calling off before on keeps a single submitListener per event, even when submitData is
        // called again with the same name.
        socket!!.emit(eventName, json)
        socket!!.off(eventName, submitListener)
        socket!!.on(eventName, submitListener)

    }

    fun <T> sendMessage(method: String, mclass: Class<T>?, iSocketCallback: ISocketCallback<T>) {
        requestMethod = method
        // Each call replaces requestMethod and the listener for that event name.
        messageListeners.remove(requestMethod)?.let { socket?.off(requestMethod, it) }
        // Gson parses the first argument into mclass. Only results that are BaseEventEntity are
        // forwarded to EventUtil, with javaClass.name as the tag.
        val listener = Emitter.Listener { args ->
            Log.e("指令业务请求成功", Arrays.toString(args))
            val event = gson.fromJson(args[0].toString(), mclass)
            if (event is BaseEventEntity) {
                EventUtil.sendMessage(event, javaClass.name)
            }
        }
        messageListeners[requestMethod] = listener
        socket?.on(requestMethod, listener)
    }

    fun uploadErrorLog(context: Context, errorType: String, errorMessage: String) {
        val param = mutableMapOf<String, String>()
        param["deviceType"] = "android"
        param["errorType"] = errorType
        param["errorMessage"] = errorMessage
        param["userId"] = UserManager.getUser().sysUserId
        param["eventTime"] = System.currentTimeMillis().toString()
        // The upload has no result callback. eventTime is the device clock in milliseconds.
        ApiUtilKotlin.postData(MyConst.close_socket_host_url,
                MyConst.URI.Socket.TTERRORLOG,
                param,
                context,
                JSONObject::class.java,
                null)
    }

    fun closeTaskTimer() {
        timerTaskUtil?.closeTimer()
    }

    fun delayTaskConnection() {
        // Each call creates a new timer with targetTimer set to 60 * 60. The task is started only
        // if the timer is not already active, and the activity and callback are assigned after it
        // starts.
        timerTaskUtil = TimerTaskUtil()
        timerTaskUtil?.targetTimer = 60 * 60
        if (!timerTaskUtil!!.isActive())
            timerTaskUtil!!.task()
        timerTaskUtil!!.activity = activity
        timerTaskUtil!!.onTaskTimerCallback = (object : TimerTaskUtil.OnTaskTimerResultCallback {
            override fun timerCallback() {
                // The counter is reset before reconnecting, so a fresh run of three errors is
                // needed before the next upload.
                connectIndex = 0
                socket?.connect()
            }
        })

    }

    fun destroySocket() {
        socket?.close()
    }

    interface OnDelayTaskListener {
        fun delayPop()
    }

    var onDelayTaskListener: OnDelayTaskListener? = null

    fun onSubmit(event: String, data: String) {
        socket?.emit(event, data)
        // getOrPut reuses the same listener instance for each event name, so off removes the
        // earlier registration before on adds it again.
        val listener = onSubmitListeners.getOrPut(event) {
            Emitter.Listener { Log.e(event, it[0].toString()) }
        }
        socket?.off(event, listener)
        socket?.on(event, listener)
    }

}
