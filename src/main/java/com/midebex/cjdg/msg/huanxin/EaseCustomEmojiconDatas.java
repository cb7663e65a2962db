/*
 * Builds the custom big-expression emoji group from two resource arrays, matching drawables from
 * custom_icon with names from custom_icon_name by index. getData just calls createData, so each
 * call yields a new group entity.
 */
package com.midebex.cjdg.msg.huanxin;

import android.content.Context;
import android.content.res.TypedArray;

import com.midebex.cjdg.R;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.Arrays;

public class EaseCustomEmojiconDatas {

    public static EaseEmojiconGroupEntity createData(Context mContext) {
        int[] icons = EaseCustomEmojiconDatas.getDrawableID(mContext, R.array.custom_icon);
        String[] emojis = mContext.getResources().getStringArray(R.array.custom_icon_name);

        EaseEmojiconGroupEntity data = new EaseEmojiconGroupEntity();
        EaseEmojicon[] mEmojicons = new EaseEmojicon[icons.length];
        // The names array must have at least as many entries as the icons array, or emojis[i]
        // throws.
        for (int i = 0; i < icons.length; i++) {
            mEmojicons[i] = new EaseEmojicon(icons[i], null, EaseEmojicon.Type.BIG_EXPRESSION);
            mEmojicons[i].setBigIcon(icons[i]);
            mEmojicons[i].setName(emojis[i]);
            // Codes start at em2001: i = 0 gives em2001 and i = 4 gives em2005.
            mEmojicons[i].setIdentityCode("em" + (2000 + i + 1));
        }
        data.setEmojiconList(Arrays.asList(mEmojicons));
        data.setIcon(R.drawable.bai_yan);
        data.setType(EaseEmojicon.Type.BIG_EXPRESSION);
        return data;
    }

    public static EaseEmojiconGroupEntity getData(Context context) {
        return  createData(context);
    }

    public static int[] getDrawableID(Context mContext, int arrayID) {
        TypedArray a = mContext.getResources().obtainTypedArray(arrayID);
        final int maxCount = a.length();
        final int[] resId = new int[maxCount];
        for (int index = 0; index < maxCount; index++) {
            // An entry that is not a resource yields 0, and recycle must come after all reads.
            resId[index] = a.getResourceId(index, 0);
        }
        a.recycle();
        return resId;
    }
}
