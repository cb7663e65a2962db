package com.midebex.cjdg;

/** Build facts that the Android Gradle plugin would generate. */
public final class BuildConfig {
	public static final boolean DEBUG = false;
	public static final String APPLICATION_ID = "com.midebex.cjdg";
	public static final String BUILD_TYPE = "release";
	public static final int VERSION_CODE = 1;
	public static final String VERSION_NAME = "1.0";
	/** Development extras: the floating event viewer and the React Native developer support. */
	public static final boolean DEV_MODE = false;
}
