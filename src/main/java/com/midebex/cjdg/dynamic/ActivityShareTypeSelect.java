/*
 * Previews a shared article in a disabled web view and docks a ShareView at the bottom, configured
 * from the article passed in the intent. btn_select_type opens ActivityShareSetting for a result.
 * onActivityResult passes the chosen dateType and URL to shareView and updates the validity label.
 * isShare records whether any share item was tapped, and it is returned with result code 23 when
 * the user backs out.
 */
package com.midebex.cjdg.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.SaveAndShareCallBack;
import com.midebex.cjdg.info.InfoArticle;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.view.ShareView;
import com.midebex.cjdg.view.dialog.ShareResultDialog;
import com.midebex.cjdg.view.webview.MyWebView;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 分享页面
 */
public class ActivityShareTypeSelect extends BaseActivity {
    @ViewInject(id = R.id.content_webview)
    MyWebView content_webview;
    @ViewInject(id = R.id.btn_select_type)
    View btn_select_type;
    @ViewInject(id = R.id.content_type_name)
    TextView content_type_name;
    @ViewInject(id = R.id.bottom_share)
    RelativeLayout bottom_share;
    private String type = "article";
    String mShareUrl;
    ShareView shareView;
    private int dateType;
    String articleId;
    String[] shareType = {"WeChat", "QQ", "shopguide", "shopguide", "shopguide", "WeChat", "other", "QQ", "other"};
    /**
     * Set by the share item click listener and reported as isShareSuccess in onBackPressed.
     */
    public boolean isShare = false;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_activity_share_type_select);
    }

    @Override
    public void initView() {
        setTitle("分享");
        Intent intent = getIntent();
        if (intent != null) {
            mShareUrl = intent.getStringExtra("url");
            String[] imgUrls = intent.getStringArrayExtra("img_url");
            InfoArticle article = (InfoArticle) intent.getSerializableExtra("article");
            // The article extra must be present, since its id is read without a null check.
            articleId = article.getArticleId();
            content_webview.setScrollBarStyle(MyWebView.SCROLLBARS_OUTSIDE_OVERLAY);
            content_webview.setOverScrollMode(MyWebView.OVER_SCROLL_NEVER);
            // The preview appends &inApp=0 to the incoming URL, and the view is disabled so it is
            // display only.
            content_webview.loadUrl(mShareUrl + "&inApp=0");
            content_webview.setEnabled(false);
            boolean isNewUrl = intent.getBooleanExtra("isNewUrl", false);
            // Uses the article picture when it is non-empty, otherwise the app's logo_url string.
            String imgUrl = article.getPic() != null && !"".equals(article.getPic()) ? article.getPic() : getResources().getString(R.string.logo_url);
            String sharedIntro = null;
            // The share text falls back to the title when the intro is null or empty.
            if (article.getIntro() != null && article.getIntro().length() > 0) {
                sharedIntro = article.getIntro();
            } else {
                sharedIntro = article.getTitle();
            }
            // With image URLs, the ShareView gets a download callback that drives the loading view
            // and size 7; without them it is built plain with size 6.
            if (imgUrls != null && imgUrls.length > 0) {
                shareView = new ShareView(this, imgUrls, new SaveAndShareCallBack() {

                    @Override
                    public void onLoad(long total, long current) {
                    }

                    @Override
                    public void onDownSuccess() {
                        loading_views.stop();
                    }

                    @Override
                    public void onDownFailed(int errorCode) {
                        loading_views.stop();
                    }

                    @Override
                    public void onStart() {
                        loading_views.load(true);
                    }

                });
                shareView.setSize(7);
            } else {
                shareView = new ShareView(this);
                shareView.setSize(6);
            }
            shareView.setNewUrl(isNewUrl);
            shareView.setViewLoading(loading_views);
            shareView.setItemClick(new LikeClick() {

                @Override
                public void onClickListener(int position) {
                    isShare = true;
                }
            });
            shareView.shareDataConfig(article.getTitle(), sharedIntro, imgUrl, mShareUrl);
            shareView.setShareType(0);
            shareView.setDefault(false);
            shareView.setShareContent(article.getTitle());
            // An empty intro is replaced by four spaces.
            shareView.setLocalShareData(TextUtil.isEmpty(article.getIntro()) ? "    " : article.getIntro());
            shareView.setRelationId(article.getArticleId());
            shareView.ShareResult(new ShareResultDialog() {

                @Override
                public void shareSuccess(int type) {
                }
            });
            shareView.setOnShareUrlCallback(new ShareView.OnShareUrlCallback() {

                @Override
                public void onShareUrlSuccess() {
                    loading_views.stop();
                }

                @Override
                public void onGetShareUrl() {
                    loading_views.load(true);
                }
            });
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottom_share.addView(shareView, params);
            bottom_share.setVisibility(View.VISIBLE);
        }
        btn_select_type.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results from the share-settings request; shareView exists only if the
        // intent was non-null in initView.
        if (data != null && requestCode == ActivityShareSetting.shareTypeResultOk) {
            String shareUrl = data.getStringExtra("shareUrl");
            dateType = data.getIntExtra("dateType", -1);
            shareView.setDateType(dateType + "");
            // An empty URL restores the original mShareUrl and shows permanent validity. Otherwise
            // dateType 1 shows one day, 2 shows seven days, and any other value shows permanent;
            // for example, 2 with a returned URL shows "内容访问7天有效".
            if (TextUtil.isEmpty(shareUrl)) {
                content_type_name.setText("内容访问永久有效");
                shareView.setUrl(mShareUrl);
            } else {
                shareView.setUrl(shareUrl);
                if (dateType == 1) {
                    content_type_name.setText("内容访问1天有效");
                } else if (dateType == 2) {
                    content_type_name.setText("内容访问7天有效");
                } else {
                    content_type_name.setText("内容访问永久有效");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Sends the current dateType, which is 0 until a result sets it, so the settings screen's
        // adapter starts at -1.
        if (v == btn_select_type) {
            Intent intent = new Intent(ActivityShareTypeSelect.this, ActivityShareSetting.class);
            intent.putExtra("articleId", articleId);
            intent.putExtra("dateType", dateType);
            startActivityForResult(intent, ActivityShareSetting.shareTypeResultOk);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("isShareSuccess", isShare);
        // Result code 23 carries whether a share item was tapped, set before the default back
        // handling finishes the screen.
        setResult(23, intent);
        super.onBackPressed();
    }

}
