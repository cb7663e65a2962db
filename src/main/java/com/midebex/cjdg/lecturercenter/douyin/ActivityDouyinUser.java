/*
 * Shows a lecturer profile header above a three-column video grid, with follow, unfollow, fans
 * list, edit and reward actions. An empty "id" extra loads the signed-in user's profile with
 * service code 1; otherwise that lecturer loads with code 3. Both answers reach onListDataCallback
 * and are drawn by infoSetting. Videos load 9 per page through TaskGetVideo into mListVideo and
 * return via onListBack. An EventInfoEdit event reloads the profile, and leaving returns FansFlag
 * with result code 12.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.LectureSkillBean;
import com.midebex.cjdg.info.LectureUserInfoBean;
import com.midebex.cjdg.lecturercenter.ActivityLectureInfoEdit;
import com.midebex.cjdg.lecturercenter.EventInfoEdit;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

public class ActivityDouyinUser extends BaseActivity implements OnFootViewRefresh, IListCallback {

    @ViewInject(id = R.id.head_icon)
    CircleImageView head_icon;
    @ViewInject(id = R.id.head_user_name)
    TextView head_user_name;
    @ViewInject(id = R.id.level_name)
    TextView level_name;
    @ViewInject(id = R.id.tag_1)
    TextView tag_1;
    @ViewInject(id = R.id.tag_2)
    TextView tag_2;
    @ViewInject(id = R.id.tag_3)
    TextView tag_3;

    @ViewInject(id = R.id.focus_num)
    TextView focus_num;
    @ViewInject(id = R.id.fans_num)
    TextView fans_num;
    @ViewInject(id = R.id.person_info)
    TextView person_info;
    @ViewInject(id = R.id.level_icon)
    TextView level_icon;
    @ViewInject(id = R.id.focusable, click = "onClick")
    TextView focusable;
    @ViewInject(id = R.id.is_focusable, click = "onClick")
    TextView is_focusable;
    @ViewInject(id = R.id.fans_btn, click = "onClick")
    RelativeLayout fans_btn;
    @ViewInject(id = R.id.person_edit, click = "onClick")
    TextView person_edit;
    @ViewInject(id = R.id.reward_info_lay)
    View reward_info_lay;

    @ViewInject(id = R.id.tag_lay)
    LinearLayout tag_lay;
    @ViewInject(id = R.id.video_gird)
    WrapRecyclerView video_gird;
    @ViewInject(id = R.id.title0)
    Toolbar title0;
    @ViewInject(id = R.id.title1)
    Toolbar title1;

    @ViewInject(id = R.id.app_bar)
    AppBarLayout app_bar;

    @ViewInject(id = R.id.like_num)
    TextView like_num;

    /**
     * Last loaded profile, null until the first callback. addFans, delFans and both back handlers
     * do nothing while it is null.
     */
    private LectureUserInfoBean lectureBean;
    /**
     * Lecturer id for the fans list, the edit screen and video requests when id is empty. It
     * starts from the intent extra and is overwritten by the profile callbacks.
     */
    private String lecrid;
    /**
     * When non-empty, the page shows another lecturer: the profile is fetched by this id and
     * videos are keyed by it instead of lecrid.
     */
    private String id;
    private List<InfoDouyinVideo> mListVideo = new ArrayList<>();
    private WrapAdapter mAdapter;
    /**
     * Video page number; 1 after a refresh, then raised by one on each footer load.
     */
    private int page;
    /**
     * A value of 1 makes getEffectiveFlag block the fans list, follow and edit actions; the intent
     * default is 0.
     */
    private int effectiveFlag;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_douyin_user);
    }

    @Override
    public void initView() {
        // Paired with unregister in onDestroy, so onEventMainThread only receives edit events
        // while this screen exists.
        EventUtil.register(this);

        GridLayoutManager mLinearLayoutManager = new GridLayoutManager(this, 3);
        mLinearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

        // Spacing is converted from 2 dp to pixels and applied by SpaceItemDecoration, which
        // depends on the span count of 3 set above.
        video_gird.addItemDecoration(new SpaceItemDecoration(ViewUtile.dp2px(2.0F, this)));
        video_gird.setLayoutManager(mLinearLayoutManager);
        AdapterDouyinVideoList adapter = new AdapterDouyinVideoList(this, mListVideo);
        mLinearLayoutManager.setSmoothScrollbarEnabled(true);
        video_gird.setAdapter(adapter);
        mAdapter = video_gird.getAdapter();
        video_gird.setLoadMoreListener(video_gird.getFootView(this), this);
        adapter.setItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The pager gets the whole loaded list plus the tapped index, so it opens on that
                // video. from=1 and the same id-or-lecrid key are passed along.
                Intent intent = new Intent(mcontext, ActivityDouyinPager2.class);
                intent.putExtra("videoLists", (Serializable) mListVideo);
                intent.putExtra("slectPos", position);
                intent.putExtra("from", 1);
                intent.putExtra("lecrid", TextUtils.isEmpty(id) ? lecrid : id);
                startActivity(intent);
            }
        });
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset 0 means fully expanded, so title1 hides. It shows once the bar has
                // collapsed by the full range, for example offset -300 with range 300. Partial
                // offsets keep title1's current state.
                if (verticalOffset == 0) {
                    title1.setVisibility(View.GONE);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    title1.setVisibility(View.VISIBLE);
                }
            }
        });
        title0.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title1.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This view gets its listener here instead of through the annotation; clicks still land in
        // onClick.
        reward_info_lay.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            lecrid = intent.getStringExtra("lecrid");
            id = intent.getStringExtra("id");
            setBusinessId(lecrid);
            effectiveFlag = intent.getIntExtra("effectiveFlag", 0);
            loading_views.load(true);
            // With an empty id, the own profile loads; otherwise the given lecturer. Videos start
            // here only when the lecrid extra is present. In the own-profile path, the code-1
            // callback may start a second refresh once it learns the lecturer id. In the id path,
            // the code-3 callback stores lecrid but starts no load.
            if (TextUtils.isEmpty(id)) {
                loadOwnData();
            } else {
                loadLecture();
            }

            if (null != lecrid) {
                loadVideo(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    public void onClick(View view) {
        // The lock check guards the fans list, follow and edit; unfollow and the reward entry are
        // not checked.
        if (view == fans_btn) {
            if (getEffectiveFlag()) {
                return;
            }
            Intent intent = new Intent(ActivityDouyinUser.this, ActivityDouyinFansListData.class);
            intent.putExtra("lecturerId", lecrid);
            startActivity(intent);
        } else if (view == focusable) {
            if (getEffectiveFlag()) {
                return;
            }
            addFans();
        } else if (view == is_focusable) {
            delFans();
        } else if (view == person_edit) {
            if (getEffectiveFlag()) {
                return;
            }
            Intent intent = new Intent(ActivityDouyinUser.this, ActivityLectureInfoEdit.class);
            intent.putExtra("lecrId", lecrid);
            intent.putExtra("lecturerDes", person_info.getText().toString().trim());
            // lectureBean can still be null here if no profile has loaded yet.
            intent.putExtra("lectureBean", lectureBean);
            startActivity(intent);
        } else if (view == reward_info_lay) {
            Intent intent = new Intent(ActivityDouyinUser.this, ActivityLectureRewardDetail.class);
            intent.putExtra("DOUYIN", true);
            startActivity(intent);
        }
    }

    /**
     * Returns true and shows the lock toast only when effectiveFlag is 1. Callers return early on
     * true.
     */
    public boolean getEffectiveFlag() {
        if (effectiveFlag == 1) {
            ToastUtil.toast(this, R.string.tv_text_account_lock_by_admin);
            return true;
        }
        return false;
    }

    private void loadOwnData() {
        TaskGetLectureInfo2 taskLectureHomeInfo2 = new TaskGetLectureInfo2();
        // Service code 1 matches the businessId 1 branch of onListDataCallback.
        taskLectureHomeInfo2.setServiceCode(1);
        taskLectureHomeInfo2.setiListCallback(this);
        taskLectureHomeInfo2.startTaskPool();
    }

    private void loadLecture() {
        LectureRequestEntity lectureRequestEntity = new LectureRequestEntity();
        lectureRequestEntity.setId(id);
        TaskLectureInfo2 infoTask = new TaskLectureInfo2();
        infoTask.setEntity(lectureRequestEntity);
        // Service code 3 matches the businessId 3 branch of onListDataCallback.
        infoTask.setServiceCode(3);
        infoTask.setiListCallback(this);
        infoTask.startTaskPool();
    }

    @Override
    public void onListDataCallback(int businessId, boolean refresh, Object object) {
        loading_views.stop();
        if (null == object) {
            return;
        }
        // Branch 1 reloads videos from page 1 only when the bean carries a lecturer id. Branch 3
        // stores whatever id the bean has, even null, and loads no videos.
        if (businessId == 1) {
            LectureUserInfoBean bean = (LectureUserInfoBean) object;
            infoSetting(bean);
            lectureBean = bean;
            if (!TextUtils.isEmpty(bean.getLecturerId())) {
                lecrid = bean.getLecturerId();
                loadVideo(true);
            }
        } else if (businessId == 3) {
            LectureUserInfoBean bean = (LectureUserInfoBean) object;
            lecrid = bean.getLecturerId();
            lectureBean = bean;
            infoSetting(bean);
        }
    }

    private void addFans() {
        if (lectureBean == null) {
            return;
        }
        // The view switches to the followed state before the request is sent. No callback is set
        // here, so the request's outcome does not change the view.
        lectureBean.setFansFlag(1);
        is_focusable.setVisibility(View.VISIBLE);
        focusable.setVisibility(View.GONE);
        TaskFocusLecture2 taskFocusLecture2 = new TaskFocusLecture2();
        LectureRequestEntity requestEntity = new LectureRequestEntity();
        requestEntity.setId(lectureBean.getLecturerId());
        taskFocusLecture2.setEntity(requestEntity);
        taskFocusLecture2.startTaskPool();
    }

    private void loadVideo(boolean refresh) {
        if (refresh) {
            this.page = 1;
        } else {
            this.page++;
        }
        // The first call with refresh=true asks for page 1 of 9 videos, and later footer loads ask
        // for 2, 3 and so on. The key is id when non-empty, otherwise lecrid.
        new TaskGetVideo(this, TextUtils.isEmpty(id) ? lecrid : id, page, 9, refresh).start();
    }

    @Override
    public void onBackPressed() {
        if (lectureBean != null) {
            Intent intent = new Intent();
            intent.putExtra("FansFlag", lectureBean.getFansFlag());
            // Result code 12 carries the follow flag of the current lectureBean, including any
            // change made by addFans or delFans.
            setResult(12, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void executeActivityBack() {
        if (lectureBean == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("FansFlag", lectureBean.getFansFlag());
        // The same result as onBackPressed, for the base class's back path; nothing is set before
        // a profile loads.
        setResult(12, intent);
    }

    private void delFans() {
        if (lectureBean == null) {
            return;
        }
        // Restores the unfollowed styling the same way as the fansFlag 0 branch of infoSetting.
        // The left drawable has bounds 5,0 to 30,30 pixels.
        lectureBean.setFansFlag(0);
        is_focusable.setVisibility(View.GONE);
        focusable.setVisibility(View.VISIBLE);
        focusable.setText(R.string.text_lecture_center_fans);
        focusable.setTextColor(Color.parseColor("#FFFFFF"));
        focusable.setBackgroundResource(R.drawable.bg_lecture_user_fanus);
        Drawable drawable = getResources().getDrawable(R.drawable.item_menu_add_que);
        focusable.setGravity(Gravity.CENTER);
        focusable.setCompoundDrawablePadding(5);
        drawable.setBounds(5, 0, 30, 30);
        focusable.setCompoundDrawables(drawable, null, null, null);
        TaskDelFans2 taskDelFans2 = new TaskDelFans2();
        taskDelFans2.setId(lectureBean.getLecturerId());
        taskDelFans2.startTaskPool();
    }

    private void infoSetting(LectureUserInfoBean bean) {
        if (!TextUtils.isEmpty(bean.getLecturerDes())) {
            person_info.setText(bean.getLecturerDes());
        } else if (TextUtils.isEmpty(bean.getLecturerDes())) {
            person_info.setText(R.string.no_have);
        }
        fans_num.setText(bean.getFansNum());
        focus_num.setText(bean.getFocusNum());

        ViewUtile.setHeadIcon(ActivityDouyinUser.this, head_icon, bean.getHeadPic());

        if (!TextUtils.isEmpty(bean.getAggregativeIndc())) {
            Double.parseDouble(bean.getAggregativeIndc());
        }
        head_user_name.setText(bean.getLecturerName());
        // 0 shows the follow button and 1 shows the followed state. Any other value leaves
        // both buttons as they were.
        if (0 == bean.getFansFlag()) {
            focusable.setText(R.string.text_lecture_center_fans);
            focusable.setTextColor(Color.parseColor("#FFFFFF"));
            focusable.setBackgroundResource(R.drawable.bg_lecture_user_fanus);
            Drawable drawable = getResources().getDrawable(R.drawable.item_menu_add_que);
            focusable.setGravity(Gravity.CENTER);
            focusable.setCompoundDrawablePadding(5);
            drawable.setBounds(5, 0, 30, 30);
            focusable.setCompoundDrawables(drawable, null, null, null);
            is_focusable.setVisibility(View.GONE);
            focusable.setVisibility(View.VISIBLE);
        } else if (1 == bean.getFansFlag()) {
            focusable.setVisibility(View.GONE);
            is_focusable.setVisibility(View.VISIBLE);
        }

        // This check comes after the fansFlag branch so it overrides it: on the user's own profile
        // both follow buttons hide and the reward entry shows. It requires a signed-in user,
        // because getUser() and its id are dereferenced.
        if (UserManager.getUser().getSysUserId().equals(bean.getLecturerUserId())) {
            focusable.setVisibility(View.GONE);
            is_focusable.setVisibility(View.GONE);
            reward_info_lay.setVisibility(View.VISIBLE);
        }

        // All three tags are hidden first, so a shorter list after a reload leaves no old names.
        // At most three skill names are shown, and items from index 3 onward are ignored. A null
        // or empty list leaves tag_lay as it was.
        if (bean.getSkillList() != null && bean.getSkillList().size() > 0) {
            tag_lay.setVisibility(View.VISIBLE);
            tag_1.setVisibility(View.GONE);
            tag_2.setVisibility(View.GONE);
            tag_3.setVisibility(View.GONE);
            List<LectureSkillBean> skillBeans = bean.getSkillList();
            for (int i = 0; i < skillBeans.size(); i++) {
                LectureSkillBean bean1 = skillBeans.get(i);
                if (i == 0) {
                    tag_1.setText(bean1.getSkillName());
                    tag_1.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    tag_2.setText(bean1.getSkillName());
                    tag_2.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    tag_3.setText(bean1.getSkillName());
                    tag_3.setVisibility(View.VISIBLE);
                }
            }
        }
        // Levels 1 to 10 pick the matching background. Any other number keeps the icon visible
        // with its previous background.
        if (!TextUtils.isEmpty(bean.getLevel())) {
            level_icon.setVisibility(View.VISIBLE);
            switch (Integer.valueOf(bean.getLevel())) {
                case 1:
                    level_icon.setBackgroundResource(R.drawable.bg_lecture_level_1);
                    break;
                case 2:
                    level_icon.setBackgroundResource(R.drawable.bg_lecture_level_2);
                    break;
                case 3:
                    level_icon.setBackgroundResource(R.drawable.bg_lecture_level_3);
                    break;
                case 4:
                    level_icon.setBackgroundResource(R.drawable.bg_lecture_level_4);
                    break;
                case 5:
                    level_icon.setBackgroundResource(R.drawable.bg_lecture_level_5);
                    break;
                case 6:
                    level_icon.setBackgroundResource(R.drawable.bg_lecture_level_6);
                    break;
                case 7:
                    level_icon.setBackgroundResource(R.drawable.bg_lecture_level_7);
                    break;
                case 8:
                    level_icon.setBackgroundResource(R.drawable.bg_lecture_level_8);
                    break;
                case 9:
                    level_icon.setBackgroundResource(R.drawable.bg_lecture_level_9);
                    break;
                case 10:
                    level_icon.setBackgroundResource(R.drawable.bg_lecture_level_10);
                    break;
            }
        } else {
            level_icon.setVisibility(View.GONE);
        }

        // An empty honor description hides level_name; otherwise it shows that text.
        if (TextUtils.isEmpty(bean.getHonorDes())) {
            level_name.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(bean.getHonorDes())) {
            level_name.setVisibility(View.VISIBLE);
            level_name.setText(bean.getHonorDes());
        }
        // An empty like count leaves the previous text in place.
        if (!TextUtils.isEmpty(bean.getLikeNum())) {
            like_num.setText(bean.getLikeNum());
        }
    }

    @Override
    public void onFootViewRefresh() {
        // Footer loads wait until lecrid is known. In the id path this also holds after the code-3
        // callback sets it; the page then goes from 0 to 1 if no refresh ran.
        if (null != lecrid) {
            loadVideo(false);
        }
    }

    @Subscribe
    public void onEventMainThread(EventInfoEdit event) {
        if (TextUtils.isEmpty(id)) {
            loadOwnData();
        } else {
            loadLecture();
        }
    }

    /**
     * A null page is ignored. Otherwise a refresh replaces mListVideo and a footer load appends,
     * with the same page size of 9 as loadVideo.
     */
    public void onListBack(List<InfoDouyinVideo> object, boolean refresh) {
        if (null == object) {
            return;
        }

        video_gird.initRecyclerView(refresh, object, 9);
        if (refresh) {
            mListVideo.clear();
        }
        mListVideo.addAll(object);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Leaves space to the left of and below each grid cell, except that cells whose layout
     * position is a multiple of 3 get no left space. For example, positions 0, 3 and 6 start the
     * rows of the three-column grid and get left = 0.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;
            if (parent.getChildLayoutPosition(view) % 3 == 0) {
                outRect.left = 0;
            }
        }
    }
}
