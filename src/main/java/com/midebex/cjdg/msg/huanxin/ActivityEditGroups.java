/*
 * Form for creating a group with an optional avatar, a required name and a description of up to 40
 * characters. The avatar comes from a picture picker, and the name is edited on a separate screen
 * whose result is written back into tv_group_name. On save, if an avatar path is set, the image is
 * uploaded first with QiNiuUpload, and MyConst.QINIUREN_DOMIN followed by the returned key becomes
 * the avatar URL. Otherwise an empty URL is sent. TaskCreateNewGroups then gets the name,
 * description and URL, and createGroupReturn turns the string code it receives into a toast,
 * closing the screen on the success codes.
 */
package com.midebex.cjdg.msg.huanxin;

import android.content.Intent;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.PhotoModel;
import com.midebex.cjdg.pkactivity.ActivityPKReawrdDescript;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.uploadutil.QiNiuUpload;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.CircleImageView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONObject;

public class ActivityEditGroups extends BaseActivity {

    /**
     * The click attribute routes taps on these views to onClick.
     */
    @ViewInject(click = "onClick",id = R.id.ll_set_head_icon)
    LinearLayout ll_set_head_icon;
    @ViewInject(id = R.id.head_img)
    CircleImageView head_img;
    @ViewInject(click = "onClick",id = R.id.ll_group_name)
    LinearLayout ll_group_name;
    @ViewInject(id = R.id.tv_group_name)
    TextView tv_group_name;
    @ViewInject(click = "onClick",id = R.id.ll_group_note)
    LinearLayout ll_group_note;
    @ViewInject(id = R.id.et_group_descript)
    EditText et_group_descript;
    @ViewInject(click = "onClick", id = R.id.bt_create_save)
    Button bt_create_save;
    @ViewInject(id = R.id.tv_group_node)
    TextView tv_group_node;

    private int chatId;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_edit_groups);
    }

    /**
     * Local path of the chosen picture; null until the picker returns. Whether save uploads an
     * image first depends on this value.
     */
    private String head_pic_path;

    @Override
    public void initView() {
        setTitle(R.string.create_privation_groups);
        et_group_descript.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});  //输入框字数限制
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 10003 carries a PhotoModel list under "photos", and only the first entry is
        // used.
        if (requestCode == 10003 && intent != null) {
            @SuppressWarnings("unchecked")
            List<PhotoModel> photos = (List<PhotoModel>) intent.getExtras().getSerializable("photos");
            if (photos != null && !photos.isEmpty()) {
                head_pic_path = photos.get(0).getOriginalPath();
                BitmapManager.loadPic(this, head_pic_path, head_img);
            }
        } else if (requestCode == 22 && resultCode == 34) {
            // The name screen replies with result code 34, and a "reward" value equal to the
            // literal "null" is ignored.
            if (intent != null && !"null".equals(intent.getStringExtra("reward"))) {
                String reward = intent.getStringExtra("reward").toString();
                tv_group_name.setText(reward);
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_set_head_icon:
                TurnUtile.selectPic(this, 1);
                break;
            case R.id.ll_group_name:
                // Passes the current name, a hint and a limit of 15 characters; request code 22 is
                // matched in onActivityResult.
                Intent intent = new Intent(ActivityEditGroups.this, ActivityPKReawrdDescript.class);
                intent.putExtra("data", tv_group_name.getText().toString());
                intent.putExtra("hint", getContent(R.string.please_enter_a_group_name));
                intent.putExtra("limit", 15);
                startActivityForResult(intent, 22);
                break;
            case R.id.ll_group_note:

                break;
            case R.id.bt_create_save:
                // Stops the save when validation fails; validation only checks the name.
                if (deleteRequestData()) {
                    return;
                }
                if (UtileUse.notEmpty(head_pic_path)) {
                    loading_views.load(true);
                    QiNiuUpload.getInstance().upLoadFile(mcontext,
                            head_pic_path, true, new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info,
                                                     JSONObject res) {
                                    if (info.isOK()) {
                                        // The URL is the domain constant followed by the upload
                                        // key; only the key comes from the upload response.
                                        String fileUrl = MyConst.QINIUREN_DOMIN + key;
                                        new TaskCreateNewGroups(ActivityEditGroups.this, tv_group_name.getText().toString()
                                                , et_group_descript.getText().toString(), fileUrl).execute();
                                    } else {
                                        // runOnUiThread makes the toast and the loading change
                                        // happen on the main thread, whatever thread delivers the
                                        // callback.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.toast(mcontext, getContent(R.string.avator_upload_failed));
                                                loading_views.stop();
                                            }
                                        });
                                    }
                                }
                            });
                } else {
                    // Without an avatar, an empty string is sent as the URL and no loading
                    // indicator is started.
                    new TaskCreateNewGroups(ActivityEditGroups.this, tv_group_name.getText().toString()
                            ,et_group_descript.getText().toString(),"").execute();
                }
                break;
        }
    }

    /**
     * 数据校验
     */
    private boolean deleteRequestData() {
        // Returns true, which blocks the save, only when the group name is empty; the description
        // may be blank.
        if (TextUtil.isEmpty(tv_group_name.getText().toString())) {
            ToastUtil.toast(this, getContent(R.string.please_enter_a_group_name));
            return true;
        }
        return false;
    }

    public void createGroupReturn(String entity) {
        // The loading indicator is stopped before the null check, so a null result ends quietly
        // with no toast.
        loading_views.stop();
        if (entity == null) {
            return;
        }
        if ("103".equals(entity)) {    //该群名已经存在
            ToastUtil.toast(this, getContent(R.string.group_name_already));
        } else if ("101".equals(entity)) { //更改群信息成功
            ToastUtil.toast(this, getContent(R.string.modif_group_info));
            finish();
        } else if ("102".equals(entity)) {  //创建群成功

            ToastUtil.toast(this, getContent(R.string.create_group_success));
            finish();
        } else {
            // Any other code is only logged, and the screen stays open.
            Log.i("EditGroups", "createGroupReturn: " + entity);
        }
    }


}
