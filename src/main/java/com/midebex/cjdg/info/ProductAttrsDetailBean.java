/*
 * Read-only holder for one option name; no setter assigns it.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ProductAttrsDetailBean implements Serializable {
    private String optionName;

    public String getOptionName() {
        return optionName;
    }
}
