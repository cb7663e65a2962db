/*
 * Loads one page of favour entries in the background via HttpForum.getBbsFavourList and routes the
 * list to an activity or a BaseLikeFragment, depending on which constructor was used. Each
 * constructor fills the same query fields and leaves the other target null. needClear is not sent
 * with the request; it only reaches ActivityLikeList along with the list.
 */
package com.midebex.cjdg.forum;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseLikeActivity;
import com.midebex.cjdg.BaseLikeFragment;
import com.midebex.cjdg.info.InfoFaviour;

import java.util.List;

public class TaskGetBbsFavourList extends
        AsyncTask<Void, Void, List<InfoFaviour>> {

    BaseActivity act;
    BaseLikeFragment fra;
    String favourRelId;
    String page;
    String rows;
    String type;
    boolean needClear;
    String favourType;

    public TaskGetBbsFavourList(BaseActivity act, String favourRelId,
                                String page, String rows, String type, boolean needClear, String favourType) {
        this.act = act;
        this.favourRelId = favourRelId;
        this.page = page;
        this.rows = rows;
        this.type = type;
        this.needClear = needClear;
        this.favourType = favourType;
    }

    public TaskGetBbsFavourList(BaseLikeFragment fra, String favourRelId,
                                String page, String rows, String type, boolean needClear, String favourType) {
        this.fra = fra;
        this.favourRelId = favourRelId;
        this.page = page;
        this.rows = rows;
        this.type = type;
        this.needClear = needClear;
        this.favourType = favourType;
    }

    @Override
    protected List<InfoFaviour> doInBackground(Void... params) {
        // The argument order differs from the constructors: page and rows come first, then
        // favourRelId, type and favourType.
        List<InfoFaviour> result = HttpForum.getBbsFavourList(page, rows, favourRelId, type, favourType);
        return result;
    }

    @Override
    protected void onPostExecute(List<InfoFaviour> result) {
        super.onPostExecute(result);
        // The activity target is checked first. BaseLikeActivity is tested before
        // ActivityLikeList, so an activity that is both gets the one-argument callback without
        // needClear; any other BaseActivity gets nothing.
        if (act != null) {
            if (act instanceof BaseLikeActivity) {
                ((BaseLikeActivity) act).onFavourListBack(result);
            }else if (act instanceof ActivityLikeList) {
                ((ActivityLikeList) act).onFavourListBack(result, needClear);
            }
        } else if(fra!=null){
            fra.onFavourListBack(result);
        }
    }

}
