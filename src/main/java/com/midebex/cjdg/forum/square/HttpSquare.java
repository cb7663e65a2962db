/*
 * Runs the forum square's synchronous HTTP POST requests and turns their JSON into bean lists.
 * Each method sends the current user's access token plus any paging fields and checks the response
 * with JSonDecode. Only on success does it parse the whole text with Gson into the matching
 * response class and return that class's data object. Any failure or exception yields null, which
 * the view callbacks treat as no change.
 */
package com.midebex.cjdg.forum.square;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.ForumSquareHotTagImgResponse;
import com.midebex.cjdg.info.ForumSquareRecommendTopicBean;
import com.midebex.cjdg.info.ForumSquareRecommendTopicResponse;
import com.midebex.cjdg.info.ForumSquareTopicResponse;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class HttpSquare {
    /**
     * 推荐话题
     */
    public static List<ForumSquareRecommendTopicBean> getEntTopics() {
        List<NameValuePair> listPairs = new ArrayList<>();
        // UserManager.getUser() is dereferenced without a check, so a user must be present when
        // this runs.
        listPairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String response = HttpPostUtile.GetResult(MyConst.URI.Fourm.GETENTTOPIC, listPairs);
        try {
            JSonDecode jsonDecode = new JSonDecode(response);
            // Parsing is skipped when the server reports failure, so a failed status returns null
            // rather than an empty list.
            if (jsonDecode.isSuccess()) {
                ForumSquareRecommendTopicResponse lionResponse = new Gson().fromJson(response, ForumSquareRecommendTopicResponse.class);
                return lionResponse.getDataObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 热点话题
     */
    public static List getHotToSquare() {
        List<NameValuePair> listPairs = new ArrayList<>();
        listPairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        // Sends limit 4, while getAllHotToSquare sends no limit field.
        listPairs.add(new NameValuePair("limit", "4"));
        String response = HttpPostUtile.GetResult(MyConst.URI.Fourm.GETHOTTOSQUARE, listPairs);
        try {
            JSonDecode jsonDecode = new JSonDecode(response);
            if (jsonDecode.isSuccess()) {
                ForumSquareTopicResponse lionResponse = new Gson().fromJson(response, ForumSquareTopicResponse.class);
                return lionResponse.getDataObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 热点话题
     */
    public static List getAllHotToSquare() {
        List<NameValuePair> listPairs = new ArrayList<>();
        listPairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String response = HttpPostUtile.GetResult(MyConst.URI.Fourm.GETHOTALL, listPairs);
        try {
            JSonDecode jsonDecode = new JSonDecode(response);
            if (jsonDecode.isSuccess()) {
                ForumSquareTopicResponse lionResponse = new Gson().fromJson(response, ForumSquareTopicResponse.class);
                return lionResponse.getDataObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 广场分组
     */
    public static List getImgs(int page) {
        List<NameValuePair> listPairs = new ArrayList<>();
        listPairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        listPairs.add(new NameValuePair("limit", "4"));
        // page comes from PresenterSquare and starts at 1; rows 10 is the page size the view also
        // passes to initRecyclerView.
        listPairs.add(new NameValuePair("page", "" + page));
        listPairs.add(new NameValuePair("rows", "10"));
        String response = HttpPostUtile.GetResult(MyConst.URI.Fourm.GETIMGS, listPairs);
        try {
            JSonDecode jsonDecode = new JSonDecode(response);
            if (jsonDecode.isSuccess()) {
                ForumSquareHotTagImgResponse lionResponse = new Gson().fromJson(response, ForumSquareHotTagImgResponse.class);
                return lionResponse.getDataObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
