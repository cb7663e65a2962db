/*
 * About screen that shows the app name from resources and the installed package's versionCode,
 * read through PackageManager.
 */
package com.midebex.cjdg.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;

public class Activity_about extends MyActivity implements View.OnClickListener{
	private int app_code;
	private TextView app_text;
	private TextView vision_text;
	public void setContent() {
		setContentView(R.layout.activity_about);
		super.title = "关于";
	}
	
	public void initView() {
		vision_text = (TextView) findViewById(R.id.vision_text);
		app_text = (TextView) findViewById(R.id.app_text);
		try {
			// If the lookup throws, app_code keeps its default of 0, so the version text then
			// reads "0".
			app_code = getVersionName();
		} catch (Exception e) {
			e.printStackTrace();
		}
		vision_text.setText(app_code+"");
		app_text.setText(getResources().getString(R.string.app_name));
	}
	
	/**
	 * Returns the integer versionCode rather than the versionName string, and lets
	 * NameNotFoundException propagate to initView's catch.
	 */
	private int  getVersionName() throws Exception  
    {  
        //获取packagemanager的实例  
        PackageManager packageManager = getPackageManager();  
        //getPackageName()是你当前类的包名  
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),PackageManager.GET_ACTIVITIES);  
        int version = packInfo.versionCode;  
        System.out.println("版本号 = "+version);
        return version;  
    }

}
