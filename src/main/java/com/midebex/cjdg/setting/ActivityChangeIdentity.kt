/*
 * Lets the signed-in user switch to another identity. It loads the identity list for the current
 * access token into a pull-to-refresh list. A tap on a row asks the server for the account tied to
 * that row's role_id. A returned account replaces the stored user and starts TaskReLogin in the
 * background, and onLogin then takes a result string and routes to the main, login, safety or
 * locked screen. The list, its adapter and currentClickUser are shared between the network
 * callbacks and these methods, and onLogin reads currentClickUser, so it assumes an account
 * response has already arrived.
 */
package com.midebex.cjdg.setting

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.midebex.cjdg.BaseActivity
import com.midebex.cjdg.CommonAdapter
import com.midebex.cjdg.R
import com.midebex.cjdg.countly.CountlyUtils
import com.midebex.cjdg.databinding.ActivityChangeIdentityBinding
import com.midebex.cjdg.databinding.AdapterQuickLoginIdentityChoseBinding
import com.midebex.cjdg.login.ActivityForSafe
import com.midebex.cjdg.login.ActivityLocked
import com.midebex.cjdg.login.ActivityLogin
import com.midebex.cjdg.main.HttpMainKotlinRequest
import com.midebex.cjdg.main.changeAccount.TaskReLogin
import com.midebex.cjdg.main.deppon.httputil.HttpDepponUtile
import com.midebex.cjdg.msg.huanxin.parse.UserProfileManager
import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.ToastUtil
import com.midebex.cjdg.util.UtileUse
import com.midebex.cjdg.util.customized.Deppon
import com.midebex.cjdg.util.utilmanager.UserManager
import com.midebex.cjdg.view.recyclerview.WrapAdapter
import java.util.ArrayList
import java.util.LinkedHashMap

class ActivityChangeIdentity : BaseActivity() {
    
    /**
     * Account returned for the last tapped identity; store and the last onLogin branch read it
     * with !!, so both need a successful account response first.
     */
    var currentClickUser: DepponUserBean? = null
    /**
     * The result callback in initNetRequest uses this with !!; it is assigned in initView before
     * the first request is sent.
     */
    var kotAdapter: WrapAdapter<*>? = null
    /**
     * Backing list handed to the adapter; it is changed in place and never reassigned, so the
     * adapter keeps showing the same list object.
     */
    var list:MutableList<IdentityInfo> = ArrayList()
    lateinit var dataBind: ActivityChangeIdentityBinding
    
    override fun setContent() {
      dataBind =DataBindingUtil.setContentView(this, R.layout.activity_change_identity)
    }
    
    override fun initView() {
        setTitle("切换身份")
        val adapter1 = CommonAdapter(list, R.layout.adapter_quick_login_identity_chose, object : CommonAdapter.DataInit {
            override fun dataInit(viewDataBinding: ViewDataBinding, postion: Int) {
                val binding = viewDataBinding as AdapterQuickLoginIdentityChoseBinding
                binding.data = list[postion]
                binding.root.setOnClickListener {
                    // The loader is stopped here only when the account comes back null; otherwise
                    // onLogin stops it.
                    loading_views.load(true)
                    
                    HttpMainKotlinRequest()
                    val role_id = list[postion].role_id
                    
                    val result: HttpRequestResult<DepponUserBean> = object : HttpRequestResult<DepponUserBean>() {

                        override fun resultBack(result: DepponUserBean?, needClear: Boolean) {
                            if (result != null) {
                                // 登录返回的用户信息
                                this@ActivityChangeIdentity.companyDataReturn(result)
                                currentClickUser = result
                            } else {
                                this@ActivityChangeIdentity.loading_views.stop()
                                ToastUtil.toast(this@ActivityChangeIdentity, "获取身份信息失败")
                            }
                        }
                    }
                    val map: MutableMap<String, String> = LinkedHashMap()
    
                    val user = UserManager.getUser()
                    val accessToken = user.accessToken
                    map.put("accessToken", accessToken)
                    HttpUtilsRetrofit.init()
                    // The role sits in the path and the token in the query map, so each identity
                    // has its own account URL; the callback accepts only code 200 and reads the
                    // account from the data key.
                    val url = HttpUtilsRetrofit.queryAssignShop.getDataForGet(HttpDepponUtile.urio.DEPPONCHANGEIDENTITYLOGIN + role_id + "/account" , map)
                    url.enqueue(DepponChangeIdentityLoginCallbackNullSafe(
                        result, true, 200,"data"
                    ))
                }
            }
        })
        
        // A swipe reloads with clearing on, so rows are replaced rather than appended, and the
        // full-screen loader is skipped because the swipe indicator already shows.
        dataBind.swipRefresh.setOnRefreshListener { // 刷新
            initNetRequest(true, true)
        }
        
        dataBind.recycleview.layoutManager = LinearLayoutManager(this)
        dataBind.recycleview.kotAdapter = adapter1
        kotAdapter = dataBind.recycleview.kotAdapter as WrapAdapter<*>?
        
        initNetRequest(true, false)
    }
    
