/*
 * Type names that jumpToClass compares to choose each extra's type.
 */
package com.midebex.cjdg.jpush;

public enum ParamType {
    String, Int, Double,Float, Long, Boolean
}
