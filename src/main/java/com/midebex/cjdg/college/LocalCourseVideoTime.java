/*
 * Moves per-course local study-time records between the database, through DbAccountUtil, and a map
 * keyed by course id. getLocalData builds the map from the rows queryDescTime returns. The put
 * methods write each bean back with insertOrReplace, stamping it first with the current user's
 * sysUserId.
 */
package com.midebex.cjdg.college;

import android.content.Context;

import com.midebex.cjdg.util.dbutil.DbAccountUtil;
import com.midebex.cjdg.util.dbutil.LocalCourseTimeBean;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.HashMap;
import java.util.List;

public class LocalCourseVideoTime {
    
    public static HashMap<String, LocalCourseTimeBean> getLocalData(Context context) {
        HashMap<String, LocalCourseTimeBean> maps = new HashMap<String, LocalCourseTimeBean>();
        List<LocalCourseTimeBean> list = DbAccountUtil.getInstance().queryDescTime(context);
        
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                LocalCourseTimeBean item = list.get(i);
                // If two rows share a course id, the later one in the list replaces the earlier
                // one; a null list yields an empty map.
                maps.put(item.getCourseId(), item);
            }
        }
        return maps;
    }
    
    /**
     * 存储本地的学习课程时间 userId为存储时的用户，在不同的用户下不共享数据
     */
    public static void putLocalData(Context context, HashMap<String, LocalCourseTimeBean> maps) {
        for (Object key : maps.keySet()) {
            LocalCourseTimeBean bean = maps.get(key);
            // Null entries are skipped; each remaining bean is tagged with the current user before
            // insertOrReplace.
            if (bean != null) {
                bean.setLocalKEY(UserManager.getUser().getSysUserId());
                DbAccountUtil.getInstance().insertOrReplace(context, bean);
            }
        }
    }
    
    public static void putCourseLocalData(Context context, HashMap<String, LocalCourseTimeBean> maps) {
        for (Object key : maps.keySet()) {
            LocalCourseTimeBean bean = maps.get(key);
            // sysUserid becomes the user id joined with the course id, so user "u1" and course
            // "c9" give "u1c9".
            bean.setSysUserid(UserManager.getUser().getSysUserId() + bean.getCourseId());
            bean.setLocalKEY(UserManager.getUser().getSysUserId());
            DbAccountUtil.getInstance().insertOrReplace(context, bean);
        }
    }
    
}
