/*
 * Two callbacks, used to show and hide an edit button.
 */
package com.midebex.cjdg.util;

public interface KeyBoardListern {
    void showEditBtn();
    void hideEditBtn();
}
