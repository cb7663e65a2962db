/*
 * Callbacks for either applying padding or skipping it.
 */
package com.midebex.cjdg.pkactivity;

public interface PaddingListern {

    void paddingOperation();

    void doNotAddPadding();
}
