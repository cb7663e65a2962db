/*
 * Shows a bottom-docked grid of share targets and, when one is tapped, closes itself and sends the
 * configured title, content, picture and URL to that target. The constructor inflates the layout,
 * and onCreate sizes the window to the Activity's screen. onCreate also builds the item list from
 * the parallel name and logo arrays, leaving out targets whose canShare flag is false. A tap
 * position indexes that filtered list, and the item's label picks the branch: link sharing through
 * ShareUtile when a URL is set, plain-text sharing when it is not, or an Intent to the forum,
 * colleague-picker or chat-group screens. Callers set data and flags before the dialog is first
 * shown, and most branches report back through the optional ShareResultDialog.
 */
package com.midebex.cjdg.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.callback.SaveAndShareCallBack;
import com.midebex.cjdg.cruiseshop.ActivityCruiseChosePeople;
import com.midebex.cjdg.forum.ActivitySendForum;
import com.midebex.cjdg.msg.huanxin.ActivityHuanxinGroups;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.ShareUtile;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.view.MyIconModel;
import com.midebex.cjdg.view.PageGridView;
import com.midebex.cjdg.view.PageGridView.ItemModel;
import com.hyphenate.easeui.ui.ShareDataInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享对话框
 */
public class ShareDialog extends Dialog implements RecyclerViewItemClickListener{

    public static String CDAOPEOPLE = "超导人员";
    /**
     * Paged grid found inside contentView; it is filled once in initListener with the filtered
     * list from initData.
     */
    private PageGridView<ItemModel> share_pager;

    private static ShareDialog shareDialog = null;

    private String title;
    private String content;
    private String pic;
    private String url;
    private View contentView;
    private String relationId;
    private String shareContent;
    private int shareType;

    private String localShareData;
    private ShareResultDialog shareResult;
    private String[] show_name = new String[] { "QQ", "QQ空间", "微信", "微信朋友圈", "社区", "更多" };
    private int size = 5;
    /**
     * Drawable for each target, index-aligned with share_name. initData pairs share_logo[i] with
     * share_name[i] while looping over share_logo's length, so share_name needs at least as many
     * entries (both hold 9).
     */
    private int[] share_logo = new int[] { R.drawable.btn_weixin_share, R.drawable.btn_qq_share, R.drawable.cjdg_people, R.drawable.cjdg_people, R.drawable.btn_forum_share, R.drawable.btn_weixinzone_share, R.drawable.dingding_logo, R.drawable.btn_qqzone_share, R.drawable.share_showmore_icon };

    /**
     * These labels are also the routing keys: shareListener and shareText compare the tapped
     * item's name against these literals, so renaming one here stops its branch from matching
     * unless the comparison changes too.
     */
    private String[] share_name = new String[] { "微信好友", "QQ好友", "同事", "聊天组", "社区", "朋友圈", "钉钉", "QQ空间","更多分享" };
    String[] shareTypeString = { "WeChat", "QQ", "shopguide", "shopguide", "shopguide", "WeChat", "other", "QQ","other" };
    /**
     * initData reads these flags when the dialog is created; the 社区, 同事 and 聊天组 branches check
     * their flag again on tap and show a toast when it is off.
     */
    private boolean canShareForum = true;
    private boolean canShareMoreUser = true;
    private boolean canShareChatGroup = true;
    private boolean canShareDingDing = true;
    private boolean canShareMore = true;
    private boolean shareStatus = false;
    /**
     * Kept from the constructor and cast to Activity for window sizing and every ShareUtile call,
     * so the dialog must be built with an Activity context.
     */
    private Context context;
    /**
     * Targets that survived filtering, in display order. Tap positions index this list, not
     * share_name, and initData appends to it without clearing.
     */
    List<ItemModel> itemModels = new ArrayList<>();
    String[] arr_img;
    SaveAndShareCallBack callBack;
    private boolean isDefault = true;

    public void setCanShareMoreUser(boolean canShareMoreUser) {
        this.canShareMoreUser = canShareMoreUser;
    }

