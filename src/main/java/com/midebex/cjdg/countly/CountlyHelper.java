/*
 * Declares an empty class with no fields or methods.
 */
package com.midebex.cjdg.countly;

public class CountlyHelper {
}
