package com.midebex.cjdg.util.utilmanager;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.forum.ActivityForumList;
import com.midebex.cjdg.showphoto.ActivityShowImgListTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Pictures put in views by the app's shared loaders. */
public class BitmapManagerTest extends ScreenTest {

    @Test
    public void aFittedSinglePictureLeavesTheDefaultOptionsUntransformed() throws Exception {
        String imgs = ",\"imgs\":[{\"imgUrl\":\"" + ActivityShowImgListTest.picture(data.getRoot(), server.port(), "a.png", 300, 200)
                + "\",\"tags\":[]}]";
        answer("shopguide/api/bbs/getUserInteractiontype", "{\"code\":102,\"dataObject\":[{\"name\":\"All\",\"type\":0}]}");
        answer("shopguide/api/v2/bbs/getBbsForumListAndTag", "{\"code\":102,\"dataObject\":[{\"activityId\":\"a1\",\"showName\":\"Mei\","
                + "\"createDate\":{\"time\":1700000000000},\"topics\":[],\"bbsFavourList\":[],\"bbsTopicReply\":[]" + imgs + "}]}");
        ActivityForumList forum = Robolectric.buildActivity(ActivityForumList.class,
                new Intent(app, ActivityForumList.class).putExtra("name", "Forum")).setup().get();
        assertTrue(waitFor(15, () -> forum.findViewById(R.id.single_img) != null && forum.findViewById(R.id.single_img).getHeight() > 0));

        // Every later default load (loadPic, an empty address...) applies these options.
        assertTrue(BitmapManager.getOptions().getTransformations().isEmpty());
    }
}
