package com.midebex.cjdg.jourey;

import java.io.Serializable;
import java.util.List;

/**
 * One level of the journey transcript: its name and the scores of its checkpoints.
 */
public class JourScoreBeanList implements Serializable {
    private String levelName;
    private List<JourScoreBean> cks;

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public List<JourScoreBean> getCks() {
        return cks;
    }

    public void setCks(List<JourScoreBean> cks) {
        this.cks = cks;
    }
}
