/*
 * Exercises the local account store through UserManager and DbAccountUtil. A sign-in stores an
 * account row that queryDesc reads back, and scanning the search history filters rows by user id.
 * An exhibit draft saved twice under one key reads back its latest content. The assertions take
 * the signed-in user's id to be 7.
 */
package com.midebex.cjdg.util.dbutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.List;

import org.junit.Test;

/** The greenDAO account database (DbAccountUtil over DaoMaster/DaoSession): saved accounts and the search history. */
public class DbAccountUtilTest extends ScreenTest {

    @Test
    public void aSignInSavesTheAccountOnceAndTheAccountListReadsItBack() throws Exception {
        UserManager.getUser().setName("Li Lei");
        UserManager.store(app, "secret1", "li.lei");
        // Storing the same account name a second time must update the one row rather than add
        // another, hence the size of 1 below.
        UserManager.store(app, "secret2", "li.lei");

        List<InfoAccount> saved = DbAccountUtil.getInstance().queryDesc(app);
        assertEquals(1, saved.size());
        assertEquals("li.lei", saved.get(0).getAccount());
        assertEquals("Li Lei", saved.get(0).getNickName());
        assertEquals("7", saved.get(0).getSysUserid());
        // Only checks that the stored password is not the plain text just given; the test makes no
        // claim about its stored form.
        assertNotEquals("secret2", saved.get(0).getPassword());
    }

    @Test
    public void theSearchHistoryIsReadBackForTheSignedInUserOnly() throws Exception {
        DbAccountUtil db = DbAccountUtil.getInstance();
        db.insertOrReplaceDataWholeSearchData(app, new WholeSearchHistoryEntity("7", "1700000000000", "sneakers"));
        // A row for user 8 is written so the scan can show that it leaves out rows of other users.
        db.insertOrReplaceDataWholeSearchData(app, new WholeSearchHistoryEntity("8", "1700000000001", "jackets"));

        List<WholeSearchHistoryEntity> history = db.scanWholeSearchLocalData(app);
        assertEquals(1, history.size());
        assertEquals("sneakers", history.get(0).getSearchContent());
    }

    @Test
    public void aDisplayDraftSavedAgainIsReadBackWithItsNewContent() throws Exception {
        DbAccountUtil db = DbAccountUtil.getInstance();
        db.insertOrReplaceExhibit(app, new ExhibitLocalEntity("d1a1", "{\"comment\":\"first\"}"));
        assertEquals("{\"comment\":\"first\"}", db.scanExhibit(app, "d1a1").get(0).getContent());

        db.insertOrReplaceExhibit(app, new ExhibitLocalEntity("d1a1", "{\"comment\":\"second\"}"));
        assertEquals("{\"comment\":\"second\"}", db.scanExhibit(app, "d1a1").get(0).getContent());
    }
}
