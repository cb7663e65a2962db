/*
 * React Native calls createNativeModules when this package is in the host's package list. Both
 * modules it returns are built around the same ReactApplicationContext.
 */
package com.midebex.pty;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The app's own native modules for the React Native screens: common calls and pictures. */
public class AllMethodPackage implements ReactPackage {

	@Override
	public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
		List<NativeModule> modules = new ArrayList<>();
		modules.add(new RNBridgeCommonModule(reactContext));
		modules.add(new RNBridgePictureModule(reactContext));
		return modules;
	}

	@Override
	public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
		// This package adds no native views, only modules.
		return Collections.emptyList();
	}
}