    /**
     * Inflates contentView at once so the layout exists before onCreate; window sizing and item
     * building wait until onCreate.
     */
    private ShareDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
    }

    public void setCanShareChatGroup(boolean canShareChatGroup) {
        this.canShareChatGroup = canShareChatGroup;
    }

    public void setLocalShareData(String localShareData) {
        this.localShareData = localShareData;
    }

    public ShareDialog(Context context) {
        this(context, R.style.phone_dialog);
    }

    /**
     * Same setup as the one-argument constructor, then stores the image array and callback and
     * raises size from 5 to 6.
     */
    public ShareDialog(Context context, String[] arr_img, SaveAndShareCallBack callBack) {
        this(context, R.style.phone_dialog);
        this.arr_img = arr_img;
        size = 6;
        this.callBack = callBack;
    }

    public boolean isCanShareDingDing() {
        return canShareDingDing;
    }

    public void setCanShareDingDing(boolean canShareDingDing) {
        this.canShareDingDing = canShareDingDing;
    }

    public boolean isCanShareMore() {
        return canShareMore;
    }

    public void setCanShareMore(boolean canShareMore) {
        this.canShareMore = canShareMore;
    }

    public void setCanShareForum(boolean canShareForum) {
        this.canShareForum = canShareForum;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setShow_name(String[] show_name) {
        this.show_name = show_name;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Sets the window to full screen width and 35% of the longer screen side, docked at the
     * bottom. Portrait 1080×1920 gives a height of 1920×0.35 = 672 (the int cast truncates).
     * Landscape 1920×1080 takes the else branch and also gives 672, so the panel height stays the
     * same on rotation.
     */
    private void initDialogSize(Context context) {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();

        Activity activity = (Activity) context;
        if (CommonUtils.getHeightPixels(activity) > CommonUtils.getWidthPixels(activity))
        {
            wl.height = (int) ((CommonUtils.getHeightPixels(activity)) * 0.35);
            wl.width = CommonUtils.getWidthPixels(activity);
        } else {
            wl.height = (int) ((CommonUtils.getWidthPixels(activity)) * 0.35);
            wl.width = CommonUtils.getWidthPixels(activity);
        }

        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
    }

    /**
     * Runs when the dialog is first shown. Flags that decide which items appear must be set before
     * this point, because initData runs here once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        initDialogSize(context);
        initListener();
    }

    private void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share_layout, null);
    }

    private void initListener() {
        if(contentView!=null){
            share_pager =  contentView.findViewById(R.id.share_pager);
            share_pager .setData(initData());
            // Dismisses before sharing, so the dialog is already gone when a target screen or the
            // system chooser opens.
            share_pager.setOnItemClickListener(position -> {
                dismiss();
                shareListener(position,0);
            });
        }


    }


    /**
     * @desc 初始化数据
     */
    private List<ItemModel> initData() {
        // Keeps each item unless its label matches a target whose flag is false. For example, with
        // canShareForum false, 社区 is skipped and every later item moves one position to the left
        // in itemModels.
        for(int i = 0; i < share_logo.length; i++){
            MyIconModel iconModel = new MyIconModel(share_name[i], share_logo[i]);
            if((canShareForum || !share_name[i].equals("社区"))
                    && (canShareChatGroup || !share_name[i].equals("聊天组"))
                    && (canShareMoreUser || !share_name[i].equals("同事"))
                    && (canShareDingDing || !share_name[i]. equals("钉钉"))
                    && (canShareMore || !share_name[i].equals("更多分享"))
                    )
            itemModels.add(iconModel);
        }
        return itemModels;
    }




    /**
     * Sets all four link fields; a non-empty url sends taps through the link-sharing branches of
     * shareListener.
     */
    public void shareDataConfig(String title, String content, String pic, String url) {

        this.title = title;
        this.content = content;
        this.pic = pic;
        this.url = url;
    }

    /**
     * Sets only content and pic. Title and url keep their earlier values, so if url was never set,
     * taps take the plain-text path.
     */
    public void shareDataConfig(String content, String pic) {
        this.content = content;
        this.pic = pic;
    }


    public void shareDataConfig(ShareDataInfo shareDataInfo)
    {
        // An empty share URL leaves every field untouched, so whatever was configured before stays
        // in place.
        if(TextUtil.isEmpty(shareDataInfo.getShareUrl()))
            return;

        this.title = shareDataInfo.getTitle();
        this.content = shareDataInfo.getContent();
        this.pic = shareDataInfo.getIconUrl();
        this.url = shareDataInfo.getShareUrl();

    }

    /**
     * Same as the four-argument form, and also registers the listener that the share branches
     * report result codes to.
     */
    public void shareDataConfig(String title, String content, String pic, String url, ShareResultDialog shareResult) {

        this.title = title;
        this.content = content;
        this.pic = pic;
        this.url = url;
        this.shareResult = shareResult;
    }

    /**
     * Works like the grid's own listener: dismiss, then share using the position as an index into
     * itemModels.
     */
    @Override
    public void OnItemClickListener(int position) {
        dismiss();
        shareListener(position,1);
    }

    /**
     * Uses plain-text sharing when url is empty; otherwise it matches the tapped item's label
     * against each target. QQ, QZone, WeChat, Moments and DingTalk go through ShareUtile with the
     * full link data and pass its result code on to shareResult when one is set. 钉钉 and 聊天组 are
     * matched against string resources, so those branches only run when the resource text equals
     * the label stored in share_name.
     */
    private void shareListener(int position,int type) {
        if(TextUtil.isEmpty(url)){
            shareText(position);
        }else {
            if ("QQ好友".equals(itemModels.get(position).getItemName())) {
                ShareUtile.getInstence().share((Activity) context, title, content, pic, url,
                        SHARE_MEDIA.QQ, resultCode -> {
                            if (shareResult != null) {
                                shareResult.shareSuccess(resultCode);
                            }
                        });
            } else if ("QQ空间".equals(itemModels.get(position).getItemName())) {
                ShareUtile.getInstence().share((Activity) context, title, content, pic, url,
                        SHARE_MEDIA.QZONE, resultCode -> {
                            if (shareResult != null) {
                                shareResult.shareSuccess(resultCode);
                            }
                        });
            } else if ("微信好友".equals(itemModels.get(position).getItemName())) {
                ShareUtile.getInstence().share((Activity) context, title, content, pic, url,
                        SHARE_MEDIA.WEIXIN, resultCode -> {
                            if (shareResult != null) {
                                shareResult.shareSuccess(resultCode);
                            }
                        });
            } else if ("朋友圈".equals(itemModels.get(position).getItemName())) {
                ShareUtile.getInstence().share((Activity) context, title, content, pic, url,
                        SHARE_MEDIA.WEIXIN_CIRCLE, resultCode -> {
                            if (shareResult != null) {
                                shareResult.shareSuccess(resultCode);
                            }
                        });
            } else if ("社区".equals(itemModels.get(position).getItemName())) {

                // 社区 only appears in the grid when canShareForum was true at onCreate, so the
                // toast is reached only if the flag is turned off afterwards.
                if (canShareForum) {
                    shareForum();
                } else {
                    ToastUtil.toast(context, "此模块不支持分享到社区");
                }
            } else if ("更多分享".equals(itemModels.get(position).getItemName())) {
                // Passes the URL as the text body, so the chooser text is the title followed
                // directly by the URL.
                moreShare(url);
            } else if ("同事".equals(itemModels.get(position).getItemName())) {
                if (canShareMoreUser) {
                    // The colleague picker receives the four share fields as extras under the keys
                    // title, content, pic and url.
                    Intent intent = new Intent(context, ActivityCruiseChosePeople.class);
                    intent.putExtra("title", title);
                    intent.putExtra("content", content);
                    intent.putExtra("pic", pic);
                    intent.putExtra("url", url);
                    context.startActivity(intent);
                } else {
                    ToastUtil.toast(context, "此模块不支持分享到超导人员");
                }
                ShareDialog.this.cancel();
            }
            else if (TextUtil.getContent(context, R.string.dingding).equals(itemModels.get(position).getItemName())) {


                ShareUtile.getInstence().share((Activity) context, title, content, pic, url,
                        SHARE_MEDIA.DINGTALK, new ShareUtile.ShareResult() {
                            @Override
                            public void shareSuccess(int resultCode) {
                                if (shareResult != null) {
                                    shareResult.shareSuccess(resultCode);
                                }
                            }
                        });
            } else if (TextUtil.getContent(context, R.string.chat_group).equals(itemModels.get(position).getItemName())) {

                // Returns early, so no screen starts and no result code is reported.
                if (!canShareChatGroup) {
                    ToastUtil.toast(context, "此模块不支持分享到聊天组");
                    return;
                }
                Intent intent = new Intent(context, ActivityHuanxinGroups.class);
                ShareDataInfo shareInfo = new ShareDataInfo();
                // The chat-group card takes its body from localShareData, not from content, so
                // setLocalShareData must be called for the card to carry text.
                shareInfo.setContent(localShareData);
                shareInfo.setIconUrl(pic);
                // The '&' joins inApp=0 as one more query parameter, so url is expected to already
                // carry a query string.
                shareInfo.setShareUrl(this.url + "&inApp=0");
                shareInfo.setTitle(title);
                intent.putExtra("sharedata", shareInfo);
                intent.putExtra("chatType", 2);
                // Code 2 is reported before the group screen starts, so it marks that the group
                // picker was opened, not that a message was sent.
                if (shareResult != null) {
                    shareResult.shareSuccess(2);
                }
                context.startActivity(intent);
            }
        }

    }


    /**
     * Handles taps when no URL is set. The social targets receive only content through
     * ShareUtile.shareText, 更多分享 puts content after the title in the chooser, and the 社区, 同事, 钉钉
     * and 聊天组 branches follow the same steps as in shareListener.
     */
    private void shareText(int position)
    {
        if ("QQ好友".equals(itemModels.get(position).getItemName())) {
            ShareUtile.getInstence().shareText((Activity) context, content, SHARE_MEDIA.QQ, resultCode -> {
                if (shareResult != null) {
                    shareResult.shareSuccess(resultCode);
                }
            });
        } else if ("QQ空间".equals(itemModels.get(position).getItemName())) {
            ShareUtile.getInstence().shareText((Activity) context, content, SHARE_MEDIA.QZONE, resultCode -> {
                if (shareResult != null) {
                    shareResult.shareSuccess(resultCode);
                }
            });
        } else if ("微信好友".equals(itemModels.get(position).getItemName())) {
            ShareUtile.getInstence().shareText((Activity) context,content, SHARE_MEDIA.WEIXIN, resultCode -> {
                if (shareResult != null) {
                    shareResult.shareSuccess(resultCode);
                }
            });
        } else if ("朋友圈".equals(itemModels.get(position).getItemName())) {
            ShareUtile.getInstence().shareText((Activity) context, content, SHARE_MEDIA.WEIXIN_CIRCLE, resultCode -> {
                if (shareResult != null) {
                    shareResult.shareSuccess(resultCode);
                }
            });
        } else if ("社区".equals(itemModels.get(position).getItemName())) {

            if (canShareForum) {
                shareForum();
            } else {
                ToastUtil.toast(context, "此模块不支持分享到社区");
            }
        } else if ("更多分享".equals(itemModels.get(position).getItemName())) {
            moreShare(content);
        } else if ("同事".equals(itemModels.get(position).getItemName())) {
            if (canShareMoreUser) {
                Intent intent = new Intent(context, ActivityCruiseChosePeople.class);
                intent.putExtra("title", title);
                intent.putExtra("content", content);
                intent.putExtra("pic", pic);
                intent.putExtra("url", url);
                context.startActivity(intent);
            } else {
                ToastUtil.toast(context, "此模块不支持分享到超导人员");
            }
            ShareDialog.this.cancel();
        }
        else if (TextUtil.getContent(context, R.string.dingding).equals(itemModels.get(position).getItemName())) {


            ShareUtile.getInstence().shareText((Activity) context, content, SHARE_MEDIA.DINGTALK, new ShareUtile.ShareResult() {
                @Override
                public void shareSuccess(int resultCode) {
                    if (shareResult != null) {
                        shareResult.shareSuccess(resultCode);
                    }
                }
            });
        } else if (TextUtil.getContent(context, R.string.chat_group).equals(itemModels.get(position).getItemName())) {

            if (!canShareChatGroup) {
                ToastUtil.toast(context, "此模块不支持分享到聊天组");
                return;
            }
            Intent intent = new Intent(context, ActivityHuanxinGroups.class);
            ShareDataInfo shareInfo = new ShareDataInfo();
            shareInfo.setContent(localShareData);
            shareInfo.setIconUrl(pic);
            shareInfo.setShareUrl(this.url + "&inApp=0");
            shareInfo.setTitle(title);
            intent.putExtra("sharedata", shareInfo);
            intent.putExtra("chatType", 2);
            if (shareResult != null) {
                shareResult.shareSuccess(2);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Opens the system chooser for a text/plain ACTION_SEND, with the title and the given text
     * joined without a separator. It acts only when context is a BaseActivity, which gets the
     * outcome under TurnUtile.SHARECODE. Code 1 goes to shareResult as soon as the chooser is
     * launched, before any app is picked; with any other context nothing happens.
     */
    private void moreShare(String content) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, title + content);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivityForResult(Intent.createChooser(intent, "分享到"),
                    TurnUtile.SHARECODE);
            if (shareResult != null) {
                shareResult.shareSuccess(1);
            }
        }
    }

    /**
     * Starts the forum post screen with relationId, shareContent, pic and shareType, then reports
     * code 1. relationId, shareContent and shareType come only from their own setters, not from
     * shareDataConfig.
     */
    private void shareForum() {
        Intent shareIntent = new Intent(context, ActivitySendForum.class);
        shareIntent.putExtra("relationId", relationId);
        shareIntent.putExtra("shareContent", shareContent);
        shareIntent.putExtra("sharePic", pic);
        shareIntent.putExtra("shareType", shareType);
        context.startActivity(shareIntent);
        if (shareResult != null) {
            shareResult.shareSuccess(1);
        }
    }

    /**
     * Registers the listener on its own; it replaces any listener given through the five-argument
     * shareDataConfig.
     */
    public void ShareResult(ShareResultDialog shareResult) {
        this.shareResult = shareResult;
    }

    public void setShareStatus(boolean shareStatus) {
        this.shareStatus = shareStatus;
    }

    public boolean isShareStatus() {
        return shareStatus;
    }

    public void setBtn_icon(int[] btn_icon) {
    }
}
