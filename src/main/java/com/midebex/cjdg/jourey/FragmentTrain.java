/*
 * Shows one checkpoint's training exercises: a header image, finished and required counts, credit,
 * and the exercise list. The checkpoint comes from the hosting ActivityCheckpointDetails's
 * infoLevel. Its path and checkpoint ids feed TaskCkExerciseInfoFind on lazy load, on
 * pull-to-refresh, and on resume when the static needRefresh flag is set. onInfoBack fills the
 * header, replaces the whole list and shows the content, or shows the empty view when the result
 * is null. Tapping an exercise opens ActivityPraphrasedList with type 1. The add button opens
 * ActivityPraphrasedEdit with type 1 and is visible only for free-type exercises.
 */
package com.midebex.cjdg.jourey;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoExercise;
import com.midebex.cjdg.info.InfoExerciseList;
import com.midebex.cjdg.info.InfoLevel;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.view.MyNestedScrollView;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentTrain extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.course_img)
    ImageView course_img;
    @ViewInject(id = R.id.finish_count)
    TextView finish_count;
    @ViewInject(id = R.id.task_num_tv)
    TextView task_num_tv;
    @ViewInject(id = R.id.star_level_num)
    TextView star_level_num;
    @ViewInject(id = R.id.recycle_view)
    WrapRecyclerView recycle_view;
    WrapAdapter adapter;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;

    /**
     * Taken from the host activity. The host must be an ActivityCheckpointDetails, or the cast in
     * initView throws ClassCastException.
     */
    InfoLevel infoLevel;

    /**
     * Holds the most recent non-null result.
     */
    InfoExercise infoExercise;

    @ViewInject(click = "onClick", id = R.id.add_paraphrased)
    TextView add_paraphrased;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_train, null);
    }

    List<InfoExerciseList> list = new ArrayList<InfoExerciseList>();

    @ViewInject(id = R.id.nestedscrollview)
    MyNestedScrollView nestedscrollview;

    @Override
    protected void initView(View view) {
        // Clears the shared flag at setup, so a flag left set earlier does not cause onResume to
        // reload on top of lazyLoad.
        needRefresh = false;
        swip_view.setOnRefreshListener(this);
        infoLevel = ((ActivityCheckpointDetails) getActivity()).infoLevel;
        recycle_view.setLayoutManager(new LinearLayoutManager(getActivity()));

        AdapterJoureyTrain adapter = new AdapterJoureyTrain(getActivity(), list);
        recycle_view.setAdapter(adapter);
        this.adapter = recycle_view.getAdapter();
        // 使RecyclerView保持流畅
        recycle_view.setNestedScrollingEnabled(false);
        // Not focusable, so it does not take focus inside the nested scroll view.
        recycle_view.setFocusable(false);

        adapter.setOnItemClick(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                Intent intent = new Intent(getActivity(), ActivityPraphrasedList.class);
                intent.putExtra("ExerciseId", list.get(position).getExerciseId());
                intent.putExtra("InfoLevel", infoLevel);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        // The content stays hidden until onInfoBack receives a non-null result.
        nestedscrollview.setVisibility(View.GONE);
        loading_views.load(false);
    }

    boolean hasComplete = true;

    @Override
    protected void lazyLoad() {
        // Same gate as the other list fragments: prepared, visible and still empty.
        if (isPrepared && isVisible && list.size() <= 0 && hasComplete) {
            new TaskCkExerciseInfoFind(this, infoLevel.getPathId(), infoLevel.getCheckpointId()).start();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == add_paraphrased) {
            Intent intent = new Intent(getActivity(), ActivityPraphrasedEdit.class);
            intent.putExtra("InfoLevel", infoLevel);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    /**
     * Static and shared by every instance. It is cleared before reloading, so one request gives
     * one reload.
     */
    public static boolean needRefresh;

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            loading_views.load(true);
            // Shows the loading view first and uses execute() instead of start().
            new TaskCkExerciseInfoFind(this, infoLevel.getPathId(), infoLevel.getCheckpointId()).execute();
        }
    }

    public void onInfoBack(InfoExercise result) {
        // The header image comes from infoLevel's image map under "exerciseImg", not from the
        // result. It is loaded even when the result is null.
        String str = infoLevel.getImg_map().get("exerciseImg");
        if (UtileUse.notEmpty(str)) {
            BitmapManager.loadPic(getActivity(), FileManager.getPublicURL(str, FileManager.Type.img_w1280), course_img);
        }
        loading_views.stop();
        swip_view.setRefreshing(false);
        if (result != null) {
            // The add button is shown only when typeFree is "1".
            if ("1".equals(result.getTypeFree())) {
                add_paraphrased.setVisibility(View.VISIBLE);
            } else {
                add_paraphrased.setVisibility(View.GONE);
            }
            this.infoExercise = result;
            // Concatenates resource text with the value. For example, a finishExercise of 3 gives
            // the already_available text, then "3", then the count_pass_training text.
            finish_count.setText(getContent(R.string.already_available) + "" + result.getFinishExercise() + getContent(R.string.count_pass_training));
            task_num_tv.setText(getContent(R.string.at_least_complete) + "" + result.getExerciseNumber() + getContent(R.string.count_free_speak));
            // Appending "" makes a CharSequence, so a numeric credit is not taken as a resource id
            // by setText.
            star_level_num.setText(result.getCredit() + "");
            // The list is replaced wholesale on each result, with no paging.
            list.clear();
            if (result.getExerciseList() != null && result.getExerciseList().size() > 0) {
                list.addAll(result.getExerciseList());
            }
            adapter.notifyDataSetChanged();
            no_content_view.setVisibility(View.GONE);
            nestedscrollview.setVisibility(View.VISIBLE);
        } else {
            nestedscrollview.setVisibility(View.GONE);
            no_content_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh fetches the whole exercise set again; there is no page state.
        new TaskCkExerciseInfoFind(this, infoLevel.getPathId(), infoLevel.getCheckpointId()).start();
    }
}
