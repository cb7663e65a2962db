/*
 * Turns a Retrofit response into a DepponUserBean for a HttpRequestResult listener. The body is
 * decoded with JSonDecode. Only when the decoded code equals the code given to the constructor is
 * the object under dataName converted with HttpUtilsRetrofit.jsonFormatToClass and passed on. A
 * code mismatch, a null response or a transport failure each report null, and needClear is only
 * handed back with every result.
 */
package com.midebex.cjdg.setting

import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DepponChangeIdentityLoginCallback: Callback<ResponseBody> {
    
    private val httpRequestResult:HttpRequestResult<DepponUserBean>?
    private val dataName:String
    private val code:Int

    constructor(httpRequestResult: HttpRequestResult<DepponUserBean>,needClear:Boolean,code:Int,dataName:String){
        this.httpRequestResult = httpRequestResult
        this.needClear = needClear
        this.code = code
        this.dataName=dataName
    }

    private val needClear: Boolean

    
    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if(response!=null){
            val jSonDecode = JSonDecode(response.body()?.string())
            // Example: built with code 200, a body whose decoded code is 401 skips conversion and
            // reports null.
            if(jSonDecode.code==code){
                val json = jSonDecode.getCustomObject(dataName).toString()
                val  convertInfo = HttpUtilsRetrofit.jsonFormatToClass(DepponUserBean::class.java,json)
                httpRequestResult?.resultBack(convertInfo,needClear)
            }else{
                httpRequestResult?.resultBack(null,needClear)
            }
        }else{
            httpRequestResult?.resultBack(null,needClear)
        }
        
    }
    
    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        httpRequestResult?.resultBack(null,needClear)
    }
}
