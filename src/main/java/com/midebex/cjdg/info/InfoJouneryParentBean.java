/*
 * Describes one group entry: its name, level name, path flag and id, its position, and whether it
 * is expanded.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoJouneryParentBean implements Serializable {
    private String name;
    private String levelName;
    private String pathFlag;
    /**
     * Starts false; only isExpand and setExpand read and change it.
     */
    private boolean expand;
    private String pathId;
    /**
     * An int with no range check; it stays 0 until setGroupPosition runs.
     */
    private int groupPosition;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getPathFlag() {
        return pathFlag;
    }

    public void setPathFlag(String pathFlag) {
        this.pathFlag = pathFlag;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setPathId(String pathId) {
        this.pathId = pathId;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }
}
