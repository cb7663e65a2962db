/*
 * Describes one tab column with a column id and name, a topic name, template and URL strings, and
 * a select flag. The column name and the select flag are the only fields with setters.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ProductTabBean implements Serializable {
    private String issueTopicName;
    private String columnName;
    /**
     * False by default until setSelect marks the tab.
     */
    private boolean select;
    private String template;
    private String url;
    private String columnId;

    public String getIssueTopicName() {
        return issueTopicName;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getTemplate() {
        return template;
    }

    public String getUrl() {
        return url;
    }

    public String getColumnId() {
        return columnId;
    }
}
