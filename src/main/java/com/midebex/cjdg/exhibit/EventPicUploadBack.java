/*
 * A BaseEventEntity with a list of InfoUploadImg; pic_list is public, so callers may read it
 * directly or through the accessors.
 */
package com.midebex.cjdg.exhibit;

import com.midebex.cjdg.BaseEventEntity;
import com.midebex.cjdg.info.InfoUploadImg;

import java.util.List;

/**
 *  上传图片返回 实体类
 */

public class EventPicUploadBack extends BaseEventEntity {

    public List<InfoUploadImg> getPic_list() {
        return pic_list;
    }

    public void setPic_list(List<InfoUploadImg> pic_list) {
        this.pic_list = pic_list;
    }

    public List<InfoUploadImg> pic_list;
}
