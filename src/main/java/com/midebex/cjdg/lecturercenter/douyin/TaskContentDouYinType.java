/*
 * Returns the content type list from HttpDouyin.content_type through getResult, with no host
 * attached.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import com.midebex.cjdg.BaseAppTask;

import java.util.List;

public class TaskContentDouYinType extends BaseAppTask<Void, Void, List<InfoFenlei>> {

    public List<InfoFenlei> getResult(){
		return HttpDouyin.content_type();
	}
	
}
