/*
 * Holds a shared string constant for the courier role label.
 */
package com.midebex.cjdg.main.deppon;

public interface DepponConst {

    String EXPRESSMAN = "快递员";

}
