package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

/**
 * Groups a named element with its list of ChapterInfo chapters. It also stores an id, an exam id
 * and an error count string, and those three can be set but not read back here.
 */
public class ElementInfo implements Serializable {
    /**
     * The getter returns this list object itself, or null until setChapter_list is called.
     */
    private List<ChapterInfo> chapter_list;
    private String name;
    private String id;
    private long exam_id;
    /**
     * Stored as a String, so it must be parsed before numeric use.
     */
    private String error_num;

    public List<ChapterInfo> getChapter_list() {
        return chapter_list;
    }

    public void setChapter_list(List<ChapterInfo> chapter_list) {
        this.chapter_list = chapter_list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setExam_id(long exam_id) {
        this.exam_id = exam_id;
    }

    public void setError_num(String error_num) {
        this.error_num = error_num;
    }
}
