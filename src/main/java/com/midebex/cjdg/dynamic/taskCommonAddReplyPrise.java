/*
 * Sends a favour request for a target and its parent in the background through
 * HttpDynamic.CommonAddReplyPrise. The owning activity and position are stored, but onPostExecute
 * only calls super, so no screen gets the Boolean result.
 */
package com.midebex.cjdg.dynamic;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

public class taskCommonAddReplyPrise extends BaseAsycTask<Void, Void, Boolean> {
	public String targetParentId;
	public String targetId;
	
	/**
	 * Set only by the seven-argument constructor; the six-argument one leaves it at the int
	 * default 0.
	 */
	private int position;

	String fabulous;
	public String favourToType;
	public String favourType;
	private BaseActivity baseActivity;

	public taskCommonAddReplyPrise(BaseActivity ba, String targetParentId,
			String targetId, String favourToType, int position,String type,String fabulous ) {
		super();
		this.baseActivity =ba;
		this.targetParentId = targetParentId;
		this.targetId = targetId;
		this.favourToType = favourToType;
		this.position = position;
		// The constructor's type parameter is stored here as favourType and sent as the fourth
		// request argument.
		this.favourType = type;
		this.fabulous = fabulous;
	}
	
	public taskCommonAddReplyPrise(BaseActivity ba, String targetParentId,
			String targetId, String favourToType,String type,String fabulous) {
		super();
		this.baseActivity =ba;
		this.targetParentId = targetParentId;
		this.targetId = targetId;
		this.favourToType = favourToType;
		this.favourType = type;
		this.fabulous = fabulous;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// The argument order is parent id, target id, favourToType, favourType, fabulous, and
		// swapping the two type strings would send each in the other's place.
		return HttpDynamic.CommonAddReplyPrise(targetParentId, targetId,
				favourToType, favourType,fabulous);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
	}

}
