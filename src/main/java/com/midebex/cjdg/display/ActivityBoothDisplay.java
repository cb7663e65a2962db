/*
 * Lets a reviewer mark up a submitted display photo with good or bad text labels, then rate the
 * photo and submit it. EventBus events drive most of the work, and the activity is registered for
 * them from setContent until onDestroy. A LabelModel event opens the describe-type dialog, and its
 * callbacks open the text bar; the keyboard-state callback then places the label on tag_layout.
 * Zoom events hide the labels unless the image is at its start scale. A rating from the popup
 * opens a commit dialog, a FeedBackType event starts the photo upload, and complete() turns the
 * uploaded key into the feedback request.
 */
package com.midebex.cjdg.display;

import android.content.Intent;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.display.TaskFeedBack.FeedBackType;
import com.midebex.cjdg.info.FeedbackDetail;
import com.midebex.cjdg.label.DisplayScaleModel;
import com.midebex.cjdg.label.LabelModel;
import com.midebex.cjdg.label.PrepareScaleModel;
import com.midebex.cjdg.showphoto.GestureImageView;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.view.KeyboardListenRelativeLayout;
import com.midebex.cjdg.view.PictureTagLayout;
import com.midebex.cjdg.view.PictureTagView;
import com.midebex.cjdg.view.dialog.CallPhoneDialog;
import com.midebex.cjdg.view.dialog.DisplayDescribeTypeDialog;
import com.midebex.cjdg.view.dialog.EditLabelDialog;
import com.midebex.cjdg.view.dialog.LabelCommitDialog;
import com.midebex.cjdg.widget.EvaluatePopWindow;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import io.rong.eventbus.EventBus;
import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONObject;

/**
 * 提交堆头展示的活动页面
 * 
 */

