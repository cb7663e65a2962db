/*
 * Fetches the message routing table from the server, parses its JSON into MessageRouteBean entries
 * stored in FragmentMessage.Route.route, then appends a fixed daily_train entry. The request
 * carries the access token when there is one, fixed app and system names, and a version number
 * built from the app's version name. If the request fails or parsing throws, the route list keeps
 * whatever it held before.
 */
package com.midebex.cjdg.msg.huanxin

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.midebex.cjdg.MyConst
import com.midebex.cjdg.info.MessageRouteBean
import com.midebex.cjdg.info.MessageRouteResponse
import com.midebex.cjdg.msg.FragmentMessage
import com.midebex.cjdg.network.ApiUtilKotlin
import com.midebex.cjdg.network.IResponseCall
import com.midebex.cjdg.util.UtileUse
import com.midebex.cjdg.util.utilmanager.UserManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MessageUtil{
    companion object{

        /**
         *添加每日一课跳转
         */
        fun addDayTask() {
            var bean = MessageRouteBean().apply {
                uri = "daily_train"
                className = "com.midebex.cjdg.view.webview.ActivityWebShow"
            }
            // Because of the safe call, nothing is added while the route list is still null; it
            // runs right after the server list is assigned, so this entry ends up last.
            FragmentMessage.Route.route?.add(bean)
        }

        fun loadRouteMessage(context: Context) {
            // 迪普不需要该接口
            if (UtileUse.isDeppon()) {
                return
            }
            val map: MutableMap<String, String> = mutableMapOf()
            if (!TextUtils.isEmpty(UserManager.getUser().accessToken)) {
                map.put("accessToken", UserManager.getUser().accessToken)
            }
            map.put("appName", "NewSuper")
            map.put("systemName", "android")
            val versionName = UtileUse.getVersionName(context)
            if (versionName != null) {

                // Keeps the text after the V.A. marker and drops its dots, e.g. xV.A.3.1.0 gives
                // 310; without the marker no version is sent.
                val split = versionName.split("V.A.")
                if (split != null && split.size >= 2) {
                    val split = split.get(1).split(".")
                    val buffer = StringBuffer()
                    for (item in split) {
                        buffer.append(item)
                    }
                    map.put("version", buffer.toString())
                }
            }
            val gson = Gson()
            ApiUtilKotlin.getData("${MyConst.Message}/", MyConst.URI.message.GETMESSAGEROUTING, map, context, MessageRouteResponse::class.java, object : IResponseCall<MessageRouteResponse> {
                override fun onSuccess(t: MessageRouteResponse?) {
                    t?.let {
                        t.dataObject?.parameter?.let {
                            try {
                                // If fromJson throws, both this assignment and addDayTask are
                                // skipped.
                                FragmentMessage.Route.route = gson.fromJson(it, object : TypeToken<List<MessageRouteBean>>() {}.type)
                                addDayTask()
                            } catch (e: Exception) {
                                Log.e("FragmentMessageroute", e.toString())
                            }
                        }
                    }
                }

                override fun onFail() {
                }
            })
        }
    }
}
