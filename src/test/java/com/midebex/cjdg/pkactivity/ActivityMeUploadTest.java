/*
 * Checks that the uploads page still lists uploads when it is opened without the PK's data extra.
 */
package com.midebex.cjdg.pkactivity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** My uploads, opened without the PK's "data" extra. */
@Config(qualifiers = ScreenTest.PHONE_SCREEN)
public class ActivityMeUploadTest extends ScreenTest {

    @Test
    public void theUploadsShowWithoutThePkData() throws Exception {
        answer("om-web/storemanagement/pk/pk/querysubmitdetail.do",
                "{\"code\":102,\"dataObject\":{\"data\":[{\"id\":\"u1\",\"pkId\":\"p1\",\"receiptNO\":\"R-1001\",\"amount\":120}]}}");
        // The intent carries no data extra at all.
        ActivityMeUpload screen = Robolectric.buildActivity(ActivityMeUpload.class, new Intent(app, ActivityMeUpload.class)).setup().get();

        // The receipt R-1001 must still appear even though no PK data was passed in.
        assertTrue(waitFor(10, () -> shows(screen, "R-1001")));
    }
}
