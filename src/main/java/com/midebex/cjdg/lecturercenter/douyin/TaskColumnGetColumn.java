/*
 * Loads the column list in the background with HttpDouyin.column_getColumn and hands it to its
 * host in onPostExecute. Each constructor sets one host, either a fragment or an activity. The
 * fragment is checked first.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.lecturercenter.douyin.addmain.ActivityDouyinPagerSearch;
import com.midebex.cjdg.lecturercenter.douyin.addmain.FragmentDouyinMain;

import java.util.List;

public class TaskColumnGetColumn extends BaseAsycTask<Void, Void, List<InfoColumns>> {

    BaseActivity act;
    FragmentDouyinMain fra;
    public TaskColumnGetColumn(BaseActivity act) {
        this.act = act;
    }

    public TaskColumnGetColumn(FragmentDouyinMain fra) {
        this.fra = fra;
    }

    @Override
    protected List<InfoColumns> doInBackground(Void... v) {
        return HttpDouyin.column_getColumn();
    }

    @Override
    protected void onPostExecute(List<InfoColumns> result) {
        super.onPostExecute(result);
        // Only the fragment takes the list (ActivityDouyinPager2 now only hosts FragmentPlayDouyin).
        if(this.fra != null){
            // The list is passed unchanged, so a null reply also reaches onHeadListBack and the
            // fragment must handle it.
            fra.onHeadListBack(result);
        }else if(this.act !=null){
            boolean issearch = this.act instanceof ActivityDouyinPagerSearch;
        }
    }

}
