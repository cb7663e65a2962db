/*
 * Declares an empty class with no fields or methods in the log package.
 */
package com.midebex.cjdg.log;

public class EventCache {
}
