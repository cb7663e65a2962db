package com.midebex.cjdg.imgedit.core;

/**
 * What a touch on the edited picture does: nothing, draw (doodle), blur into blocks (mosaic),
 * or move the edges of the cut (clip).
 */
public enum IMGMode {
    NONE,
    DOODLE,
    MOSAIC,
    CLIP
}
