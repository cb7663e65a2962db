package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.httputil.MyJSONArray;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Like TaskQueryAssignShopInfo, not a task object: the constructor starts the Retrofit call (one page of the
 * uploaded receipts of a PK: isMe true = only mine, false = the whole shop's) and hands the "data" array,
 * as PkMeUploadInfoNew items, to the fragment's onResult(list, isRefresh); a failed or unreadable answer
 * hands null (the fragment then stops its refresh and adds nothing).
 */
public class TaskGETMeUploadNew {

	public TaskGETMeUploadNew(BaseFragment bf, String pkId, boolean isMe, int page, int pageSize, boolean isRefresh) {
		HttpPkRequestRetrofitOperation.create().queryReceptData(pkId, isMe, page, pageSize, new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				List<PkMeUploadInfoNew> list = null;
				try {
					MyJSONArray json = new JSonDecode(response.body().string()).getCustomArray("data");
					list = TextUtil.GsonFormatToList(new TypeToken<ArrayList<PkMeUploadInfoNew>>() {
					}, json.toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
				back(bf, list, isRefresh);
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				back(bf, null, isRefresh);
			}
		});
	}

	private static void back(BaseFragment bf, List<PkMeUploadInfoNew> list, boolean isRefresh) {
		if (bf instanceof FragmentAlreadyUploadAchieve) {
			((FragmentAlreadyUploadAchieve) bf).onResult(list, isRefresh);
		} else if (bf instanceof FragmentAlreadyUploadNumber) {
			((FragmentAlreadyUploadNumber) bf).onResult(list, isRefresh);
		}
	}
}
