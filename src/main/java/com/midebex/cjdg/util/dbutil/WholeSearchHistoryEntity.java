/*
 * greenDAO entity for one whole-search history entry, saved, scanned and removed through
 * DbAccountUtil's whole-search methods.
 */
package com.midebex.cjdg.util.dbutil;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class WholeSearchHistoryEntity {

    private String sysUserid;
    /**
     * Primary key; DbAccountUtil scans and deletes history by comparing this key with the current
     * user id, and insertOrReplace replaces any row with an equal key.
     */
    @Id
    private String key  ;
    @Property(nameInDb = "SEARCH_COMTENT")
    private String searchContent;
     
    public String getSysUserid() {
        return sysUserid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSysUserid(String sysUserid) {
        this.sysUserid = sysUserid;
    }
    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
    /**
     * Takes the key first, before the user id.
     */
    public WholeSearchHistoryEntity(String key, String sysUserid, String searchContent) {
        this.key = key;
    	this.sysUserid = sysUserid;
        this.searchContent = searchContent;
    }
    public WholeSearchHistoryEntity() {
    }

}
