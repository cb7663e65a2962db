/*
 * Wraps the Umeng social SDK to share a link with text, a title and an optional image. A lazily
 * created singleton holds one static UMSocialService, and initShare must run first with an
 * Activity to register the Weixin, Weixin circle, QQ and QZone handlers using keys from
 * BaseChangeSkin. sharedUrl builds content for each platform and opens the SDK share panel.
 * QQshared, WXshared and WXCIRCLEshared post straight to one platform. The private builders turn
 * the same five arguments into each platform's content type.
 */
package com.midebex.cjdg.base;

import android.app.Activity;

import com.midebex.cjdg.BaseChangeSkin;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

@SuppressWarnings("deprecation")
public class ShareUtile {

    /**
     * Static, so all callers share one controller and whatever media was last set on it; each
     * share method sets its media again before posting or opening the panel.
     */
    static UMSocialService mController;
    static ShareUtile util;

    private ShareUtile() {
    }

    public static ShareUtile getInstence() {
        if (util == null) {
            util = new ShareUtile();
        }
        return util;

    }

    /**
     * The share methods call this only to make sure mController is filled, then use the field
     * directly.
     */
    public UMSocialService getController() {
        if (mController == null) {
            mController = UMServiceFactory.getUMSocialService("com.umeng.share");
        }
        return mController;

    }

    @SuppressWarnings("deprecation")
    public void initShare(Activity act) {
        String wx_appID = BaseChangeSkin.getInstance().getWx_appId();
        String wx_appSecret = BaseChangeSkin.getInstance().getWx_appSecret();
        String qq_appID = BaseChangeSkin.getInstance().getQq_appID();
        String qq_appSecret = BaseChangeSkin.getInstance().getQq_appSecret();
        // Both Weixin handlers use the same key pair; the second differs only by
        // setToCircle(true), which targets the circle feed instead of chats.
        UMWXHandler wxHandler = new UMWXHandler(act, wx_appID, wx_appSecret);
        wxHandler.addToSocialSDK();
        // 支持微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(act, wx_appID, wx_appSecret);
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();
        // 参数1为当前Activity， 参数2为开发者在QQ互联申请的APP ID，参数3为开发者在QQ互联申请的APP kEY.
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(act, qq_appID, qq_appSecret);
        qqSsoHandler.addToSocialSDK();
        // 参数1为当前Activity， 参数2为开发者在QQ互联申请的APP ID，参数3为开发者在QQ互联申请的APP kEY.
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(act, qq_appID, qq_appSecret);
        qZoneSsoHandler.addToSocialSDK();
    }

    public void sharedUrl(Activity act, String Url, String content, String imgUrl, String title) {
        getController();
        // TENCENT and SINA are dropped from the config so they do not appear in the panel opened
        // below.
        mController.getConfig().removePlatform(com.umeng.socialize.bean.SHARE_MEDIA.TENCENT);
        mController.getConfig().removePlatform(com.umeng.socialize.bean.SHARE_MEDIA.SINA);
        mController.setShareContent(content);
        // A null imgUrl skips the generic image, and the per-platform contents below skip theirs too.
        if (imgUrl != null) mController.setShareMedia(new UMImage(act, imgUrl));
        CircleShareContent circleMedia = getWxcontent(act, Url, content, imgUrl, title);
        WeiXinShareContent weixinContent = getWx(act, Url, content, imgUrl, title);
        QQShareContent qqShareContent = getQQcontent(act, Url, content, imgUrl, title);
        QZoneShareContent qzone = getQQZone(act, Url, content, imgUrl, title);
        // The per-platform contents are registered after the generic text and image, so each
        // platform chosen in the panel gets its own title, link and image.
        mController.setShareMedia(circleMedia);
        mController.setShareMedia(weixinContent);
        mController.setShareMedia(qqShareContent);
        mController.setShareMedia(qzone);
        mController.openShare(act, false);
    }

    private WeiXinShareContent getWx(Activity act, String Url, String content, String imgUrl, String title) {
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.setShareContent(content);
        weixinContent.setTitle(title);
        weixinContent.setTargetUrl(Url);
        if (imgUrl != null) weixinContent.setShareImage(new UMImage(act, imgUrl));
        return weixinContent;
    }

    private CircleShareContent getWxcontent(Activity act, String Url, String content, String imgUrl,
                                            String title) {
        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setShareContent(content);
        // Unlike the other builders, the circle content gets a title and target URL only together
        // with an image; for example, with imgUrl null it carries just the text, and the link is
        // lost.
        if (imgUrl != null) {
            circleMedia.setTitle(title);
            circleMedia.setShareImage(new UMImage(act, imgUrl));
            circleMedia.setTargetUrl(Url);
        }

        return circleMedia;
    }

    private QQShareContent getQQcontent(Activity act, String Url, String content, String imgUrl, String title) {
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setShareContent(content);
        qqShareContent.setTitle(title);
        if (imgUrl != null) qqShareContent.setShareImage(new UMImage(act, imgUrl));
        qqShareContent.setTargetUrl(Url);
        return qqShareContent;
    }

    private QZoneShareContent getQQZone(Activity act, String Url, String content, String imgUrl, String title) {
        QZoneShareContent qzone = new QZoneShareContent();
        qzone.setShareContent(content);
        qzone.setTargetUrl(Url);
        qzone.setTitle(title);
        if (imgUrl != null) qzone.setShareImage(new UMImage(act, imgUrl));
        return qzone;
    }

    public void QQshared(Activity act, String Url, String content, String imgUrl, String title) {
        getController();
        QQShareContent qqShareContent = getQQcontent(act, Url, content, imgUrl, title);
        mController.setShareMedia(qqShareContent);
        // Posts directly to SHARE_MEDIA.QQ without opening the panel; the listener ignores start
        // and completion, so callers get no result.
        mController.postShare(act, SHARE_MEDIA.QQ,
                new SocializeListeners.SnsPostListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int eCode,
                                           SocializeEntity entity) {
                    }
                });
    }

    public void WXshared(Activity act, String Url, String content, String imgUrl, String title) {
        getController();
        WeiXinShareContent weixinContent = getWx(act, Url, content, imgUrl, title);
        mController.setShareMedia(weixinContent);
        // Same direct path as QQshared, using the Weixin chat content, which keeps title and link
        // even without an image.
        mController.postShare(act, SHARE_MEDIA.WEIXIN,
                new SocializeListeners.SnsPostListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int eCode,
                                           SocializeEntity entity) {
                    }
                });
    }

    public void WXCIRCLEshared(Activity act, String Url, String content, String imgUrl, String title) {
        getController();
        CircleShareContent circleMedia = getWxcontent(act, Url, content, imgUrl, title);
        mController.setShareMedia(circleMedia);
        // Uses the circle builder, so with a null imgUrl this post carries only the text.
        mController.postShare(act, SHARE_MEDIA.WEIXIN_CIRCLE,
                new SocializeListeners.SnsPostListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int eCode,
                                           SocializeEntity entity) {
                    }
                });
    }

}
