package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * Describes one row of a shop report: code, creation time, issue count, scores, score rate, shop,
 * summary, template name and a delete marker. Every field is a String, including the counts,
 * scores and delable, so callers must parse them before doing arithmetic or testing flags. All
 * fields are read-only, and no method in this class assigns them.
 */
public class CruiseShopReportItemBean implements Serializable {
    private String code;
    private String createTime;
    private String issueCount;
    private String score;
    private String sourceScore;
    private String id;
    private String shopName;
    private String summary;
    private String scoreRate;
    private String templateName;
    private String delable;

    public String getCode() {
        return code;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIssueCount() {
        return issueCount;
    }

    public String getScore() {
        return score;
    }

    public String getSourceScore() {
        return sourceScore;
    }

    public String getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    public String getSummary() {
        return summary;
    }

    public String getScoreRate() {
        return scoreRate;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getDelable() {
        return delable;
    }
}
