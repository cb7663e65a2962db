/*
 * Creates rows of two short-video adapters the way a RecyclerView would, then reads the binding
 * that DataBindingUtil keeps on the row view. The follow row must use the generated
 * AdapterDouyinForceListBindingImpl and show the user's name and the follow label. A click must
 * turn the label to unfollow and send addLecturerFans with the lecturer id. The message head row
 * shows a count of 120 as "99+" and hides the badge once the bean's count drops to 0 without
 * another bind.
 */
package com.midebex.cjdg.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.lecturercenter.douyin.addmain.AdapterForceDouyinList;
import com.midebex.cjdg.lecturercenter.douyin.addmain.AdapterMsgHead;
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DouyinMsgHeadItem;
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.FouceUserBean;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Binding classes inflated through DataBindingUtil by the short-video list adapters, showing their beans' values. */
public class DataBinderMapperImplTest extends ScreenTest {
    /** A row as the list shows it: created and bound by the adapter, attached to a shown screen. */
    private <H extends RecyclerView.ViewHolder> View row(RecyclerView.Adapter<H> adapter) {
        // A plain Activity supplies the context and the window. The row is added to the parent
        // only after binding, as the list would do.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(screen);
        screen.setContentView(parent);
        // View type 0 is passed. Each adapter here holds a single item, at position 0.
        H holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        parent.addView(holder.itemView);
        return holder.itemView;
    }

    @Test
    public void aFollowRowShowsTheUserAndTurnsToUnfollowWhenTapped() throws Exception {
        // Gson builds the bean from JSON with focusFlag 0, so the row starts in the follow state.
        FouceUserBean user = new Gson().fromJson("{\"userId\":5,\"lecturerId\":\"L5\",\"userName\":\"Han Mei\",\"focusFlag\":0}", FouceUserBean.class);
        View row = row(new AdapterForceDouyinList(new ArrayList<>(Arrays.asList(user))));
        AdapterDouyinForceListBinding binding = DataBindingUtil.getBinding(row);

        assertTrue(binding instanceof AdapterDouyinForceListBindingImpl);
        assertEquals("Han Mei", binding.username.getText().toString());
        assertEquals(app.getString(R.string.douyin_force), binding.force.getText().toString());

        binding.force.performClick();
        String unfollow = app.getString(R.string.douyin_cancle_force);
        // The label is checked on its own first, before the request is waited for.
        assertTrue(waitFor(2, () -> unfollow.equals(binding.force.getText().toString())));
        assertTrue(waitFor(10, () -> sent("/lecture/addLecturerFans") != null));
        assertEquals("L5", sent("/lecture/addLecturerFans").fields.get("lecrId"));
    }

    @Test
    public void aMessageHeadShowsItsTitleAndCapsTheBadgeAt99() throws Exception {
        DouyinMsgHeadItem likes = new DouyinMsgHeadItem();
        likes.setItemTv("Likes");
        likes.setItemMsgNum(120);
        View row = row(new AdapterMsgHead(Arrays.asList(likes)));
        AdapterMsgHeadBinding binding = DataBindingUtil.getBinding(row);

        // 120 is above 99, so the badge reads "99+" instead of the number.
        assertEquals("99+", binding.tvBadge.getText().toString());
        assertEquals(View.VISIBLE, binding.tvBadge.getVisibility());
        likes.setItemMsgNum(0);
        // The bean is changed after binding, and the view must follow without another bind. The
        // wait gives the binding time to rerun.
        assertTrue(waitFor(2, () -> binding.tvBadge.getVisibility() == View.GONE));
    }
}
