// Stand-in for afinal's FinalActivity (net.tsz.afinal): an AppCompatActivity whose setContentView fills the
// @ViewInject fields by reflection and binds the named click, long-click and item-click methods.
package net.tsz.afinal;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.tsz.afinal.annotation.view.ViewInject;

public class FinalActivity extends AppCompatActivity {

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		initInjectedView(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		initInjectedView(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		initInjectedView(this);
	}

	/** Injects the activity's fields from its whole window. */
	public static void initInjectedView(Activity activity) {
		initInjectedView(activity, activity.getWindow().getDecorView());
	}

	/**
	 * Sets each @ViewInject field of injectedSource (its class and app superclasses) whose id is found
	 * under sourceView to that view, and binds the named listener methods. Fields whose id is not in
	 * sourceView, or whose type does not fit the view found, keep their value.
	 */
	public static void initInjectedView(Object injectedSource, View sourceView) {
		if (injectedSource == null || sourceView == null) {
			return;
		}
		for (Class<?> c = injectedSource.getClass(); isAppClass(c); c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				ViewInject inject = field.getAnnotation(ViewInject.class);
				if (inject == null) {
					continue;
				}
				View view = sourceView.findViewById(inject.id());
				if (view == null || !field.getType().isInstance(view)) {
					continue;
				}
				try {
					field.setAccessible(true);
					field.set(injectedSource, view);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException("cannot inject " + field, e);
				}
				bindListeners(injectedSource, view, inject);
			}
		}
	}

	private static boolean isAppClass(Class<?> c) {
		if (c == null || c == FinalActivity.class) {
			return false;
		}
		String name = c.getName();
		return !(name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java."));
	}

	private static void bindListeners(final Object target, View view, ViewInject inject) {
		final Method click = findMethod(target, inject.click(), View.class);
		if (click != null) {
			view.setOnClickListener(v -> invoke(target, click, v));
		}
		final Method longClick = findMethod(target, inject.longClick(), View.class);
		if (longClick != null) {
			view.setOnLongClickListener(v -> Boolean.TRUE.equals(invoke(target, longClick, v)));
		}
		final Method itemClick = findMethod(target, inject.itemClick(), AdapterView.class, View.class,
				int.class, long.class);
		if (itemClick != null && view instanceof AdapterView) {
			((AdapterView<?>) view).setOnItemClickListener(
					(parent, item, position, id) -> invoke(target, itemClick, parent, item, position, id));
		}
	}

	private static Method findMethod(Object target, String name, Class<?>... params) {
		if (name == null || name.length() == 0) {
			return null;
		}
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Method m = c.getDeclaredMethod(name, params);
				m.setAccessible(true);
				return m;
			} catch (NoSuchMethodException e) {
				// look in the superclass
			}
		}
		return null;
	}

	private static Object invoke(Object target, Method method, Object... args) {
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw new RuntimeException(cause);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
