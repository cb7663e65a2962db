/*
 * Stores a list of strings as JSON array text under one key, in a SharedPreferences file named
 * after the current user's sysUserId, so the list is kept per user id. Callers read the list,
 * change it, and save the whole array back, and checkSameValue lets them skip duplicates first.
 */
package com.midebex.cjdg.product;

import android.content.Context;
import android.content.SharedPreferences;

import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ProductHistoryData {
	private static final String local = "local";
	
	public static List<String> getLocalData(){
		List<String> list = new ArrayList<String>();
		SharedPreferences localData = CjdgApplacation.getApplication().getSharedPreferences(
				UserManager.getUser().getSysUserId(), Context.MODE_PRIVATE);
		// If the stored text fails to parse as a JSON array, the exception is printed and an empty
		// list is returned.
		String string = localData.getString(local, "");
		try {
			JSONArray array = new JSONArray(string);
			for(int i=0;i<array.length();i++){
				list.add(array.getString(i));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return list;
	}
	
	
	
	public static void saveData(JSONArray array) {
		SharedPreferences localData = CjdgApplacation.getApplication().getSharedPreferences(
				UserManager.getUser().getSysUserId(), Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = localData.edit();
		edit.putString(local, array.toString());
		// apply updates the in-memory preferences at once and writes them to disk in the
		// background.
		edit.apply();
	}
	
	public static boolean checkSameValue(List<String> list, String value) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equals(value)) {
				return true;
			}
		}
		return false;
	}

	public static void deleteAll(){
		SharedPreferences localData = CjdgApplacation.getApplication().getSharedPreferences(
				UserManager.getUser().getSysUserId(), Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = localData.edit();
		edit.remove(local);
		edit.apply();
	}
}
