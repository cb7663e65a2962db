/*
 * Fetches a page of short videos in the background with HttpDouyin.getvideos and routes the list
 * to whichever screen asked for it. The constructors and setters fill the paging, sort order,
 * keyword, tag and lecturer filters. All of them are read in doInBackground, so they must be set
 * before the task is executed. Hosts are held weakly, and onPostExecute picks the receiver by its
 * runtime type, passing along needClear so the receiver can replace or append.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import android.app.Activity;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.lecturercenter.douyin.addmain.ActivityDouyinPagerSearch;
import com.midebex.cjdg.lecturercenter.douyin.addmain.ActivityDouyinSearch;
import com.midebex.cjdg.lecturercenter.douyin.addmain.FragmentDouyinFocus;
import com.midebex.cjdg.lecturercenter.douyin.addmain.FragmentDouyinMain;
import com.midebex.cjdg.lecturercenter.douyin.addmain.FragmentDouyinMy;

import java.lang.ref.WeakReference;
import java.util.List;

public class TaskGetVideo extends BaseAsycTask<Void, Void, List<InfoDouyinVideo>> {

    /**
     * Weak references let a closed screen be collected while the request runs; if it has been, the
     * result is simply not delivered.
     */
    WeakReference<BaseFragment> weakFra;
    WeakReference<Activity> weakAct;
    String keyStore,tagids;
    boolean  needClear;
    /**
     * Fields a constructor does not set keep Java defaults: page, rows and order are 0, and the
     * strings are null, until a setter fills them.
     */
    int page, rows, order;

    String lecrid;
    public void setAct(Activity act) {
        this.weakAct = new WeakReference<Activity>(act);
    }

    public void setKeyStore(String keyStore) {
        this.keyStore = keyStore;
    }

    public void setFra(BaseFragment fra) {
        this.weakFra = new WeakReference<BaseFragment>(fra);
    }

    public void setNeedClear(boolean needClear) {
        this.needClear = needClear;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setTagids(String tagids) {
        this.tagids = tagids;
    }

    public void setLecrid(String lecrid) {
        this.lecrid = lecrid;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public TaskGetVideo(Activity act, String lecrid, int page, int rows, boolean needClear) {
        this.needClear = needClear;
        this.page = page;
        this.rows = rows;
        this.weakAct = new WeakReference<>(act);
        this.lecrid = lecrid;
    }

    public TaskGetVideo(BaseFragment fra, String lecrid, int page, int rows, boolean needClear) {
        this.needClear = needClear;
        this.page = page;
        this.rows = rows;
        this.weakFra = new WeakReference<>(fra);
        this.lecrid = lecrid;
    }

    /**
     * With order 4 the given tagids are kept; any other order sends an empty string, e.g. order 2
     * with tagids "x" sends "".
     */
    public TaskGetVideo(BaseFragment fra, String keyStore, String tagids, int page, int rows, int order, boolean needClear) {
        this.needClear = needClear;
        this.keyStore = keyStore;
        this.page = page;
        this.rows = rows;
        this.weakFra = new WeakReference<>(fra);
        this.order=order;
        // tag filter only applies to order 4
        if(order==4) {
            this.tagids = tagids;
        }else{
            this.tagids="";
        }
    }
    /**
     * Unlike the fragment variant, this keeps tagids for every order value.
     */
    public TaskGetVideo(Activity act, String keyStore, String tagids, int page, int rows, int order, boolean needClear) {
        this.needClear = needClear;
        this.keyStore = keyStore;
        this.page = page;
        this.rows = rows;
        this.weakAct = new WeakReference<>(act);
        this.order=order;
        this.tagids = tagids;
    }

    /**
     * Sets only the host; the query values must then come from the setters.
     */
    public TaskGetVideo(BaseFragment fra) {
        this.weakFra = new WeakReference<>(fra);
    }

    @Override
    protected List<InfoDouyinVideo> doInBackground(Void... v) {
        return HttpDouyin.getvideos(page, rows, order,keyStore,tagids,lecrid);
    }

    @Override
    protected void onPostExecute(List<InfoDouyinVideo> result) {
        super.onPostExecute(result);
        // A live activity takes priority: if one is set and still alive, only an
        // ActivityDouyinUser receives the list, and the fragment is never checked. The fragment
        // branch runs when there is no activity or it has been collected, and only
        // FragmentDouyinMy, FragmentDouyinMain or FragmentDouyinFocus receive it.
        if(null!=weakAct&&null!=weakAct.get()){
            if(weakAct.get() instanceof ActivityDouyinUser){
                ((ActivityDouyinUser) weakAct.get()).onListBack(result, needClear);
            }
        }else if(null!=weakFra&&null!=weakFra.get()){
            if(weakFra.get() instanceof FragmentDouyinMy) {
                ((FragmentDouyinMy) weakFra.get()).onListBack(result, needClear);
            }
            else if(weakFra.get() instanceof FragmentDouyinMain) {
                ((FragmentDouyinMain) weakFra.get()).onListBack(result, needClear);
            } else if(weakFra.get() instanceof FragmentDouyinFocus){
                ((FragmentDouyinFocus) weakFra.get()).onListBack(result, needClear);
            }
        }
    }

}
