/*
 * Converts a Retrofit response into a DepponUserBean and reports it to a HttpRequestResult
 * listener exactly once per callback. The decoded code must match the constructor's code before
 * the object under dataName is converted with HttpUtilsRetrofit.jsonFormatToClass. Any other code,
 * a null response or onFailure reports null. needClear is carried through unchanged.
 */
package com.midebex.cjdg.setting

import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DepponChangeIdentityLoginCallbackNullSafe: Callback<ResponseBody> {
    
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
            // Retrofit's body() is null for unsuccessful HTTP statuses; the safe call then hands
            // JSonDecode a null string instead of throwing at this line.
            val jSonDecode = JSonDecode(response.body()?.string())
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
