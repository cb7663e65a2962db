/*
 * One native module is paired with one view manager, so a single registration gives React Native
 * both the map calls and a native map component.
 */
package com.midebex.pty.bdmap;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

/** The Baidu map for the React Native screens: its module and its map view. */
public class BDMapRNPackage implements ReactPackage {

	@Override
	public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
		List<NativeModule> modules = new ArrayList<>();
		modules.add(new RNBridgeBaiduMapModule(reactContext));
		return modules;
	}

	@Override
	public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
		// ReactMapViewManager supplies the native map view that React Native screens can render.
		List<ViewManager> managers = new ArrayList<>();
		managers.add(new ReactMapViewManager());
		return managers;
	}
}
