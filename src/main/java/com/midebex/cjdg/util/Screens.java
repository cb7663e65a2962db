package com.midebex.cjdg.util;

/**
 * The screens (and other classes) of the feature packages that core's navigation and base classes open, named by class
 * name: core then compiles without the feature packages (the navigation hubs would otherwise depend on every screen).
 * of(name) is the class itself, as X.class was; a class missing from the app fails when it is opened.
 */
public final class Screens {

	private Screens() {
	}

	public static Class<?> of(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("no class " + className, e);
		}
	}
}
