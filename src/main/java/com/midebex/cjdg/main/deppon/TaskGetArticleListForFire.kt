/*
 * Fetches an article list in the background with HttpMain.getArticleListForFire and, once it
 * finishes, passes the result and needClear to onArticleBack when the fragment is a
 * FragmentDynamicDeppon; otherwise it drops the result.
 */
package com.midebex.cjdg.main.deppon

import com.midebex.cjdg.BaseAsycTask
import com.midebex.cjdg.BaseFragment
import com.midebex.cjdg.info.InfoArticle
import com.midebex.cjdg.main.HttpMain

class TaskGetArticleListForFire(var ba: BaseFragment, var needClear:Boolean) : BaseAsycTask<Void, Void, List<InfoArticle>>() {

    override fun doInBackground(vararg params: Void?): List<InfoArticle>? {
        return HttpMain.getArticleListForFire()
    }

    override fun onPostExecute(result: List<InfoArticle>?) {
        super.onPostExecute(result)
        if(ba is FragmentDynamicDeppon) {
            (ba as FragmentDynamicDeppon).onArticleBack(result, needClear)
        }
    }
}
