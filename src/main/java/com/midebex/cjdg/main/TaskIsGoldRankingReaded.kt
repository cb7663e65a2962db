/*
 * Background task that asks HttpMain.isGoldRankingReaded for a Boolean. When the owning activity
 * is an ActivitySignin, it passes the result, possibly null, to goldRankingReadStatus.
 */
package com.midebex.cjdg.main

import com.midebex.cjdg.BaseActivity
import com.midebex.cjdg.BaseAsycTask

class TaskIsGoldRankingReaded(private var ba: BaseActivity) : BaseAsycTask<Void, Void, Boolean>() {
    override fun doInBackground(vararg params: Void?): Boolean {
        return HttpMain.isGoldRankingReaded()
    }

    override fun onPostExecute(result: Boolean?) {
        super.onPostExecute(result)
        if (ba is ActivitySignin) {
            (ba as ActivitySignin).goldRankingReadStatus(result)
        }
    }
}
