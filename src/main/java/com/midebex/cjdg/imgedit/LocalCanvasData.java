package com.midebex.cjdg.imgedit;

import com.midebex.cjdg.imgedit.core.IMGPath;
import com.midebex.cjdg.imgedit.core.IMGText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The strokes and text stickers of edited pictures, kept in memory under each picture's key
 * (passed to IMGEditActivity under the extra name "key"), so a picture opened again shows its
 * earlier edits. The screen that opens the editor clears them when it closes.
 */
public class LocalCanvasData {

    public static final String key = "LOCAL_CANVAS_KEY";

    public static final Map<String, List<IMGPath>> pathListMap = new HashMap<>();
    public static final Map<String, List<IMGText>> textListMap = new HashMap<>();

    public static void cleanLocalCanvas() {
        pathListMap.clear();
        textListMap.clear();
    }
}
