// Stand-in for afinal's view-injection annotation (net.tsz.afinal): read by FinalActivity.initInjectedView.
package net.tsz.afinal.annotation.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a view field: id is the view to look up; click, longClick and itemClick name methods of the
 * injecting object that get bound as the view's listeners.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
	int id();

	String click() default "";

	String longClick() default "";

	String itemClick() default "";
}
