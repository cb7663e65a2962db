/*
 * Background task whose work step calls HTTPLogin.remindindUserReminds and returns its
 * BaseDataBackInfo holding a RemindInfo list. The callback given to the constructor is handed on
 * to BaseAsycTaskNew.
 */
package com.midebex.cjdg.login.task

import com.midebex.cjdg.httpnew.BaseAsycTaskNew
import com.midebex.cjdg.httpnew.BaseDataBackInfo
import com.midebex.cjdg.httpnew.DataCallBackInterface
import com.midebex.cjdg.login.HTTPLogin
import com.midebex.cjdg.login.RemindInfo

class TaskRemindindUserReminds(val callBack: DataCallBackInterface<List<RemindInfo>>) : BaseAsycTaskNew<List<RemindInfo>>(callBack) {
    override fun doInBackground(vararg params: Void?): BaseDataBackInfo<List<RemindInfo>> {
        return HTTPLogin.remindindUserReminds()
    }
}