    override fun onClick(v: View?) {}
    
    /**
     * needClear decides whether the list is emptied before new rows are added; refresh only
     * suppresses the loader. Example: initView passes (true, false), so the loader shows; a swipe
     * passes (true, true), so only the swipe indicator spins.
     */
    fun initNetRequest(needClear: Boolean, refresh: Boolean) {
        if (needClear && !refresh) {
            loading_views.load(false)
        }
        HttpMainKotlinRequest()
        val result: HttpRequestResult<List<IdentityInfo>> = object : HttpRequestResult<List<IdentityInfo>>() {
            
            override fun resultBack(result: List<IdentityInfo>?, needClear: Boolean) {
                loading_views.stop()
                dataBind.swipRefresh.isRefreshing = false
                
                // With needClear true, a null or empty result leaves the list empty: three rows
                // shown and a failed request end with zero rows.
                if (needClear) {
                    list.clear()
                }
                if (result != null && result.isNotEmpty()) {
                    list.addAll(result)
                }
                kotAdapter!!.notifyDataSetChanged()
            }
        }
    
        val map: MutableMap<String, String> = LinkedHashMap()
        val user = UserManager.getUser()
        val accessToken = user.accessToken
        map.put("accessToken", accessToken)
        HttpUtilsRetrofit.init()
        val url = HttpUtilsRetrofit.queryAssignShop.getDataForGet(HttpDepponUtile.urio.DEPPONGETIDENTITYLIST, map)
        url.enqueue(IdentityListCallbackNullSafe(
            result,needClear,"data"
        ))
    }
    
    /**
     * Drops the current user, stores the new account and password, then re-logs in on AsyncTask's
     * thread pool rather than the serial default executor. infos must be non-null; the only caller
     * checks it.
     */
    fun companyDataReturn(
        infos: DepponUserBean?
    ) {
        UserManager.quit(true)
        UserManager.store(this, infos!!.password, infos.account)
        TaskReLogin(this, infos.account, infos.password).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }
    
    /**
     * Each branch closes this activity. Only "102" stores the credentials and calls
     * UserProfileManager.haveLoginHuanxin. "2001" goes to login with action update, "401" to
     * ActivityForSafe, and any string containing http opens ActivityLocked with it as url.
     * Anything else, null included, is toasted and opens login prefilled with the tapped account
     * and its decoded password.
     */
    fun onLogin(result: String?) {
        CountlyUtils.finishSubmit()
        loading_views.stop()
        Log.i("jdoe", "onLogin: $result")
        if (result == "102" || result == "2001") {
            if (result == "2001") {
                val intent = Intent(this, ActivityLogin::class.java)
                intent.putExtra("action", "update")
                startActivity(intent)
                finish()
            } else {
                store()
                val user = UserManager.getUser()
                if ("ganp" == user.appId) {
                    val intent = Intent(this, ActivityLogin::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    turnMain()
                }
                UserProfileManager.haveLoginHuanxin(this)
            }
        } else if (result == "401") {
            startActivity(Intent(this, ActivityForSafe::class.java))
            finish()
        } else if (result != null && result.contains("http")) {
            val intent = Intent(this, ActivityLocked::class.java)
            intent.putExtra("url", result)
            startActivity(intent)
            finish()
        } else {
            ToastUtil.toast(this,result)
            val intent = Intent(this, ActivityLogin::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("loginName", currentClickUser!!.account)
            intent.putExtra("pwd", UtileUse.decodePwd(currentClickUser!!.password))
            startActivity(intent)
            finish()
        }
    }
    
    /**
     * commit writes synchronously, so the name and the encryptPwd form of the password are saved
     * before the next screen starts.
     */
    fun store() {
        val sp = getSharedPreferences("login", Context.MODE_PRIVATE)
        val edit = sp.edit()
        edit.putString("loginname", currentClickUser!!.account)
        edit.putString("userPwd", UtileUse.encryptPwd(currentClickUser!!.password))
        edit.commit()
    }
    
    /**
     * NEW_TASK with CLEAR_TASK leaves the started screen as the only activity in the task, so back
     * does not return here.
     */
    fun turnMain() {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        Deppon.turnMain(this, intent)
        finish()
    }
    
   
}
