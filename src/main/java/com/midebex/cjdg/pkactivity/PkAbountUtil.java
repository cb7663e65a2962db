/*
 * PK helpers that test a player count type and open the result-entry screen. The screen is
 * ActivityUploadResultStep or ActivityUploadResult, chosen by UtileUse.isStep(), with the
 * PkBaseData passed under the key "data". One method starts the screen plainly and the other
 * starts it for a result.
 */
package com.midebex.cjdg.pkactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.midebex.cjdg.util.UtileUse;

/**
 * pk相关的
 */
public class PkAbountUtil {


    public static PkAbountUtil pkAbountUtil;

    /**
     * Returns the static instance when it has been set elsewhere, and otherwise a new instance.
     * The methods keep no state, so either one behaves the same.
     */
    public static PkAbountUtil newInstance() {

        if (null == pkAbountUtil) {
            return new PkAbountUtil();
        }
        return pkAbountUtil;
    }


    /**
     * playerCountType 为 1 时返回 true
     * @param pkBaseData
     * @return
     */
    public boolean isRankingOr1v1(PkBaseData pkBaseData) {
        boolean isTure = false;
        // Only the exact value 1 gives true; 0 and every other value give false.
        if (1 == pkBaseData.getPlayerCountType()) {
            isTure = true;
        }
        return isTure;
    }


    /**
     * 跳转到录入成绩Activity，根据 UtileUse.isStep() 选择 ActivityUploadResultStep 或 ActivityUploadResult
     * @param context
     * @param pkBaseData
     */
    public void goPkUploadResult(Context context, PkBaseData pkBaseData) {
        Intent intent = null;
        if (UtileUse.isStep()) {
            intent = new Intent(context, ActivityUploadResultStep.class);
            // The key "data" has to match the key the target screen reads from its Intent.
            intent.putExtra("data", pkBaseData);
        } else {
            intent = new Intent(context, ActivityUploadResult.class);
            intent.putExtra("data", pkBaseData);
        }
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, so callers pass an Activity here.
        context.startActivity(intent);

    }


    /**
     * 跳转到录入成绩Activity，根据 UtileUse.isStep() 选择 ActivityUploadResultStep 或 ActivityUploadResult  需要返回结果的
     * @param activity
     * @param pkBaseData
     * @param RequestCode
     */
    public void goPkUploadResultForResult(Activity activity, PkBaseData pkBaseData,int RequestCode) {
        Intent intent = null;
        if (UtileUse.isStep()) {
            intent = new Intent(activity, ActivityUploadResultStep.class);
            intent.putExtra("data", pkBaseData);
        } else {
            intent = new Intent(activity, ActivityUploadResult.class);
            intent.putExtra("data", pkBaseData);
        }
        // The outcome comes back to the calling activity's onActivityResult, tagged with
        // RequestCode.
        activity.startActivityForResult(intent,RequestCode);

    }

}
