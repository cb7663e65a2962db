/*
 * Parses a Retrofit response into an IdentityInfo list without checking for a missing body first,
 * so body()?.string() may hand JSonDecode a null string. With code 200, entries whose conversion
 * returns null are skipped, and the listener gets one call per response carrying only the
 * converted rows. Any other code, a null response or a failure reports null.
 */
package com.midebex.cjdg.setting

import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IdentityListCallbackNullSafe: Callback<ResponseBody> {
    
    private val httpRequestResult:HttpRequestResult<List<IdentityInfo>>?
    private val dataName:String

    constructor(httpRequestResult: HttpRequestResult<List<IdentityInfo>>,needClear: Boolean,dataName:String){
        this.httpRequestResult = httpRequestResult
        this.needClear = needClear
        this.dataName=dataName
    }

    private val needClear: Boolean

    
    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if(response!=null){
            val jSonDecode = JSonDecode(response.body()?.string())
            if(jSonDecode.code==200){
                val arrayList = ArrayList<IdentityInfo>()
                val length = jSonDecode.getCustomArray(dataName).length()
                for (i in 0 until length) {
                    val convertInfo = HttpUtilsRetrofit.jsonFormatToClass(IdentityInfo::class.java,
                        jSonDecode.getCustomArray(dataName).getJSONObject(i).toString())
                    // Example: three array entries where the second fails to convert yield a
                    // two-item list.
                    if(convertInfo!=null)
                    {
                        arrayList.add(convertInfo)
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
