/*
 * Parses a Retrofit response into a list of IdentityInfo for a HttpRequestResult listener. A
 * missing body, a decoded code other than 200, a null response or a transport failure report null.
 * With code 200, each element of the array under dataName is converted with
 * HttpUtilsRetrofit.jsonFormatToClass, and the collected list is reported. needClear is only
 * handed back with the results.
 */
package com.midebex.cjdg.setting

import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IdentityListCallback : Callback<ResponseBody> {
    
    private val httpRequestResult:HttpRequestResult<List<IdentityInfo>>?
    private val dataName:String

    constructor(httpRequestResult: HttpRequestResult<List<IdentityInfo>>,needClear:Boolean,dataName:String){
        this.httpRequestResult = httpRequestResult
        this.needClear = needClear
        this.dataName=dataName
    }

    private val needClear: Boolean

    
    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if(response!=null){
            // An empty body reports null.
            val responseBody = response.body()
            if(responseBody==null){
                httpRequestResult?.resultBack(null,needClear)
                return
            }
            val jSonDecode = JSonDecode(responseBody.string())
            // The expected code is fixed at 200 here, unlike the account callbacks, which take it
            // from the constructor.
            if(jSonDecode.code==200){
                val arrayList = ArrayList<IdentityInfo>()
                // An empty array gives length 0, so the loop is skipped and an empty list is
                // reported rather than null.
                val length = jSonDecode.getCustomArray(dataName).length()
                for (i in 0 until length) {
                    val convertInfo = HttpUtilsRetrofit.jsonFormatToClass(IdentityInfo::class.java,
                        jSonDecode.getCustomArray(dataName).getJSONObject(i).toString())
                    if(convertInfo!=null)
                    {
                        arrayList.add(convertInfo)
                    }
                    else{
                        httpRequestResult?.resultBack(null,needClear)
                    }
                }
                httpRequestResult?.resultBack(arrayList,needClear)
            }
            else{
                httpRequestResult?.resultBack(null,needClear)
            }
        }
        else{
            httpRequestResult?.resultBack(null,needClear)
        }
        
    }
    
    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        httpRequestResult?.resultBack(null,needClear)
    }
}
