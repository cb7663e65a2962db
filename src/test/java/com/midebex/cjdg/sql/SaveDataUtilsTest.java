/*
 * Stores a user through SaveDataUtils in Robolectric's per-test application and reads it back,
 * covering each column, two saves through one store instance, and a read from an empty store.
 * InsertSave reports success as true, and user_sql returns the stored user, or null when none is
 * stored.
 */
package com.midebex.cjdg.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.midebex.cjdg.common.User_SQl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The plain-SQL user store (SaveDataHelper/SaveDataUtils): a saved user is read back column by column. */
@RunWith(RobolectricTestRunner.class)
public class SaveDataUtilsTest {

    @Test
    public void aSavedUserIsReadBackWithEachColumn() {
        // Robolectric gives each test a fresh application, so each test starts with its own empty
        // database.
        Application app = RuntimeEnvironment.getApplication();
        User_SQl user = new User_SQl();
        user.setName("Li Lei");
        user.setQQ("10001");
        user.setNicheng("Lei");
        user.setDaogoujibie("3");
        // Four fields are set, one per column checked below; all of them are strings.
        assertTrue(new SaveDataUtils(app).InsertSave(user));

        User_SQl read = new SaveDataUtils(app).user_sql(); // InsertSave closes its handle: a new one reads
        assertEquals("Li Lei", read.getName());
        assertEquals("10001", read.getQQ());
        assertEquals("Lei", read.getNicheng());
        assertEquals("3", read.getDaogoujibie());
    }

    /**
     * A second save through the same instance has to succeed too, even though InsertSave closes
     * its handle after the first.
     */
    @Test
    public void oneStoreSavesTwiceAndReadsBack() {
        SaveDataUtils store = new SaveDataUtils(RuntimeEnvironment.getApplication());
        User_SQl user = new User_SQl();
        user.setName("Li Lei");
        assertTrue(store.InsertSave(user));
        assertTrue(store.InsertSave(user));
        // After two identical saves, the read still returns a user with that name; the test does
        // not check which row is read.
        assertEquals("Li Lei", store.user_sql().getName());
    }

    @Test
    public void anEmptyStoreReadsNoUser() {
        // With nothing saved, the read returns null rather than an empty user object.
        assertNull(new SaveDataUtils(RuntimeEnvironment.getApplication()).user_sql());
    }
}
