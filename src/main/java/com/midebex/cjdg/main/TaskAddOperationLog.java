/*
 * Sends one operation log entry through HttpModules.addOperationLog on a background thread. The
 * constructor only stores the activity, module id, module name and type it forwards.
 */
package com.midebex.cjdg.main;

import android.app.Activity;
import android.os.AsyncTask;

public class TaskAddOperationLog extends AsyncTask<Void, Void, Void> {

	Activity act;
	String moduleId;
	String moduleName;
	String type;
	
	
	public TaskAddOperationLog(Activity act, String moduleId, String moduleName, String type) {
		super();
		this.act = act;
		this.moduleId = moduleId;
		this.moduleName = moduleName;
		this.type = type;
	}

	@Override
	protected Void doInBackground(Void... params) {
		HttpModules.addOperationLog(act, moduleId, moduleName, type);  
		return null;
	}
}
