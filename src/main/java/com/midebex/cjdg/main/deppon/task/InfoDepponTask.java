/*
 * Plain data holder for one task row from the task list response, with a getter and a setter for
 * each field.
 */
package com.midebex.cjdg.main.deppon.task;

public class InfoDepponTask {

    private String icon_url;
    /**
     * The adapter compares this with FINISHED, and the activity sets it to FINISHED after a
     * successful claim.
     */
    private String draw_status;
    /**
     * Chooses the screen opened on click and serves as the key into the local progress map.
     */
    private String t_type;
    private String desc_title;
    private String name;
    /**
     * Number of completions needed before the reward can be claimed.
     */
    private int t_count;
    /**
     * Sent as a string when the reward is claimed.
     */
    private int id;
    private int d_count;


    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getDraw_status() {
        return draw_status;
    }

    public void setDraw_status(String draw_status) {
        this.draw_status = draw_status;
    }

    public String getT_type() {
        return t_type;
    }

    public void setT_type(String t_type) {
        this.t_type = t_type;
    }

    public String getDesc_title() {
        return desc_title;
    }

    public void setDesc_title(String desc_title) {
        this.desc_title = desc_title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getT_count() {
        return t_count;
    }

    public void setT_count(int t_count) {
        this.t_count = t_count;
    }

    public int getD_count() {
        return d_count;
    }

    public void setD_count(int d_count) {
        this.d_count = d_count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
