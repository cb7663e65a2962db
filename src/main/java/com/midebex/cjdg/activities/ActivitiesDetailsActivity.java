/*
 * Shows one activity's details and its paged comment thread. It also lets the user like the
 * activity, post top-level comments with up to five images, and reply to single comments. initView
 * reads the activity id from the intent and starts TaskGetActivityInfo and TaskGetTopicList. Their
 * results come back through onActBack and onCommentListBack, which fill the header views and the
 * shared list that the adapter shows. Several places share the paging state page_num, totle_page
 * and order: the pull-to-refresh callbacks, the menu dialog, the jump dialog and the post
 * callbacks. Order 1 pages forward from page 1, and order 2 pages backward from the last page.
 * canReplay throttles sending: a send clears it, and it comes back ten seconds after a post
 * callback, or at once if an image upload fails.
 */
package com.midebex.cjdg.activities;

import com.midebex.cjdg.info.GoldBackInfo;
import com.midebex.cjdg.info.InfoActivities;
import com.midebex.cjdg.info.InfoReplay;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.base.ShareUtile;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.forum.Froum_message_activity;
import com.midebex.cjdg.shopercenter.ActivityWebShow;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.UtileUse;
import com.midebex.cjdg.task.view.BaseWebview;
import com.midebex.cjdg.task.view.MyCircleImageView;
import com.midebex.cjdg.task.view.MyListview;
import com.midebex.cjdg.task.view.PullToRefreshView;
import com.midebex.cjdg.task.view.dialog.DialogClickImp;
import com.midebex.cjdg.task.view.dialog.DialogStyle;
import com.midebex.cjdg.task.view.dialog.ShowPhotoDialog;
import com.photoselector.model.PhotoModel;
import com.qiniu.auth.JSONObjectRet;
import com.qiniu.io.IO;
import com.qiniu.io.PutExtra;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONObject;

