/*
 * Sends a Retrofit request for a PK's assigned shop info as soon as an instance is constructed,
 * and keeps no state of its own. When a response has a body and the owner is a PkShowFragment, it
 * reads the body as a string and takes its "data" array. It then converts that array to an
 * ArrayList of AssignShopInfo with Gson through TextUtil and passes the list to the fragment.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.httputil.MyJSONArray;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskQueryAssignShopInfo{

    public TaskQueryAssignShopInfo(BaseFragment bf,String pkId){
        HttpPkRequestRetrofitOperation.create().queryAssignShopInfo(pkId, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (bf != null) {
                    // Retrofit leaves body() null for unsuccessful HTTP responses, so this check
                    // also skips error replies; string() then consumes the body, which can be read
                    // only once.
                    if (bf instanceof PkShowFragment && response.body() != null) {
                        // JSON parse errors and I/O errors while reading the body are printed and
                        // swallowed, so the fragment gets no callback in those cases.
                        try {
                            MyJSONArray json = new JSonDecode(response.body().string()).getCustomArray("data");
                            ((PkShowFragment)bf).queryAssignShopInfo(
                                    TextUtil.GsonFormatToList(
                                            new TypeToken<ArrayList<AssignShopInfo>>() {
                                            }, json.toString()
                                    )
                            );
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                    }
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }


}