public class ActivityBoothDisplay extends BaseActivity implements EvaluatePopWindow.OnEvaluateListener, KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener
        , DisplayDescribeTypeDialog.DescribeTypeListener, UpCompletionHandler {
    @ViewInject(id = R.id.ask_tell)
    private LinearLayout phone_tell;
    @ViewInject(id = R.id.phone_call)
    private LinearLayout phone_call;
    @ViewInject(id = R.id.title)
    private Toolbar title_view;
    @ViewInject(id = R.id.soft_layout)
    private LinearLayout soft_layout;
    @ViewInject(id = R.id.task_name)
    private TextView task_name;
    @ViewInject(id = R.id.display_uname)
    private TextView display_uname;
    @ViewInject(id = R.id.display_name)
    private TextView display_name;
    @ViewInject(id = R.id.btn_send_msg)
    private Button btn_send_msg;
    @ViewInject(id = R.id.et_face_text_emotion)
    private EditText et_face_text_emotion;
    @ViewInject(id = R.id.booth_img)
    private GestureImageView gestureImageView;
    @ViewInject(id = R.id.tag_layout)
    private PictureTagLayout tag_layout;
    /**
     * Start scale taken from PrepareScaleModel; labels are shown only while the image scale equals
     * it exactly, and it is 0 until that event arrives.
     */
    private float imgScale;
    /**
     * Existing tag opened for editing by a PictureTagView event; btn_send_msg writes the text into
     * it and then clears this reference.
     */
    private PictureTagView pictureTagView;
    private EvaluatePopWindow evaluatePopWindow;
    @ViewInject(id = R.id.delete_label)
    private ImageButton delete_label;
    @ViewInject(id = R.id.coordinator_layout)
    private KeyboardListenRelativeLayout keyboardListenRelativeLayout;
    private EditLabelDialog editLabelDialog;
    private CallPhoneDialog callPhoneDialog;
    /**
     * Position of the label being added, kept from the describe-type callback until the keyboard
     * handler places the tag.
     */
    private LabelModel labelModel;
    private DisplayDescribeTypeDialog displayDescribeTypeDialog;
    /**
     * Snapshot of the PictureTagView children, taken by checkLabel on entering preview; showLabel
     * toggles only these, so tags added later are not covered until the next preview.
     */
    private ArrayList<PictureTagView> list;
    /**
     * Menu kept from onCreateOptionsMenu so that onOptionsItemSelected can swap its single item.
     */
    private Menu menu;
    private DisplayDescribeTypeDialog.DescribeType describeType;
    /**
     * ADDLABEL means the text bar is for a new tag and LOOKLABEL means it is editing an existing
     * one; only ADDLABEL lets the keyboard handler add a tag.
     */
    private LabelStatus labelStatus;
    @ViewInject(id = R.id.img_display)
    private ImageView img_display;
    /**
     * Set by the send button, then read and reset by the keyboard handler, so closing the keyboard
     * without sending adds no tag.
     */
    private boolean isSend;
    private LabelCommitDialog labelCommitDialog;
    private FeedbackDetail feedbackDetail;
    /**
     * Rating of the current upload, kept for complete() to pick the request fields.
     */
    private TaskFeedBack.FeedBackType feedBackType;

    public static enum LabelStatus {
        LOOKLABEL, ADDLABEL
    }

    @Override
    public void setContent() {
        setContentView(R.layout.activity_booth_display);
        // Pairs with the unregister in onDestroy; the onEventMainThread overloads below receive
        // events, with the overload chosen by the event's type.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // -1 is View.NO_ID, the id of a view that has none, which is how the toolbar
            // navigation click wired in initListener arrives here.
            case -1:
                finish();
                break;
            case R.id.delete_label:
                // The dialog is built once and reused on later taps.
                if (editLabelDialog == null) {
                    editLabelDialog = new EditLabelDialog(this);
                    editLabelDialog.show();
                } else {
                    editLabelDialog.show();
                }
                break;
            case R.id.phone_call:
                // Without feedbackDetail there is no phone number, so the tap does nothing.
                if (feedbackDetail != null) {
                    if (callPhoneDialog == null) {
                        callPhoneDialog = new CallPhoneDialog(this);
                    }
                    callPhoneDialog.setTellPho(feedbackDetail.getsTel());
                    callPhoneDialog.show();
                }
                break;
            case R.id.ask_tell:
                if (evaluatePopWindow == null) {
                    evaluatePopWindow = new EvaluatePopWindow(this, this);
                    evaluatePopWindow.showAtLocation(phone_tell,
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    evaluatePopWindow.showAtLocation(phone_tell,
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.btn_send_msg:
                //发送描述添加的内容
                if (TextUtils.isEmpty(et_face_text_emotion.getText().toString())) {
                    ToastUtil.toast(this, "请输入具体的描述");
                    return;
                }
                // Set only when an existing tag was opened for editing; for a new tag, the text
                // stays in the field for the keyboard handler to use.
                if (pictureTagView != null) {
                    pictureTagView.setDescribeInfor(et_face_text_emotion.getText().toString());
                }
                //描述完毕后，不再复用
                pictureTagView = null;
                CommonUtils.closeKeybord(et_face_text_emotion, this);
                // Tells onKeyboardStateChanged that the text was sent rather than abandoned.
                isSend = true;
                break;
            default:
                break;
        }
    }

    public void onEventMainThread(EditLabelDialog editLabelDialog) {
        deleteAllLabel();
    }

    /**
     * Collects the tag views first and removes them in a second pass, because removing inside the
     * index loop would shift later children down and skip every other tag. Children that are not
     * PictureTagView stay, and the delete button is hidden afterwards.
     */
    private void deleteAllLabel() {
        if (tag_layout != null) {
            int labelCount = tag_layout.getChildCount();
            LinkedList<View> arraylist = new LinkedList<View>();
            for (int i = 0; i < labelCount; i++) {
                View view = tag_layout.getChildAt(i);
                if (view != null && view instanceof PictureTagView) {
                    arraylist.add(view);
                }
            }
            Iterator<View> viewIterator = arraylist.iterator();
            View view;
            while (viewIterator.hasNext()) {
                view = viewIterator.next();
                tag_layout.removeView(view);
                viewIterator.remove();
            }
        }
        delete_label.setVisibility(View.GONE);
    }

    /**
     * Every click goes to onClick, which tells the views apart by id.
     */
    private void initListener() {
        keyboardListenRelativeLayout.setOnKeyboardStateChangedListener(this);
        phone_tell.setOnClickListener(this);
        title_view.setNavigationOnClickListener(this);
        phone_call.setOnClickListener(this);
        delete_label.setOnClickListener(this);
        btn_send_msg.setOnClickListener(this);
    }

    @Override
    public void initView() {
        initImgLayout();
        Intent intent = getIntent();
        if (intent != null) {
            // The detail arrives as a Serializable extra keyed by the FeedbackDetail class string;
            // without it, the header texts stay unset and phone_call does nothing.
            feedbackDetail = (FeedbackDetail) intent.getSerializableExtra(FeedbackDetail.class.toString());
            if (feedbackDetail != null) {
                task_name.setText(feedbackDetail.getTaskName());
                display_uname.setText(feedbackDetail.getUserName());
                display_name.setText(feedbackDetail.getOrgName());
                loadingImg(feedbackDetail.getImag());
            }
        }
        setTitle(R.string.tv_text_booth_title);
        initListener();
        CommonUtils.closeKeybord(et_face_text_emotion, this);
    }

    /**
     * Gives tag_layout full width and 65% of the Hight value from the base class, with 100 px top
     * and bottom margins; for example, Hight 1920 gives (int)(1920 × 0.65) = 1248 px.
     */
    private void initImgLayout() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, (int) (Hight * 0.65));
        lp.setMargins(0, 100, 0, 100);
        tag_layout.setLayoutParams(lp);
    }

    private void loadingImg(String imgurl) {
    }

    /**
     * 根据label的位置信息弹出描述类型对话框
     *
     * @param labelModel
     */
    public void onEventMainThread(LabelModel labelModel) {
        // The dialog is created once with this activity as its listener, and it is given the
        // latest LabelModel before each show.
        if (labelModel != null) {
            if (displayDescribeTypeDialog == null) {
                displayDescribeTypeDialog = new DisplayDescribeTypeDialog(this);
                displayDescribeTypeDialog.setDescribeTypeListener(this);
            }
            displayDescribeTypeDialog.setLabelModel(labelModel);
            displayDescribeTypeDialog.show();
        }
    }

    /**
     * Labels stay visible only at the exact start scale: with imgScale 1.0, a scale of 1.5 or 0.8
     * hides them and a return to 1.0 shows them again. The test is exact float equality.
     */
    public void onEventMainThread(DisplayScaleModel displayScaleModel) {
        if (displayScaleModel != null) {
            float scale = displayScaleModel.getScale();
            if (scale > imgScale) {
                showLabel(false);
            } else if (scale == imgScale) {
                showLabel(true);
            } else {
                showLabel(false);
            }
        }
    }

    /**
     * Opening an existing tag loads its text with the cursor at the end and sets LOOKLABEL, so
     * dismissing the keyboard does not add a second tag.
     */
    public void onEventMainThread(PictureTagView pictureTagView) {
        if (pictureTagView != null) {
            this.pictureTagView = pictureTagView;
            soft_layout.setVisibility(View.VISIBLE);
            et_face_text_emotion.requestFocus();
            et_face_text_emotion.setText(pictureTagView.getDescribeInfor());
            et_face_text_emotion.setSelection(pictureTagView.getDescribeInfor().length());
            CommonUtils.openKeybord(et_face_text_emotion, this);
            labelStatus = LabelStatus.LOOKLABEL;
        }
    }

    /**
     * The tag arrives wrapped in a SoftReference; if it has already been cleared, nothing is
     * removed, but the delete button state is still checked again.
     */
    public void onEventMainThread(SoftReference<PictureTagView> sopftpictureTagView) {
        if (sopftpictureTagView != null) {
            PictureTagView pictureTagView = sopftpictureTagView.get();
            if (pictureTagView != null) {
                tag_layout.removeView(pictureTagView);
            }
            closeDeleteBtn();
        }
    }

    /**
     * Hides the delete button when exactly 3 children remain in tag_layout and shows it when there
     * are more than 3; other counts leave it as it is. For example, going from 4 children to 3
     * hides it.
     */
    private void closeDeleteBtn() {
        int tagviewcount = tag_layout.getChildCount();
        if (delete_label.getVisibility() == View.VISIBLE && tagviewcount == 3) {
            delete_label.setVisibility(View.GONE);
        } else if (delete_label.getVisibility() == View.GONE && tagviewcount > 3) {
            delete_label.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the tags keep their place in the layout while hidden.
     */
    private void showLabel(boolean isshow) {
        //判断当前的标签信息
        int viewcount = list.size();
        if (isshow) {
            for (int i = 0; i < viewcount; i++) {
                list.get(i).setVisibility(View.VISIBLE);
            }
        } else {
            if (!isshow) {
                for (int i = 0; i < viewcount; i++) {
                    list.get(i).setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Rebuilds list from the current children, creating the list on first use, so that it matches
     * the tags present at the moment of the call.
     */
    private void checkLabel() {
        int chidlCount = tag_layout.getChildCount();
        if (list != null) {
            list.clear();
        }
        if (list == null) {
            list = new ArrayList<PictureTagView>();
        }
        for (int i = 0; i < chidlCount; i++) {
            View view = tag_layout.getChildAt(i);
            if (view instanceof PictureTagView) {
                list.add((PictureTagView) view);
            }
        }
    }

    public void onEventMainThread(PrepareScaleModel prepareScaleModel) {
        if (prepareScaleModel != null) {
            imgScale = prepareScaleModel.getStartScale();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Id 1 is the only menu item; its title decides the current mode, and the item is cleared
        // and re-added with the other title to flip modes.
        if (1 == item.getItemId()) {
            //监测当前的label没有
            if (item.getTitle().equals("预览")) {
                // Preview mode takes a snapshot of the tags, hides the delete button and
                // img_display, and shows gestureImageView.
                delete_label.setVisibility(View.GONE);
                checkLabel();
                img_display.setVisibility(View.GONE);
                menu.clear();
                menu.add(0, 1, 1, "编辑").setShowAsAction(
                        MenuItem.SHOW_AS_ACTION_IF_ROOM);
                gestureImageView.setVisibility(View.VISIBLE);
            } else if (item.getTitle().equals("编辑")) {
                // Edit mode checks the delete button again from the tag count, shows the snapshot
                // tags and swaps the two image views back.
                closeDeleteBtn();
                menu.clear();
                menu.add(0, 1, 1, "预览").setShowAsAction(
                        MenuItem.SHOW_AS_ACTION_IF_ROOM);
                showLabel(true);
                img_display.setVisibility(View.VISIBLE);
                gestureImageView.setVisibility(View.GONE);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The screen starts in edit mode, so the first item offers 预览.
        this.menu = menu;
        this.menu.add(0, 1, 1, "预览").setShowAsAction(
                MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    public void onEventMainThread(FeedBackType feedBackType) {
        submitFeedbackimg(feedBackType);
    }

    /**
     * The rating is stored before the upload starts, because complete() runs later and needs it;
     * this activity is passed in as the upload's completion handler.
     */
    private void submitFeedbackimg(FeedBackType feedBackType) {
        this.feedBackType = feedBackType;
        TaskSavePic taskSavePic = new TaskSavePic(ActivityBoothDisplay.this, feedBackType, this);
        taskSavePic.execute();
    }

    /**
     * The dialog is built once; later calls only change its rating before showing it again.
     */
    private void showCommitDialog(FeedBackType feedBackType) {
        if (labelCommitDialog == null) {
            labelCommitDialog = new LabelCommitDialog(this, feedBackType);
            labelCommitDialog.setTitle("确定要提交吗？");
            labelCommitDialog.show();
        } else {
            labelCommitDialog.setCommitType(feedBackType);
            labelCommitDialog.show();
        }

    }

    /**
     * Each rating from the popup opens the commit dialog with its matching FeedBackType.
     */
    @Override
    public void OnExcellenceListener() {
        showCommitDialog(FeedBackType.VERYGOOD);
    }

    @Override
    public void OnGoodListener() {
        showCommitDialog(FeedBackType.GOOD);
    }

    @Override
    public void OnWellListener() {
        showCommitDialog(FeedBackType.WELL);
    }

    @Override
    public void onBadListener() {
        showCommitDialog(FeedBackType.BAD);
    }

    /**
     * Runs after the image upload. A null or failed ResponseInfo, or a missing feedbackDetail,
     * stops the loading view. On success, the uploaded key becomes picUrl, and usFlag is "4", "3",
     * "2" or "1" for VERYGOOD, GOOD, WELL or BAD, with isBack "1" only for BAD. On that success
     * path, the loading view is not stopped here.
     */
    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info == null) {
            loading_views.stop();
        } else if (info.isOK()) {
            if (feedbackDetail == null) {
                loading_views.stop();
            } else {
                switch (feedBackType) {
                    case VERYGOOD:
                        Map<String, String> map1 = new HashMap<String, String>();
                        map1.put("usFlag", "4");
                        map1.put("picUrl", key);
                        map1.put("isBack", "0");
                        feedbackInforSubmit(map1);
                        break;
                    case GOOD:
                        Map<String, String> map2 = new HashMap<String, String>();
                        map2.put("usFlag", "3");
                        map2.put("isBack", "0");
                        map2.put("picUrl", key);
                        feedbackInforSubmit(map2);
                        break;
                    case WELL:
                        Map<String, String> map3 = new HashMap<String, String>();
                        map3.put("usFlag", "2");
                        map3.put("isBack", "0");
                        map3.put("picUrl", key);
                        feedbackInforSubmit(map3);
                        break;
                    case BAD:
                        Map<String, String> map4 = new HashMap<String, String>();
                        map4.put("usFlag", "1");
                        map4.put("isBack", "1");
                        map4.put("picUrl", key);
                        feedbackInforSubmit(map4);
                        break;
                    default:
                        break;
                }
            }
        } else {
            loading_views.stop();
            ToastUtil.toast(this, "图片上传失败");
        }
    }

    private void feedbackInforSubmit(Map map) {
        new TaskFeedBack(map, feedbackDetail, this).execute();
    }

    /**
     * State -3 shows the text bar. State -2 adds a tag only in ADDLABEL mode with a good or bad
     * describe type set, a non-empty field and send pressed. It then clears the field, hides the
     * bar and resets isSend in every case.
     */
    @Override
    public void onKeyboardStateChanged(int state) {
        switch (state) {
            case -3:
                soft_layout.setVisibility(View.VISIBLE);
                break;
            case -2:
                if (labelStatus == LabelStatus.ADDLABEL && describeType == DisplayDescribeTypeDialog.DescribeType.BADDESCRIBE &&
                        !TextUtils.isEmpty(et_face_text_emotion.getText()) && isSend) {
                    // The tag is placed at the LabelModel's start position with the bad-label
                    // marker and the typed text, and the delete button appears once a tag exists.
                    tag_layout.addItem(labelModel.getStartX(), labelModel.getStartY()
                            , R.drawable.brand_tag_point_bad_label, et_face_text_emotion.getText().toString());
                    if (delete_label.getVisibility() == View.GONE) {
                        delete_label.setVisibility(View.VISIBLE);
                    }
                } else if (labelStatus == LabelStatus.ADDLABEL && describeType == DisplayDescribeTypeDialog.DescribeType.GOODDESCRIBE &&
                        !TextUtils.isEmpty(et_face_text_emotion.getText()) && isSend) {
                    // Same as the bad-label branch, but with the good-label marker.
                    tag_layout.addItem(labelModel.getStartX(), labelModel.getStartY()
                            , R.drawable.brand_tag_point_good_label, et_face_text_emotion.getText().toString());
                    if (delete_label.getVisibility() == View.GONE) {
                        delete_label.setVisibility(View.VISIBLE);
                    }
                }
                //隐藏软键盘同时隐藏描述的Layout
                et_face_text_emotion.clearFocus();
                et_face_text_emotion.setText("");
                soft_layout.setVisibility(View.GONE);
                // Reset so that a later dismissal without sending adds nothing.
                isSend = false;
                break;
            default:
                break;
        }
    }

    //添加好评的回调
    @Override
    public void okDescribeCallback(LabelModel labelModel, LabelStatus labelStatus, DisplayDescribeTypeDialog.DescribeType describeType) {
        // Stores the position, mode and describe type that the keyboard handler needs, then opens
        // the text bar with the keyboard.
        this.labelModel = labelModel;
        soft_layout.setVisibility(View.VISIBLE);
        this.labelStatus = labelStatus;
        et_face_text_emotion.requestFocus();
        et_face_text_emotion.setSelection(0);
        this.describeType = describeType;
        CommonUtils.openKeybord(et_face_text_emotion, this);
    }

    //添加差评的回调
    @Override
    public void badDescribeCallback(LabelModel labelModel, LabelStatus labelStatus, DisplayDescribeTypeDialog.DescribeType describeType) {
        // Same steps as okDescribeCallback, but also makes the field show the soft keyboard on
        // focus.
        this.labelModel = labelModel;
        soft_layout.setVisibility(View.VISIBLE);
        et_face_text_emotion.requestFocus();
        et_face_text_emotion.setSelection(0);
        et_face_text_emotion.setShowSoftInputOnFocus(true);
        this.describeType = describeType;
        this.labelStatus = labelStatus;
        CommonUtils.openKeybord(et_face_text_emotion, this);
    }
}