public class ActivitiesDetailsActivity extends MyActivity implements FileManager.FileManagerCallback, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    /** 主要通过activity_details_adtivities.xml来设置界面视图。 */
    @Override
    public void setContent() {
        setContentView(R.layout.activity_details_adtivities);
        // title is inherited from MyActivity and is set after the layout is inflated.
        title = "活动详情";
    }

    /**
     * Fields marked ViewInject are bound to layout views by the afinal framework; those with click
     * = "onClick" send their clicks to onClick below.
     */
    @ViewInject(id = R.id.main_pull_refresh_view)
    PullToRefreshView mPullToRefreshView;
    @ViewInject(id = R.id.multilevel_list)
    MyListview multilevel_list;
    @ViewInject(id = R.id.loading_view)
    View_Loading loading_view;

    @ViewInject(id = R.id.head_icon, click = "onClick")
    MyCircleImageView head_icon;
    @ViewInject(id = R.id.creator_name)
    TextView creator_name;

    @ViewInject(id = R.id.act_title)
    TextView act_title;

    @ViewInject(id = R.id.published_time)
    TextView published_time;
    @ViewInject(id = R.id.content_webview)
    BaseWebview content_webview;

    @ViewInject(id = R.id.praise_linear, click = "onClick")
    LinearLayout praise_linear;
    @ViewInject(id = R.id.praise_img)
    ImageView praise_img;
    @ViewInject(id = R.id.praise_nums)
    TextView praise_nums;

    @ViewInject(id = R.id.comments_linear, click = "onClick")
    LinearLayout comments_linear;
    @ViewInject(id = R.id.comments_nums)
    TextView comments_nums;

    @ViewInject(id = R.id.act_scrollview)
    ScrollView act_scrollview;

    /**
     * Top-level comments on screen. The adapter gets this same list instance, so code changes it
     * in place and then calls notifyDataSetChanged instead of replacing it.
     */
    List<InfoTopic> list = new ArrayList<InfoTopic>();
    AdapterActivitiesDetails adapter;

    @ViewInject(id = R.id.bottom_praise)
    LinearLayout bottom_praise;

    @ViewInject(id = R.id.re_show_more, click = "onClick")
    RelativeLayout re_show_more;
    @ViewInject(id = R.id.cover_img)
    ImageView cover_img;
    @ViewInject(id = R.id.intro_img)
    ImageView intro_img;
    @ViewInject(id = R.id.into_text)
    TextView into_text;
    static String videoImg = "http://media.example/img_video.png";
    /**
     * Used as the share thumbnail for link-type and other non-video material.
     */
    static String linkImg = "http://media.example/img_link.png";
    @ViewInject(id = R.id.feedback_bottom)
    LinearLayout feedback_bottom;
    @ViewInject(id = R.id.replay_ed, click = "onClick")
    EditText replay_ed;
    @ViewInject(id = R.id.replay_other, click = "onClick")
    Button replay_other;
    @ViewInject(id = R.id.replay_send, click = "onClick")
    Button replay_send;
    @ViewInject(id = R.id.horListView)
    GridView horListView;
    /**
     * Local file paths of images picked for the next top-level comment. The grid click handler
     * keeps it at five or fewer, and initPiclist clears it after each post.
     */
    List<String> list_pic = new ArrayList<String>();
    HorizontalAdapter horAdapter;

    /**
     * Camera target file, created just before the photo dialog opens; onActivityResult reads it
     * for request 10002.
     */
    public File pic_file;
    ShowPhotoDialog dialog;
    @ViewInject(id = R.id.show_img_list)
    LinearLayout show_img_list;
    @ViewInject(id = R.id.title_other_linear, click = "onClick")
    LinearLayout title_other_linear;

    /**
     * Index in list of the comment being replied to; when isComment is true, a send uses it to
     * pick the parent replyId.
     */
    public int comments_postion = 0;
    public boolean isComment = false;
    private String actId;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        list.clear();
        actId = getIntent().getStringExtra("actId");
        // An actId of "0" means there is nothing to show, so the screen toasts and closes. A
        // missing extra gives null, which is not "0", so loading still goes ahead.
        if (!"0".equals(actId)) {
            mPullToRefreshView.setOnFooterRefreshListener(this);
            mPullToRefreshView.setOnHeaderRefreshListener(this);
            mPullToRefreshView.setEnablePullLoadMoreDataStatus(true);
            mPullToRefreshView.setEnablePullTorefresh(true);
            horAdapter = new HorizontalAdapter(mcontext, list_pic);
            horListView.setAdapter(horAdapter);
            horListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Cell 0 is the add-image cell, and the other cells map to list_pic index
                    // position - 1. For example, tapping cell 3 opens the viewer at image 2 of the
                    // full path array.
                    if (position > 0) {
                        // 查看
                        String[] arr = new String[list_pic.size()];
                        for (int i = 0; i < list_pic.size(); i++) {
                            arr[i] = list_pic.get(i);
                        }
                        Intent intent = new Intent(mcontext, ActivityShowImgList.class);
                        intent.putExtra("position", (position - 1));
                        intent.putExtra("fileUrl", arr);
                        startActivity(intent);
                    } else {
                        if (list_pic.size() >= 5) {
                            ToastUtil.toast(mcontext, "最多上传5张图片");
                        } else {
                            // 添加
                            pic_file = ToastUtil.getPicFile();
                            // The dialog gets the slots still free; with 2 images already chosen
                            // it may add 3 more.
                            dialog = new ShowPhotoDialog(R.style.dialog, pic_file, ActivitiesDetailsActivity.this, 5 - list_pic.size());
                            dialog.show();
                        }
                    }
                }
            });
            adapter = new AdapterActivitiesDetails(list, mcontext, this);
            multilevel_list.setAdapter(adapter);
            initPiclist();
            // Any touch on the scroll view closes the reply bar, the keyboard and the image strip.
            // Returning false lets the ScrollView still scroll on the same event.
            act_scrollview.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    disComments();
                    hideSoftware();
                    disImag();
                    return false;
                }
            });
            // Focusing the text box hides the image strip, so the keyboard and the picker grid are
            // not shown at once.
            replay_ed.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        disImag();
                    }
                }
            });
            loading_view.load();
            // Both tasks start together. The activity header and page 1 of the comments arrive
            // separately, in either order; needClear is true so the comment list starts fresh.
            new TaskGetActivityInfo(this, actId).execute();
            new TaskGetTopicList("1", actId, this, true, false, "1").execute();
        } else {
            ToastUtil.toast(mcontext, "没有数据");
            finish();
        }
    }

    /**
     * Hides the image strip and sets the image-toggle button back to its unselected background.
     */
    public void disImag() {
        show_img_list.setVisibility(View.GONE);
        replay_other.setBackgroundResource(R.drawable.feedback_other_select);
    }

    /**
     * isSecond marks a reply to a comment. Those are sent by TaskAddBbsReply with no image
     * argument, so the image button and strip are hidden; top-level comments show the button.
     */
    public void showComments(boolean isSecond) {
        bottom_praise.setVisibility(View.GONE);
        feedback_bottom.setVisibility(View.VISIBLE);
        if (isSecond) {
            replay_other.setVisibility(View.GONE);
            show_img_list.setVisibility(View.GONE);
        } else {
            replay_other.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns to the like/comment bar and drops the draft text. It also resets isComment, so the
     * next send posts a top-level comment unless a reply is chosen again.
     */
    public void disComments() {
        replay_other.setBackgroundResource(R.drawable.feedback_other_select);
        bottom_praise.setVisibility(View.VISIBLE);
        feedback_bottom.setVisibility(View.GONE);
        replay_ed.setText("");
        show_img_list.setVisibility(View.GONE);
        isComment = false;
    }

    public void hideSoftware() {
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only hides the keyboard when a focused view with a window token exists; otherwise there
        // is nothing to hide from.
        if (this.getCurrentFocus() != null && this.getCurrentFocus().getApplicationWindowToken() != null)
            im.hideSoftInputFromWindow(this.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void showImgList() {
        hideSoftware();
        replay_other.setBackgroundResource(R.drawable.feedback_other);
        show_img_list.setVisibility(View.VISIBLE);
    }

    @SuppressLint("NewApi")
    public void onActBack(InfoActivities result) {
        loading_view.stop();
        if (result != null) {
            activities = result;
            praise_nums.setText(result.getLikeCnt() + "");
            comments_nums.setText(result.getReplyCnt() + "");
            // Only sets the red icon for a liked activity; the not-liked icon comes from the
            // layout.
            if (result.getIsLike() == 1) {
                praise_img.setBackgroundResource(R.drawable.froum_xihua_red);
            }
            if (result.getCreateUserHeardPic() != null && result.getCreateUserHeardPic().length() > 0) {
                BitmapManager.getFinalBitmap(mcontext).display(head_icon, FileManager.getPublicURL(result.getCreateUserHeardPic(), FileManager.Type.img_head));
            } else {
                head_icon.setImageResource(R.drawable.grzl_touxiang);
            }
            creator_name.setText(result.getCreatorName());
            act_title.setText(result.getActTitle());
            published_time.setText(UtileUse.getFromNow(result.getPubTime()));
            // The content is loaded into the web view for every type; for video and link material
            // the view is then hidden.
            content_webview.loadText(result.getCont());
            // Material type 0 is a video: a cover with a thumbnail built from the content key,
            // plus the intro. Type 2 is a link with a fixed cover. Any other type shows the HTML
            // content in the web view.
            if (result.getMaterialType() == 0) {
                re_show_more.setVisibility(View.VISIBLE);
                cover_img.setBackgroundResource(R.drawable.img_video);
                BitmapManager.getFinalBitmap(mcontext).display(intro_img,
                FileManager.getPublicURL("http://video.example/" + result.getCont(), FileManager.Type.img_video));
                into_text.setText(result.getIntro());
                content_webview.setVisibility(View.GONE);
            } else if (result.getMaterialType() == 2) {
                re_show_more.setVisibility(View.VISIBLE);
                content_webview.setVisibility(View.GONE);
                cover_img.setBackgroundResource(R.drawable.img_link);
                into_text.setText(result.getIntro());
            } else {
                re_show_more.setVisibility(View.GONE);
                content_webview.setVisibility(View.VISIBLE);
            }
        } else {
            finish();
        }
    }

    /**
     * Number of comment pages, at 10 comments per page. It comes from the total count carried on
     * the first comment of the last non-empty response.
     */
    int totle_page = 0;

    /**
     * Handles every top-level comment load: refresh, load-more, jump and reloads after posting.
     * Both refresh spinners stop whatever the outcome.
     */
    public void onCommentListBack(List<InfoTopic> result, boolean needClear, boolean isJump) {
        loading_view.stop();
        mPullToRefreshView.onHeaderRefreshComplete();
        mPullToRefreshView.onFooterRefreshComplete();
        hideSoftware();
        if (result != null) {
            if (result.size() > 0) {
                if (activities != null) {
                    activities.setReplyCnt(result.get(0).getTotleCount());
                }
                comments_nums.setText(result.get(0).getTotleCount() + "");
                // 每页10条
                totle_page = result.get(0).getTotleCount() / 10;
                int digit = result.get(0).getTotleCount() % 10;
                if (digit > 0) {
                    totle_page += 1;
                }
            }
            // A full reload resets page_num: order 2 starts on the last page and order 1 on page
            // 1. A jump keeps the page that jumpTo already set.
            if (needClear) {
                if (!isJump) {
                    if (order == 2)
                        page_num = totle_page;
                    else
                        page_num = 1;
                }
                list.clear();
            }
            if (result.size() > 0) {
                // Collects comments already in the list whose replyId comes back again, so that
                // reloading a page, for example after posting, replaces them instead of showing
                // them twice.
                List<InfoTopic> temp = new ArrayList<InfoTopic>();
                for (InfoTopic infoTopics : result) {
                    for (InfoTopic infoT : list) {
                        if (infoTopics.getReplyId().equals(infoT.getReplyId()))
                            temp.add(infoT);
                    }
                }
                // In reverse order with overlap, the reloaded page is put at the top. In forward
                // order, matches are removed and the page is appended. In reverse order with no
                // overlap, the page is appended as older comments.
                if (temp.size() > 0 && order == 2) {
                    list.removeAll(temp);
                    list.addAll(0, (result));
                } else if (order == 1) {
                    list.removeAll(temp);
                    list.addAll((result));
                } else {
                    list.addAll((result));
                }
                adapter.notifyDataSetChanged();
                // A full page of 10 means more may follow, so load-more is turned on again.
                if (result.size() >= 10) {
                    mPullToRefreshView.setEnablePullLoadMoreDataStatus(true);
                }
            } else {
                // An empty or failed load-more undoes the page step taken in onFooterRefresh.
                // Order 1 had moved up, so it goes back down; order 2 had moved down, so it goes
                // back up.
                if (!needClear) {
                    ToastUtil.toast(mcontext, getResources().getString(R.string.comont_no_more));
                    if (order == 1) {
                        page_num--;
                    } else {
                        page_num++;
                    }
                }
            }
        } else {
            if (!needClear) {
                if (order == 1) {
                    page_num--;
                } else {
                    page_num++;
                }
            }
        }
    }

    /**
     * Time in milliseconds, 10 seconds, before sending is allowed again after a post callback.
     */
    int waitLong = 10000;
    Handler handler = new Handler();
    boolean canReplay = true;

    /**
     * Runs after a top-level comment post. The send lock is lifted 10 seconds later whether or not
     * the post worked, and the picked images are cleared at once.
     */
    public void addCommentBack(GoldBackInfo info) {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                canReplay = true;
            }
        }, waitLong);
        initPiclist();
        if (info != null) {
            // A new comment lands on the last page, so in order 1 the current page is reloaded
            // only when the user is on or past the last known page. In order 2 the last known page
            // is reloaded. needClear is false, so the results merge through the replyId check.
            if (order == 1 && page_num >= totle_page) {
                new TaskGetTopicList(page_num + "", actId, this, false, false, order + "").execute();
            } else if (order == 2) {
                new TaskGetTopicList(totle_page + "", actId, this, false, false, order + "").execute();
            } else {
                loading_view.stop();
            }
            hideSoftware();
            disComments();
            ToastUtil.toast(mcontext, "评论成功");
            // A positive status is taken as the user's new gold total, and a non-empty value text
            // is shown in the reward dialog.
            if (info.getStatus() > 0)
                UserManager.getUser().setGold(info.getStatus());
            if (info.getValue() != null && info.getValue().length() > 0)
                showGoldDia(info.getValue());
        } else {
            loading_view.stop();
        }
    }

    /**
     * Shows reward text in a dialog and colors it with the reddish style from character index 12
     * to the end. setSpan needs the text to be at least 12 characters long.
     */
    public void showGoldDia(String strShow) {
        Dialog dialog = new Dialog(mcontext, R.style.MyDialog2);
        View v = LayoutInflater.from(mcontext).inflate(R.layout.dialog_extra_gold, null);
        TextView extra_gold_tv = (TextView) v.findViewById(R.id.extra_gold_tv);
        SpannableString styledText = new SpannableString(strShow);
        styledText.setSpan(new TextAppearanceSpan(this, R.style.text_color_reddish), 12, strShow.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        extra_gold_tv.setText(styledText);

        dialog.setContentView(v);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Merges a page of second-level replies into the comment at postion. Incoming replies whose
     * replyId is already in that comment's reply list are dropped before the rest are appended.
     */
    public void getFollowBack(int postion, List<InfoReplay> result) {
        if (result != null && list.size() > postion) {
            loading_view.stop();
            list.get(postion).setLoadMore(false);
            List<InfoReplay> temp = new ArrayList<InfoReplay>();
            for (InfoReplay infoReplays : result) {
                for (InfoReplay infoR : list.get(postion).getReplayList()) {
                    if (infoReplays.getReplyId().equals(infoR.getReplyId()))
                        temp.add(infoReplays);
                }
            }
            result.removeAll(temp);
            list.get(postion).getReplayList().addAll((result));
            adapter.notifyDataSetChanged();
        } else {
            // If the load failed or the position is out of range, the comment's second-level page
            // counter goes back one step, but only while it is above 2.
            if (list.size() > postion && list.get(postion).getSeconedPage() > 2) {
                list.get(postion).setSeconedPage(list.get(postion).getSeconedPage() - 1);
            }
            loading_view.stop();
        }
    }

    /**
     * Runs after a reply to a comment. It reloads that comment's current reply page, or page 1
     * when the counter is zero or less; getFollowBack then merges the result.
     */
    public void addSecondCommentBack(GoldBackInfo info) {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                canReplay = true;
            }
        }, waitLong);
        if (info != null) {
            int page = 1;
            if (list.get(comments_postion).getSeconedPage() <= 0) {
                page = 1;
            } else {
                page = list.get(comments_postion).getSeconedPage();
            }
            new TaskGetrReplyList(page + "", list.get(comments_postion).getReplyId(), this, comments_postion).execute();
            ToastUtil.toast(mcontext, "评论成功");
            if (info.getStatus() > 0)
                UserManager.getUser().setGold(info.getStatus());
            hideSoftware();
            disComments();
        } else {
            loading_view.stop();
        }
    }

    @Override
    public void onBackPressed() {
        // While the activity is loaded and the image strip is open, back only closes the strip.
        // Otherwise the web view cache is cleared and the screen closes.
        if (activities != null && show_img_list.getVisibility() == View.VISIBLE) {
            show_img_list.setVisibility(View.GONE);
        } else {
            content_webview.clearCache(true);
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10002 returns from the camera: the photo is kept only if the file has content. A
        // cancelled capture leaves an empty file.
        if (requestCode == 10002) {
            if (ToastUtil.getFileSizes(pic_file) > 0) {
                list_pic.add(pic_file.getAbsolutePath());
                horAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 10003) {
            if (data == null) {
                return;
            }
            Bundle extras = data.getExtras();
            @SuppressWarnings("unchecked")
            List<PhotoModel> photos = (List<PhotoModel>) extras.getSerializable("photos");
            if (photos != null && !photos.isEmpty()) {
                for (int i = 0; i < photos.size(); i++) {
                    list_pic.add(photos.get(i).getOriginalPath());
                }
                horAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Stays null until onActBack succeeds; most click branches check it before use.
     */
    public InfoActivities activities;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Flips the like state and count on screen right away. The server toggle task runs
            // even before the activity data has loaded.
            case R.id.praise_linear:
                if (activities != null) {
                    if (activities.getIsLike() == 0) {
                        activities.setIsLike(1);
                        activities.setLikeCnt(activities.getLikeCnt() + 1);
                        praise_nums.setText(activities.getLikeCnt() + "");
                        praise_img.setBackgroundResource(R.drawable.froum_xihua_red);
                    } else {
                        activities.setIsLike(0);
                        activities.setLikeCnt(activities.getLikeCnt() - 1);
                        praise_nums.setText(activities.getLikeCnt() + "");
                        praise_img.setBackgroundResource(R.drawable.froum_dianzanx);
                    }
                }
                new TaskOrDelBbsFavour(this, actId).execute();
                break;
            case R.id.comments_linear:
                showComments(false);
                break;
            case R.id.replay_other:
                if (show_img_list.getVisibility() == View.VISIBLE) {
                    disImag();
                } else {
                    showImgList();
                }
                break;
            case R.id.replay_ed:
                disImag();
                break;
            // canReplay blocks repeat sends until a post callback lifts it 10 seconds later. A
            // send needs text or at least one image.
            case R.id.replay_send:
                if (canReplay) {
                    str_ed = replay_ed.getText().toString().trim();
                    if (str_ed.length() > 0 || list_pic.size() > 0) {
                        canReplay = false;
                        if (!isComment) {
                            loading_view.load();
                            if (list_pic.size() > 0) {
                                // 有图
                                FileManager.upLoad(this, this);
                            } else {
                                // 无图
                                new TaskAddBbsTopic(this, actId, str_ed, "").execute();
                            }
                        } else {
                            // Reply mode posts under the comment chosen at comments_postion, using
                            // its replyId.
                            loading_view.load();
                            InfoTopic infoTopic = list.get(comments_postion);
                            new TaskAddBbsReply(actId, str_ed, infoTopic.getReplyId(), this).execute();
                        }
                    } else {
                        ToastUtil.toast(mcontext, "不能为空");
                    }
                } else {
                    ToastUtil.toast(mcontext, "您的语速过快，请稍后再试");
                }
                break;
            case R.id.head_icon:
                if (activities == null)
                    break;
                Intent intent1 = new Intent(mcontext, Froum_message_activity.class);
                intent1.putExtra("userid", activities.getCreator() + "");
                startActivity(intent1);
                break;
            // Type 0 opens the video player with the content key; type 2 opens the web page with
            // the content as its address.
            case R.id.re_show_more:
                if (activities.getMaterialType() == 0) {
                    Intent intent = new Intent(this, ActivityPlayVideo.class);
                    intent.putExtra("url", activities.getCont());
                    startActivity(intent);
                } else if (activities.getMaterialType() == 2) {
                    Intent intent = new Intent(mcontext, ActivityWebShow.class);
                    intent.putExtra("name", "活动");
                    intent.putExtra("url", activities.getCont());
                    startActivity(intent);
                }
                break;
            case R.id.title_other_linear:
                String order_str = "";
                // The second menu button is labelled with the order it switches to: while in
                // forward order it offers reverse, and the other way round.
                if (order == 1)
                    order_str = "倒序显示";
                else
                    order_str = "正序显示";
                String showShare = "";
                // Sharing is offered only when the activity allows it and is not video material.
                if (activities != null && activities.getIsShare() == 1 && activities.getMaterialType() != 0) {
                    showShare = "转发";
                }
                new DialogStyle(mcontext, "跳页", order_str, showShare, true, new DialogClickImp() {

                    @Override
                    public void onBtClick(int pos) {
                        if (pos == DialogStyle.POS_BT1) {
                            if (list.size() <= 0) {
                                ToastUtil.toast(mcontext, "没有评论，无法跳页");
                            } else {
                                showJumpDialog();
                            }
                        } else if (pos == DialogStyle.POS_BT2) {
                            // Switching order moves page_num to the new starting page: the last
                            // page for reverse, page 1 for forward. It then starts a header
                            // refresh, which reloads the list from scratch.
                            if (order == 1) {
                                page_num = totle_page;
                                order = 2;
                            } else {
                                page_num = 1;
                                order = 1;
                            }
                            mPullToRefreshView.headerRefreshing();
                        } else if (pos == DialogStyle.POS_BT3) {
                            String intro;
                            // The share text falls back to the title when there is no intro. The
                            // thumbnail and link depend on the material type: a video uses its
                            // thumbnail and video address, and other types use linkImg with the
                            // content or material address.
                            if (UtileUse.notEmpty(activities.getIntro())) {
                                intro = activities.getIntro();
                            } else {
                                intro = activities.getActTitle();
                            }
                            String logo, context;

                            if (activities.getMaterialType() == 0) {// 视频
                                logo = FileManager.getPublicURL("http://video.example/" + activities.getCont(), FileManager.Type.img_video);
                                context = "http://video.example/" + activities.getCont();
                            } else if (activities.getMaterialType() == 2) {
                                logo = linkImg;
                                context = activities.getCont();
                            } else {
                                logo = linkImg;
                                context = activities.getMaterialUrl();
                            }
                            ShareUtile.getInstence().sharedUrl(ActivitiesDetailsActivity.this, context, intro, logo, activities.getActTitle());
                        }
                    }
                }).show();
                break;

            default:
                break;
        }
    }

    /**
     * str_ed keeps the draft text because, with images, the topic is only sent after the last
     * upload finishes; pic_str collects the uploaded image addresses.
     */
    String str_ed, pic_str;
    private int index_upload = 0;

    /**
     * Upload token callback from FileManager.upLoad. It starts the upload chain with an empty
     * address list, at index_upload, which is 0 after initPiclist.
     */
    @Override
    public void toDo(String token, PutExtra extra, Object... params) {
        pic_str = "";
        uploadFile(token, extra);
    }

    /**
     * Uploads list_pic one file at a time under a fresh key per file. Each success appends the
     * file's address to pic_str and calls this method again for the next index. After the last
     * file, the topic is posted with, for three images, "a,b,c".
     */
    public void uploadFile(final String token, final PutExtra extra) {
        final String key = FileManager.getKey();
        if (index_upload < list_pic.size() && list_pic.get(index_upload) != null && list_pic.get(index_upload).length() > 0) {
            File file = new File(list_pic.get(index_upload));
            IO.putFile(token, key, file, extra, new JSONObjectRet() {

                @Override
                public void onFailure(Exception ex) {
                    // A failure resets the chain to the first image and unlocks sending. The
                    // picked images stay, so a new send uploads them all again.
                    loading_view.stop();
                    ToastUtil.toast(mcontext, "图片上传失败");
                    index_upload = 0;
                    canReplay = true;
                }

                @Override
                public void onSuccess(JSONObject obj) {
                    // The progress toast is shown before the index moves forward; for example, the
                    // second of three files shows 2/3.
                    ToastUtil.toast(mcontext, "上传" + (index_upload + 1) + "/" + list_pic.size() + "个文件");
                    String redirect = "http://upload.example/" + key;

                    if (pic_str != null && pic_str.length() > 0) {
                        pic_str = pic_str + "," + redirect;
                    } else {
                        pic_str = redirect;
                    }
                    index_upload++;
                    if (index_upload < list_pic.size()) {
                        uploadFile(token, extra);
                    } else {
                        new TaskAddBbsTopic(ActivitiesDetailsActivity.this, actId, str_ed, pic_str).execute();
                    }
                }

            }, true, mcontext);
        }
    }

    /**
     * Clears the picked images and the upload progress. It runs once at setup and after each
     * top-level post.
     */
    public void initPiclist() {
        list_pic.clear();
        horAdapter.notifyDataSetChanged();
        index_upload = 0;
        disImag();
        pic_str = "";
    }

    /**
     * Current 1-based page of top-level comments; order 2 moves it downward.
     */
    int page_num = 1;
    int jump_page = 1;

    /**
     * In order 2, load-more walks toward page 1; otherwise it moves to the next page. A step to 0
     * is undone with a no-more toast; for example, in order 2 page 1 goes to 0 and is set back to
     * 1.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        if (order == 2) {
            page_num -= 1;
        } else {
            page_num += 1;
        }

        if (page_num <= 0) {
            if (order == 2)
                page_num += 1;
            else
                page_num -= 1;
            ToastUtil.toast(mcontext, getResources().getString(R.string.comont_no_more));
            mPullToRefreshView.onFooterRefreshComplete();
        } else {
            new TaskGetTopicList(page_num + "", actId, this, false, false, order + "").execute();
        }
    }

    /**
     * A header pull always reloads from scratch. Order 2 asks for page "-1" and order 1 for page
     * "1", and onCommentListBack then resets page_num.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        if (order == 2) {
            new TaskGetTopicList("-1", actId, this, true, false, order + "").execute();
        } else {
            new TaskGetTopicList("1", actId, this, true, false, order + "").execute();
        }
    }

    Dialog jumoDialog;
    private EditText page_num_ed;
    private TextView totle_page_tv;

    /**
     * The dialog object is reused, but its content view is inflated again on each call, so the
     * current page/total text is up to date.
     */
    public void showJumpDialog() {
        if (jumoDialog == null) {
            jumoDialog = new Dialog(mcontext, R.style.MyDialog1);
        }
        View v = LayoutInflater.from(mcontext).inflate(R.layout.activity_jump_page, null);
        page_num_ed = (EditText) v.findViewById(R.id.page_num);
        totle_page_tv = (TextView) v.findViewById(R.id.totle_page_tv);
        TextView sure = (TextView) v.findViewById(R.id.sure);
        TextView cancle = (TextView) v.findViewById(R.id.cancle);

        totle_page_tv.setText("当前第" + page_num + "/" + totle_page + "页");

        sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String str_ed = page_num_ed.getText().toString().trim();
                int num = 0;
                // Empty or non-numeric input is refused with a toast and the dialog stays open.
                if (str_ed != null && str_ed.length() > 0 && UtileUse.isNumeric(str_ed)) {
                    num = Integer.parseInt(str_ed);
                } else {
                    if (UtileUse.isNumeric(str_ed)) {
                        ToastUtil.toast(mcontext, "请输入页数");
                    } else {

                        ToastUtil.toast(mcontext, "请输入数字");
                    }
                    return;
                }
                // Only pages 1 to totle_page are accepted; for example, with 3 pages, 0 and 4 are
                // refused.
                if (num <= 0 || num > totle_page) {
                    ToastUtil.toast(mcontext, "输入页数不在范围内");
                } else {

                    jumpTo(num);
                    jumoDialog.cancel();
                }
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                jumoDialog.cancel();
            }
        });
        jumoDialog.setCanceledOnTouchOutside(true);
        jumoDialog.setContentView(v);
        // Dismissing the dialog, by either button or an outside touch, also hides the keyboard
        // opened by the page field.
        jumoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                hideSoftware();
            }
        });
        jumoDialog.show();
    }

    /**
     * Loads the chosen page with needClear and isJump both true, so onCommentListBack clears the
     * list but keeps page_num at the chosen page.
     */
    public void jumpTo(int num) {
        jump_page = num;
        loading_view.load();
        page_num = jump_page;
        new TaskGetTopicList(jump_page + "", actId, this, true, true, order + "").execute();
    }

    /**
     * 1 lists comments forward from page 1, and 2 lists them in reverse from the last page. It is
     * sent to the server as a string in each page request.
     */
    int order = 1;
}
