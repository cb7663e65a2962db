package com.midebex.cjdg;

/**
 * Holds the app's custom permission names as string constants, grouped in the nested permission
 * class.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.midebex.cjdg.permission.C2D_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.midebex.cjdg.permission.MIPUSH_RECEIVE";
        public static final String JPUSH_MESSAGE = "com.midebex.cjdg.permission.JPUSH_MESSAGE";
    }
}
