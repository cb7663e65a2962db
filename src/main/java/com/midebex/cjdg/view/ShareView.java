/*
 * Shows a paged grid of share targets and sends a tapped target to its channel: the QQ, WeChat,
 * WeChat Work or DingTalk shares through ShareUtile, the clipboard, the system chooser, or in-app
 * screens for the forum, colleagues and chat groups. Callers set the content with shareDataConfig
 * and set the flags with setters before the user taps. When isNewUrl is set and
 * UtileUse.isDeppon() is false, a tap first runs two chained requests, getShareId and then
 * getShareUrl, and the returned link replaces url before shareListener dispatches. Results go to
 * an optional ShareResultDialog, and every tap is passed to the LikeClick listener.
 */
package com.midebex.cjdg.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.callback.SaveAndShareCallBack;
import com.midebex.cjdg.cruiseshop.ActivityCruiseChosePeople;
import com.midebex.cjdg.forum.ActivitySendForum;
import com.midebex.cjdg.info.ShareDataId;
import com.midebex.cjdg.info.ShareDataUrl;
import com.midebex.cjdg.msg.huanxin.ActivityHuanxinGroups;
import com.midebex.cjdg.network.ApiUtil;
import com.midebex.cjdg.network.IResponseCall;
import com.midebex.cjdg.util.ShareUtile;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.view.dialog.ShareResultDialog;
import com.hyphenate.easeui.ui.ShareDataInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareView extends FrameLayout implements RecyclerViewItemClickListener {
    private PageGridView<PageGridView.ItemModel> share_pager;
    private View contentView;

    public void setCanShareMoreUser(boolean canShareMoreUser) {
        this.canShareMoreUser = canShareMoreUser;
    }

    private OnShareUrlCallback onShareUrlCallback;

    public void setOnShareUrlCallback(OnShareUrlCallback onShareUrlCallback) {
        this.onShareUrlCallback = onShareUrlCallback;
    }

    public interface OnShareUrlCallback {
        void onGetShareUrl();
        void onShareUrlSuccess();
    }
    private int[] btn_icon = {R.drawable.btn_qq_share, R.drawable.btn_qqzone_share,
            R.drawable.btn_weixin_share, R.drawable.btn_weixinzone_share, R.drawable.btn_forum_share, R.drawable.share_showmore_icon};
    private String[] show_name = {"QQ", "QQ空间", "微信", "微信朋友圈", "社区", "更多"};
    private ShareResultDialog shareResult;
    /**
     * Upper limit on how many entries refreshdata keeps; initData does not apply it, so the first
     * grid shows every entry it builds. The arr_img constructor raises it to 6.
     */
    private int size = 5;
    private String localShareData;
    /**
     * Labels of the share targets. shareTypes and share_logo line up with it by index, and clicks
     * are matched on these label strings, so renaming or reordering one array has to be copied to
     * the other two and to the label checks in the click handler and shareListener.
     */
    private String[] share_name = {"微信好友", "朋友圈","企业微信","钉钉", "QQ好友",  "QQ空间", "同事", "聊天组", "社区", "画报分享", "复制链接", "系统分享"};
    /**
     * Server share type for each label, looked up by the label's index in share_name; for example
     * "QQ好友" is index 4, so it maps to "QQ".
     */
    String[] shareTypes = {"WeChat","WeChat","WxWork","DingDing","QQ","QQ","shopguide","shopguide","shopguide","wb","copy","other"};
    private int[] share_logo = {R.drawable.btn_weixin_share, R.drawable.btn_weixinzone_share, R.drawable.bg_share_qiwei,R.drawable.dingding_logo,
            R.drawable.btn_qq_share, R.drawable.btn_qqzone_share, R.drawable.cjdg_people, R.drawable.cjdg_people,
            R.drawable.btn_forum_share, R.drawable.bg_share_picture_book, R.drawable.bg_share_copy_url, R.drawable.bg_share_system};

    public void setCanShareForum(boolean canShareForum) {
        this.canShareForum = canShareForum;
    }

    //是否可以分享到社区
    public boolean canShareForum = true;
    /**
     * Gates the colleague entry; when false, tapping it only shows a toast.
     */
    public boolean canShareMoreUser = true;
    /**
     * Gates the chat-group entry; when false, shareListener shows a toast and returns before it
     * opens the group list.
     */
    public boolean canShareChatGroup = true;

    /**
     * url is the link that every channel shares. shareListener overwrites it with a fetched link
     * when isNewUrl is set, so later taps start from that link.
     */
    private String url, type, id, relationId, title, content, pic, shareContent;
    private int shareType;

    private static ShareView shareDialog;
    private LikeClick itemClick;
    private boolean shareStatus = false;
    /**
     * When true, taps other than copy-link and picture-book ask the server for a per-share link
     * before sharing, unless UtileUse.isDeppon() returns true.
     */
    private boolean isNewUrl;

    /**
     * Items now shown in the grid. Click positions index into this list, so it must be replaced
     * whenever the grid data is, as initData and refreshdata do.
     */
    List<PageGridView.ItemModel> modelList = new ArrayList<PageGridView.ItemModel>();

    private boolean isDefault = true;

    private Context context;

    private ViewLoading viewLoading;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCanShareChatGroup(boolean canShareChatGroup) {
        this.canShareChatGroup = canShareChatGroup;
    }

    public void setViewLoading(ViewLoading viewLoading) {
        this.viewLoading = viewLoading;
    }

    private String dateType = "3";

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNewUrl(boolean newUrl) {
        isNewUrl = newUrl;
    }

    public void setItemClick(LikeClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Used as the text of chat-group shares in place of content.
     */
    public void setLocalShareData(String localShareData) {
        this.localShareData = localShareData;
    }

    String arr_img[];

    /**
     * Runs the basic constructor first, which inflates the layout and wires the click handling,
     * and only then raises size.
     */
    public ShareView(Context context, String arr_img[], SaveAndShareCallBack callBack) {
        this(context);
        this.arr_img = arr_img;
        size = 6;
        this.callBack = callBack;
    }

    SaveAndShareCallBack callBack;

    /**
     * initView must run before initListener, because initListener finds the grid inside
     * contentView and skips all wiring while contentView is null.
     */
    public ShareView(Context context) {
        super(context);
        this.context = context;
        initView();
        initListener();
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

    public static String CDAOPEOPLE = "超导人员";

    /**
     * Replaces the targets with the given labels and icons; logo needs at least as many entries as
     * name. The list is then cut to the first size entries: with size 5 and eight names, only the
     * first five show. share_name is replaced too, so later share-type lookups use the positions
     * of the new labels.
     */
    public void refreshdata(String name[], int logo[]) {
        List<PageGridView.ItemModel> list = new ArrayList<>();
        for (int x = 0; x < name.length; x++) {
            list.add(new MyIconModel(name[x], logo[x]));
        }
        share_name = name;
        share_logo = logo;
        // Copies the sublist so that modelList is its own list rather than a view of the longer
        // one.
        list = new ArrayList<>(list.subList(0, Math.min(size, list.size())));
        modelList = list;
        share_pager.refreshData(list);
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    /**
     * First of the two chained requests: it registers an article share of the given type for
     * relationId. When the reply carries a data object, its share id goes on to getShareUrl. A
     * null reply, a missing data object or a failed request instead dispatches with an empty link,
     * so shareListener keeps the current url, and it stops the loading view.
     */
    private void getShareId(String shareType, final int position){
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "article");
        params.put("contentId", relationId);
        params.put("shareType",shareType);
        ApiUtil.getData(MyConst.DOMAIN, MyConst.URI.Main.SHAREADD, params, context, ShareDataId.class, new IResponseCall<ShareDataId>() {
            @Override
            public void onSuccess(ShareDataId data) {
                if (data==null){
                    shareListener(position,"");
                    if (viewLoading != null) {
                        viewLoading.stop();
                    }
                }else {
                    try {
                        if (data.getDataObject()!=null)
                            getShareUrl(data.getDataObject().getShareId(),position);
                        else {
                            shareListener(position,"");
                            if (viewLoading != null) {
                                viewLoading.stop();
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail() {
                if (viewLoading != null) {
                    viewLoading.stop();
                }
                shareListener(position,"");
            }
        });
    }

    /**
     * Second request: asks for the article's share link for this share id and dateType, and hands
     * the returned string to shareListener, which adopts it only when it is non-empty.
     */
    private void getShareUrl(String shareId, final int position){
        Map<String, String> params = new HashMap<String, String>();
        params.put("articleId", relationId);
        params.put("dateType",dateType);
        params.put("shareId",shareId);
        ApiUtil.getData(MyConst.DOMAIN, MyConst.URI.Dynamic.GETARTICLESHAREURL, params, context, ShareDataUrl.class, new IResponseCall<ShareDataUrl>() {
            @Override
            public void onSuccess(ShareDataUrl data) {
                if (data==null){
                    shareListener(position,"");
                    if (viewLoading != null) {
                        viewLoading.stop();
                    }
                }else {
                    try {
                        String shareUrl = data.getDataObject();
                        shareListener(position,shareUrl);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail() {
                if (viewLoading != null) {
                    viewLoading.stop();
                }
                shareListener(position,"");
            }
        });
    }

    private void initView() {
        // Inflated with no parent and then added, so the XML root's layout attributes are not
        // applied against this FrameLayout.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_share_layout, null);

        addView(contentView);
    }

    private void initListener() {
        if (contentView != null) {
            share_pager = (PageGridView<PageGridView.ItemModel>) contentView.findViewById(R.id.share_pager);

            share_pager.setData(initData());

            share_pager.setOnItemClickListener(new PageGridView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    // Resolves the tap by the label at that grid position, not by array index,
                    // because the grid can hold fewer entries than share_name.
                    String name = modelList.get(position).getItemName();
                    // Copy-link and picture-book are handled here and never reach shareListener.
                    if (TextUtils.equals(name, "复制链接")) {

                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the current url; no per-share link is fetched for this entry.
                        ClipData clip = ClipData.newPlainText(null, url);
                        clipboard.setPrimaryClip(clip);
                        ToastUtil.toast(context, "链接已复制，快去粘贴吧");
                    } else if (TextUtils.equals(name, "画报分享")) {
                        ToastUtil.toast(context, "敬请期待");
                    } else {
                        // Only with isNewUrl on and UtileUse.isDeppon() false is a fresh link
                        // requested; shareListener then runs later, from the request callbacks.
                        if(!UtileUse.isDeppon()) {
                            if (isNewUrl) {
                                if (onShareUrlCallback!=null)
                                    onShareUrlCallback.onGetShareUrl();
                                // Turns the tapped label into its server share type through its
                                // index in share_name; for example "朋友圈" is index 1, so it gives
                                // "WeChat".
                                getShareId(shareTypes[Arrays.asList(share_name).indexOf(name)],position);
                            } else {
                                shareListener(position,"");
                            }
                        }else {
                            shareListener(position,"");
                        }
                    }
                    // Runs for every tap, right after dispatch starts, so it can fire before an
                    // asynchronous link request has finished.
                    if (itemClick != null) {
                        itemClick.onClickListener(position);
                    }
                }
            });
        }
    }

    /**
     * Builds the default grid from share_name and share_logo but skips the WeChat Work entry, so
     * grid positions after it are one lower than array indices: "钉钉" is array index 3 but grid
     * position 2.
     */
    private List<PageGridView.ItemModel> initData() {
        List<PageGridView.ItemModel> list = new ArrayList<>();
        for (int i = 0; i < share_logo.length; i++) {
            if(!TextUtils.equals(share_name[i],"企业微信")) {
                list.add(new MyIconModel(share_name[i], share_logo[i]));
            }
        }
        modelList = list;
        return list;
    }

    public void shareDataConfig(String title, String content, String pic, String url) {
        this.title = title;
        this.content = content;
        this.pic = pic;
        this.url = url;
    }

    /**
     * Returns early when the share URL is empty, which keeps every previously set value.
     */
    public void shareDataConfig(ShareDataInfo sdInfo) {
        if (TextUtil.isEmpty(sdInfo.getShareUrl()))
            return;
        this.title = sdInfo.getTitle();
        this.content = sdInfo.getContent();
        this.pic = sdInfo.getIconUrl();
        this.url = sdInfo.getShareUrl();
    }


    /**
     * Same as the four-argument form, and also sets the dialog that receives share results.
     */
    public void shareDataConfig(String title, String content, String pic, String url, ShareResultDialog shareResultDialog) {
        this.title = title;
        this.content = content;
        this.pic = pic;
        this.url = url;
        this.shareResult = shareResultDialog;
    }

    /**
     * Forwards RecyclerViewItemClickListener clicks to itemClick when one is set.
     */
    @Override
    public void OnItemClickListener(int position) {
        if (itemClick != null)
            itemClick.onClickListener(position);
    }

    /**
     * Uses shareUrl as url only when isNewUrl is set and the string is non-empty; otherwise the
     * url set earlier is shared. It then picks the branch by the label at position in modelList,
     * and a label matching no branch does nothing. SDK shares report success with the type that
     * ShareUtile passes back, while the forum and chat-group branches report the fixed types 1 and
     * 2.
     */
    private void shareListener(int position, String shareUrl) {
        if (isNewUrl && !TextUtil.isEmpty(shareUrl)){
            url = shareUrl;
            if (onShareUrlCallback!=null)
                onShareUrlCallback.onShareUrlSuccess();
            Log.e("shareUrl",url);
        }

        String name = modelList.get(position).getItemName();
        if ("QQ好友".equals(name)) {
            // The SDK shares cast the view's context, so the view must be created with an
            // Activity.
            ShareUtile.getInstence().share((Activity) context, title, content, pic, url, SHARE_MEDIA.QQ, new ShareUtile.ShareResult() {
                @Override
                public void shareSuccess(int shareType) {
                    if (shareResult != null)
                        shareResult.shareSuccess(shareType);
                }

            });

        } else if ("QQ空间".equals(name)) {
            ShareUtile.getInstence().share((Activity) context, title, content, pic, url, SHARE_MEDIA.QZONE, new ShareUtile.ShareResult() {
                @Override
                public void shareSuccess(int shareType) {
                    if (shareResult != null)
                        shareResult.shareSuccess(shareType);
                }
            });
        } else if ("微信好友".equals(name)) {
            ShareUtile.getInstence().share((Activity) context, title, content, pic, url, SHARE_MEDIA.WEIXIN, new ShareUtile.ShareResult() {
                @Override
                public void shareSuccess(int shareType) {
                    if (shareResult != null)
                        shareResult.shareSuccess(shareType);
                }
            });
        } else if ("朋友圈".equals(name)) {
            ShareUtile.getInstence().share((Activity) context, title, content, pic, url, SHARE_MEDIA.WEIXIN_CIRCLE, new ShareUtile.ShareResult() {
                @Override
                public void shareSuccess(int shareType) {
                    if (shareResult != null)
                        shareResult.shareSuccess(shareType);
                }
            });
        } else if ("企业微信".equals(name)){
            ShareUtile.getInstence().share((Activity) context, title, content, pic, url, SHARE_MEDIA.WXWORK, new ShareUtile.ShareResult() {
                @Override
                public void shareSuccess(int shareType) {
                    if (shareResult != null)
                        shareResult.shareSuccess(shareType);
                }
            });
        } else if ("社区".equals(name)) {
            if (canShareForum) {
                shareForum();
            } else ToastUtil.toast(context, "此模块不支持分享到社区");
        } else if ("系统分享".equals(name)) {
            // The system chooser gets the current url, fetched or not.
            moreShare(url);
        } else if ("同事".equals(name)) {
            if (canShareMoreUser) {
                Intent intent = new Intent(context, ActivityCruiseChosePeople.class);
                intent.putExtra("title", title);
                intent.putExtra("content", content);
                intent.putExtra("pic", pic);
                intent.putExtra("url", url);
                context.startActivity(intent);
            } else ToastUtil.toast(context, "此模块不支持分享到超导人员");

        } else if (TextUtil.getContent(context, R.string.dingding).equals(name)) {
            ShareUtile.getInstence().share((Activity) context, title, content, pic, url, SHARE_MEDIA.DINGTALK, new ShareUtile.ShareResult() {
                @Override
                public void shareSuccess(int shareType) {
                    if (shareResult != null)
                        shareResult.shareSuccess(shareType);
                }
            });
        } else if (TextUtil.getContent(context, R.string.chat_group).equals(name)) {
            if (!canShareChatGroup){
                ToastUtil.toast(context,"此模块不支持分享到聊天组");
                return;
            }
            Intent toGroupsActivity = new Intent(context,ActivityHuanxinGroups.class);
            ShareDataInfo shareData = new ShareDataInfo();
            // The chat-group card takes localShareData as its text, not content, and adds
            // "&inApp=0" to the shared link.
            shareData.setContent(localShareData);
            shareData.setIconUrl(pic);
            shareData.setShareUrl(url+"&inApp=0");
            shareData.setTitle(title);
            toGroupsActivity.putExtra("sharedata",shareData);
            toGroupsActivity.putExtra("chatType", 2);

            // Success is reported before the group list opens, whether or not a group is then
            // chosen.
            if (shareResult != null)
                shareResult.shareSuccess(2);
            context.startActivity(toGroupsActivity);
        }

    }

    private void moreShare(String shareUrl) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The text is the title followed straight by the link, with no separator.
        shareIntent.putExtra(Intent.EXTRA_TEXT, title + shareUrl);
        context.startActivity(Intent.createChooser(shareIntent, "分享到"));
    }

    /***
     * 添加分享到社区帖子
     */
    private void shareForum() {
        // The forum post gets relationId, shareContent, pic and shareType, not url, and success
        // type 1 is reported as soon as the screen is started.
        Intent sendForum = new Intent(context, ActivitySendForum.class);
        sendForum.putExtra("relationId", relationId);
        sendForum.putExtra("shareContent", shareContent);
        sendForum.putExtra("sharePic", pic);
        sendForum.putExtra("shareType", shareType);

        context.startActivity(sendForum);
        if (shareResult!=null)
            shareResult.shareSuccess(1);
    }

    public void ShareResult(ShareResultDialog shareResult) {
        this.shareResult = shareResult;
    }

    public void setShareStatus(boolean shareStatus) {
        this.shareStatus = shareStatus;
    }

    public boolean isShareStatus() {
        return shareStatus;
    }
}
