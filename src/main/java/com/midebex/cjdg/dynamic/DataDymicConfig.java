/*
 * Shared string constants naming a field key, a picture site and three placement values.
 */
package com.midebex.cjdg.dynamic;

public interface DataDymicConfig {
    String field = "field";
    String picSite = "picSite";
    String center = "center";
    String top_right = "top_right";
    String full_screen = "full_screen";
}
