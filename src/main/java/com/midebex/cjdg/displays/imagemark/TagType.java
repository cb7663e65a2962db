/*
 * Four tag kinds that TagMarkView.setTagType maps to an icon and caption.
 */
package com.midebex.cjdg.displays.imagemark;

public enum TagType {

    RIGHT, WRONG, WARN, QUESTION

}
