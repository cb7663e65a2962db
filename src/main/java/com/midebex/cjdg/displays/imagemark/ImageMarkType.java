/*
 * Enumerates three image mark kinds: TAG, LINE and TYPE.
 */
package com.midebex.cjdg.displays.imagemark;

public enum ImageMarkType {

    TAG, LINE, TYPE;

}
