/*
 * Declares an empty class with no fields or methods.
 */
package com.midebex.cjdg.platformchange;

public class PlatformChangeScoreList {
}
