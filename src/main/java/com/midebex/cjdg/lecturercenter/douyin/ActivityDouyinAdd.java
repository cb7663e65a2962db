/*
 * Screen for publishing a short video lecture. The user records or picks a video, enters a title
 * and a description with @-mentions, chooses lecture tags and one content classification, then
 * confirms from the menu to upload. initView starts the content-type and config tasks, and the
 * public onListBack and onConfigBack methods take in the classification list and the
 * required-field settings. The video comes back through onActivityResult and added tags arrive as
 * EventTagAdd events. On confirm, checkData runs first, then uploadData builds a
 * LectureRequestEntity for TaskAddLecture2, whose result reaches responseCallback.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.info.InfoLectureConfig;
import com.midebex.cjdg.info.LectureHistoryTagBean;
import com.midebex.cjdg.info.LectureSearchTagBean;
import com.midebex.cjdg.info.LectureTagBean;
import com.midebex.cjdg.lecturercenter.EventLectureRefresh;
import com.midebex.cjdg.lecturercenter.EventTagAdd;
import com.midebex.cjdg.lecturercenter.LectureImgAddAdapter;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;
import com.midebex.cjdg.lecturercenter.douyin.addmain.FragmentPlayDouyin;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskAddLecture2;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskConfigGetConfig;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskContentType;
import com.midebex.cjdg.main.deppon.consts.DepponConst;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.SoftShowHideOperation;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.dbutil.DbAccountUtil;
import com.midebex.cjdg.util.dbutil.Note;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.view.GroupTagView;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

public class ActivityDouyinAdd extends BaseActivity
    implements IResponseCallback, EditText.OnEditorActionListener, GroupTagView.OnTagButtonSelectedListener {
  private final static int REQUEST_CODE_ASK_PERMISSIONS = 1;
  private List<String> permissionsList = new ArrayList<>();
  private final static String[] permissionsArray = new String[] {
      Manifest.permission.CAMERA};
  /**
   * Request code for the video record screen; onActivityResult reads only results that carry this
   * code.
   */
  public static int CHOOSE_VIDEO_CODE = 1002;
  @ViewInject(id = R.id.add_comment)
  EditText add_comment;
  @ViewInject(id = R.id.video)
  JZVideoPlayerStandard video;

  @ViewInject(id = R.id.list_classification)
  GroupTagView list_classification;
  @ViewInject(click = "onClick", id = R.id.add_video)
  TextView add_video;
  private LectureImgAddAdapter addAdapter;
  @ViewInject(id = R.id.ll_comment)
  LinearLayout ll_comment;

  @ViewInject(id = R.id.recycler_at_list)
  WrapRecyclerView recycler_at_list;



  @ViewInject(id = R.id.red_point_tag)
  TextView red_point_tag;
  @ViewInject(id = R.id.red_point_title)
  TextView red_point_title;

  @ViewInject(id = R.id.red_point_video)
  TextView red_point_video;
  @ViewInject(id = R.id.lecture_tag)
  GroupTagView lecture_tag;

  @ViewInject(id = R.id.title_edit)
  EditText title_edit;
  @ViewInject(id = R.id.info_edit)
  EditText info_edit;
  /**
   * Both come from the record screen's result; videoKey is the required upload key and also builds
   * the preview URL.
   */
  String markVideoPath;
  String videoKey;
  private String sendTitle;
  private String sendContent;
  /**
   * Read from the boolean intent extra "markVideoPath" and passed on to the record screen.
   */
  boolean warterMark;

  @Override
  @SuppressLint("ClickableViewAccessibility")
  public void initView() {
    String tagName = getIntent().getStringExtra("tagName");
    String tagId = getIntent().getStringExtra("tagId");
    EventUtil.register(this);
    // The placeholder tag is added before any other, and every later tag goes in with addFirst, so
    // it stays last. checkData and uploadData rely on that by treating size 1 as no tags and by
    // skipping the last element.
    LectureTagBean newtag = new LectureTagBean();
    newtag.setTagName(getContent(R.string.lable));
    listLectureTag.addFirst(newtag);
    lecture_tag.setGroupTagType(GroupTagView.GroupTagType.LectureTag);
    lecture_tag.setHorizontalSpacing(ViewUtile.dp2px(15, this));
    lecture_tag.requestLayout();
    // addButtons is given the whole list each time, so the tag row is rebuilt after every change.
    lecture_tag.addButtons(listLectureTag);
    lecture_tag.setOnTagButtonSelectedListener(this);
    // A tag passed in by the caller is put ahead of the placeholder.
    if (UtileUse.notEmpty(tagId)) {
      LectureTagBean tag = new LectureTagBean();
      tag.setTagName(tagName);
      tag.setTagId(tagId);
      listLectureTag.addFirst(tag);
      lecture_tag.addButtons(listLectureTag);
    }

    title_edit.setOnEditorActionListener(this);
    info_edit.setOnEditorActionListener(this);
    list_classification.setOnTagButtonSelectedListener(this);

    Intent intent = getIntent();
    if (null != intent) {
      warterMark = intent.getBooleanExtra("markVideoPath", false);

      setTitle(getContent(R.string.text_add_video));
      checkRequiredPermission(ActivityDouyinAdd.this);
      // The loading view stays up until onConfigBack or onListBack stops it.
      loading_views.load(true);
      new TaskContentType(this).start();
      new TaskConfigGetConfig(this).execute();
    }

    // Focusing the description opens the comment panel and moves focus and the keyboard to
    // add_comment, where the text with @-mentions is typed.
    info_edit.setOnFocusChangeListener((v, hasFocus) -> {
      if (hasFocus) {
        ll_comment.setVisibility(View.VISIBLE);
        add_comment.requestFocus();
        add_comment.setFocusableInTouchMode(true);
        TextUtil.showsoftKeyboard(this, add_comment);
      }
    });

    // The mention helper hands back two strings: the first is kept as sendContent for upload, and
    // the second is shown in info_edit.
    atCommonOperation = new AtCommonOperation(add_comment, null,
        (s1, s2) -> {
          sendContent = s1;
          info_edit.setText(s2);
        }, recycler_at_list)
        .setParentView(null)
        .addListern();

    // Done closes the panel and the keyboard; other actions return false and fall through to
    // default handling.
    add_comment.setOnEditorActionListener((view, i, keyEvent) -> {
      if (i == EditorInfo.IME_ACTION_DONE) {
        ll_comment.setVisibility(View.GONE);
        UtileUse.hideSoftKeyboard(this, add_comment);
        return true;
      }
      return false;
    });
    TextUtil.setSoftListern(this, new SoftShowHideOperation() {
      @Override
      public void softShow(int softHeight) {
        // The mention list is shown only while a mention is being requested; hiding the keyboard
        // hides both the list and the panel.
        if(atCommonOperation.getAtRequest()){
          recycler_at_list.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void softHide(int viewSoftHeight) {
        recycler_at_list.setVisibility(View.GONE);
        ll_comment.setVisibility(View.GONE);
      }
    });
  }

  private AtCommonOperation atCommonOperation;


  private void videoSetting(){
    ViewGroup.LayoutParams layoutParams = video.getLayoutParams();
    // The player height is 9/16 of the Width value; for example, 1080 gives 607 by integer
    // division.
    layoutParams.height = Width * 9 / 16;
  }

  private void checkRequiredPermission(final Activity activity) {
    for (String permission : permissionsArray) {
      // Only CAMERA is checked; any that are not granted are collected and requested together.
      if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
        permissionsList.add(permission);
      }
    }

    // When nothing is missing, the player is sized at once; otherwise sizing waits for
    // onRequestPermissionsResult.
    if (permissionsList.size() > 0) {
      ActivityCompat.requestPermissions(activity,
        permissionsList.toArray(new String[permissionsList.size()]),
        REQUEST_CODE_ASK_PERMISSIONS);
    } else {
      //已全部授权
      videoSetting();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CODE_ASK_PERMISSIONS: {
        // Each granted permission sizes the player, and each denied one shows a toast with its
        // name appended.
        for (int index = 0; index < permissions.length; index++) {
          if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
            //授权成功
            videoSetting();
          } else {
            Toast.makeText(this, "2131822824 " + permissions[index], Toast.LENGTH_SHORT).show();
          }
        }
        break;
      }
      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
    // Both title_edit and info_edit report here; returning false leaves the default editor
    // handling in place.
    if (i == EditorInfo.IME_ACTION_UNSPECIFIED) {
      CommonUtils.closeKeybord(title_edit, this);
    }
    return false;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem i) {
    switch (i.getItemId()) {
      case R.id.active_sure:
        // The upload starts only after checkData passes. The loading view stays shown until
        // responseCallback stops it.
        if (checkData()) {
          loading_views.load(true);
          uploadData();
        }
        break;
    }

    return true;
  }

  private boolean checkData() {
    // Config key 1 with value 1 makes the title required; with no key-1 entry an empty title is
    // allowed.
    if (TextUtils.isEmpty(title_edit.getText().toString().trim())) {
      if(config_map.get(1) != null){
        if(config_map.get(1).getConfigValue()==1){
          ToastUtil.toast(this, R.string.text_input_lecture_title);
          return false;
        }
      }
    }

    // A video key is required in every case.
    if (!UtileUse.notEmpty(videoKey)) {
      ToastUtil.toast(this, R.string.tv_text_please_select_a_video_first);
      return false;
    }

    // Size 1 means only the placeholder tag is present, for example after the user removed every
    // chosen tag. Config key 2 with value 1 then makes a tag required.
    if (listLectureTag.size() <= 1) {
      if(config_map.get(2) != null){
        if(config_map.get(2).getConfigValue()==1){
          ToastUtil.toast(this, R.string.text_input_lecture_tag);
          return false;
        }
      }
    }

    return true;
  }

  @Override
  public void setContent() {
    setContentView(R.layout.activity_douyin_add);
  }

  /**
   * A null result stops loading_views and shows upload_failed. A non-empty lecture id is returned
   * with result code 10 under "video_id". An empty id leaves the screen open.
   */
  @Override
  public void responseCallback(int type, Object t) {
    if (t == null) {
      loading_views.stop();
      ToastUtil.toast(this, R.string.upload_failed);
      return;
    }
    // When the screen was opened from a task flow, the publish is recorded as an ISSUE_DOUYIN task
    // entry before the id is checked.
    if (DepponConst.isfromTask) {
      DbAccountUtil.getInstance().insertOrAddDepponTask(this, "ISSUE_DOUYIN");
    }
    String lectureId = (String) t;
    loading_views.stop();
    // The Note event is posted for any non-null result, even one with an empty id.
    EventBus.getDefault().post(new Note());
    if (UtileUse.notEmpty(lectureId)) {
      Intent intent = new Intent();
      intent.putExtra("video_id", lectureId);
      setResult(10, intent);
      EventUtil.sendMessage(new EventLectureRefresh(), this.getClass().getName());
      ToastUtil.toast(this, R.string.text_input_lecture_success);
      finish();
      // The flag is still set, because finish() only schedules the close and does not stop this
      // method.
      FragmentPlayDouyin.needRefresh = true;
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_sure, menu);
    return true;
  }

  private void uploadData() {
    StringBuffer sb = new StringBuffer();
    // Tag ids are joined with commas, and the last element, the placeholder, is skipped. For [A,
    // B, placeholder], i=0 adds "A," and i=1 equals size-2 and adds "B", giving "A,B". With only
    // the placeholder the string stays empty.
    if (listLectureTag.size() > 1) {
      for (int i = 0; i < listLectureTag.size(); i++) {
        if (i == listLectureTag.size() - 2) {
          sb.append(listLectureTag.get(i).getTagId());
        } else if (i < listLectureTag.size() - 2) {
          sb.append(listLectureTag.get(i).getTagId()).append(",");
        }
      }
    }

    LectureRequestEntity entity = new LectureRequestEntity();
    // sendTitle and sendContent take priority over the raw field text when they are not empty.
    entity.setContentTitle(TextUtil.isEmpty(sendTitle)?title_edit.getText().toString():sendTitle);
    entity.setContentType("video");
    entity.setSourceDes(TextUtil.isEmpty(sendContent)?info_edit.getText().toString():sendContent);
    entity.setSourceUrl(videoKey);
    entity.setTagids(sb.toString());
    entity.setWaterVideo(markVideoPath);
    entity.setAtUserIds(atCommonOperation.getAtUserIds());
    // The size check guards an empty classification list, which sends a null type id.
    // select_fenlei is the last tapped classification index.
    entity.setTypeId(
        list_fenlei.size() > select_fenlei ? list_fenlei.get(select_fenlei).getTypeId() : null);

    TaskAddLecture2 task = new TaskAddLecture2();
    task.setEntity(entity);
    task.setiResponseCallback(this);
    task.startTaskPool();
  }

  public String getaaa(Method method) {
    return method.getName();
  }

  @Override
  public void onClick(View v) {
    if (v == add_video) {
      // The selected classification's TypeFor goes to the record screen, or null if no
      // classifications have loaded.
      String TypeFor =
          list_fenlei.size() > select_fenlei ? list_fenlei.get(select_fenlei).getTypeFor() : null;
      TurnUtile.turnVideoRecord(this, 0, 0, CHOOSE_VIDEO_CODE, warterMark, TypeFor);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == CHOOSE_VIDEO_CODE) {
      // videoKey and markVideoPath are stored even when the preview below is skipped because the
      // path or the key is empty.
      if (data != null && data.getExtras() != null) {
        String videoPath = data.getStringExtra("filePath");
        markVideoPath = data.getStringExtra("markVideoPath");
        videoKey = data.getStringExtra("videoKey");
        if (TextUtils.isEmpty(videoPath) || TextUtils.isEmpty(videoKey)) {
        } else {
          // The thumbnail and the player both use the URL built from videoKey. Once the video is
          // set, the add button and its red point are hidden and the classification tags get
          // setItemUnClickClick(true).
          BitmapManager.loadPic(ActivityDouyinAdd.this,
              FileManager.getPublicURL("http://video-cdn.example/" + videoKey, FileManager.Type.img_video_offset0), video.thumbImageView);
          video.setUp("http://video-cdn.example/" + videoKey, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
          add_video.setVisibility(View.GONE);
          red_point_video.setVisibility(View.GONE);
          video.setVisibility(View.VISIBLE);
          list_classification.setItemUnClickClick(true);
        }
      }
    }
    // Other request codes still reach the superclass.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      // While the mention list is visible, the keyboard is kept open, because hiding it runs
      // softHide, which would hide the list the user is tapping.
      if(recycler_at_list.getVisibility() != View.VISIBLE) {
        if (ViewUtile.isShouldHideInput(v, ev)) {
          ViewUtile.hideSoftInput(v.getWindowToken(), ActivityDouyinAdd.this);
        }
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void onBackPressed() {
    // If the video player handles back, the screen stays open; otherwise a confirm dialog decides
    // whether to leave.
    if (JZVideoPlayer.backPress()) {
      JZVideoPlayer.backPress();
      return;
    }
    showFinishDialog();
  }

  private void showFinishDialog() {
    ConfirmDialog dialog = new ConfirmDialog(this,
      getContent(R.string.tv_text_whether_to_give_up), true, new DialogClickImp() {

      @Override
      public void onBtClick(int id) {
        switch (id) {
          // Only CANCLE_CLICK closes the screen. Any other id keeps editing.
          case ConfirmDialog.CANCLE_CLICK:
            finish();
            break;
        }
      }
    });
    dialog.setLeftBtnName(getContent(R.string.tv_text_give_up));
    dialog.setLeftTextColor(R.color.text_blue);

    dialog.setRightBtnName(getContent(R.string.tv_text_continue_editing));
    dialog.setRightTextColor(R.color.text_blue);

    dialog.show();
  }

  /**
   * Tags chosen on another screen arrive here. A history or search tag is converted to a
   * LectureTagBean and put first, which keeps the placeholder last. The history tag wins if both
   * are set.
   */
  @Subscribe
  public void onEventMainThread(EventTagAdd tagEvent) {
    if (tagEvent.getHistoryTagBean() != null) {
      LectureHistoryTagBean bean = tagEvent.getHistoryTagBean();
      LectureTagBean tag = new LectureTagBean();
      tag.setTagName(bean.getTagName());
      tag.setTagId(bean.getTagId());
      listLectureTag.addFirst(tag);
      lecture_tag.addButtons(listLectureTag);
    } else if (tagEvent.getSearchTagBean() != null) {
      LectureSearchTagBean bean = tagEvent.getSearchTagBean();
      LectureTagBean tag = new LectureTagBean();
      tag.setTagName(bean.getTagName());
      tag.setTagId(bean.getTagId());
      listLectureTag.addFirst(tag);
      lecture_tag.addButtons(listLectureTag);
    }
  }

  private LinkedList<LectureTagBean> listLectureTag = new LinkedList<LectureTagBean>();

  @Override
  protected void onDestroy() {
    // Releases the player and undoes the EventBus registration from initView.
    super.onDestroy();
    JZVideoPlayer.releaseAllVideos();
    EventUtil.unregister(this);
  }

  @Override
  public void OnTagButtonSelected(int index, Object obj) {
    if (obj instanceof LectureTagBean) {
      // Tapping the placeholder, matched by its label text, opens tag search; tapping any other
      // tag removes it and rebuilds the row.
      if (getContent(R.string.lable).equals(((LectureTagBean) obj).getTagName())) {
        skipLectureTag();
      } else {
        listLectureTag.remove(obj);
        lecture_tag.addButtons(listLectureTag);
      }
    } else if (obj instanceof InfoFenlei) {
      // Only the index is kept; uploadData and onClick look it up in list_fenlei.
      select_fenlei = index;
    }
  }

  private void skipLectureTag() {
    startActivity(new Intent(this, ActivityDouyinTagSearch.class));
  }

  /**
   * Required-field settings by key: 1 for the title and 2 for tags. A config value of 1 means
   * required and shows the matching red point.
   */
  Map<Integer, InfoLectureConfig> config_map = new HashMap<Integer, InfoLectureConfig>();

  public void onConfigBack(Map<Integer, InfoLectureConfig> list) {
    loading_views.stop();
    // A null map adds nothing, and missing keys make checkData treat the title and tags as
    // optional.
    if (list == null) {
      return;
    }
    config_map.putAll(list);
    if (config_map.get(1)!=null) {
      InfoLectureConfig config = config_map.get(1);
      if (config.getConfigValue() == 1) {
        red_point_title.setVisibility(View.VISIBLE);
      }
    }

    if (config_map.get(2)!=null) {
      InfoLectureConfig config = config_map.get(2);
      if (config.getConfigValue() == 1) {
        red_point_tag.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * A non-null list replaces the classifications and selects the first one; a null list keeps the
   * previous state.
   */
  public void onListBack(List<InfoFenlei> list) {
    loading_views.stop();
    if (list != null) {
      list_classification.addButtons(list);
      select_fenlei = 0;
      list_classification.setCurrentIndex(0);
      list_fenlei.clear();
      list_fenlei.addAll(list);
    }
  }

  int select_fenlei = 0;
  List<InfoFenlei> list_fenlei = new ArrayList<InfoFenlei>();
}
