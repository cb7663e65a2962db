// Stand-in for afinal's primary-key annotation (net.tsz.afinal): marks the field FinalDb keys rows by.
// Without it FinalDb takes the field named "id" or "_id".
package net.tsz.afinal.annotation.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Id {
}
