/*
 * Shows a centred dialog whose description is either rendered as HTML in a BaseWebview or shown as
 * plain text in a TextView. onCreate first builds the view through initView, which picks the
 * display from richTextDesc and info. It then calls initDialogSize, which sets the window height
 * from the length of richTextDesc. All setters must be called before the dialog is first shown.
 * The context must be an Activity, because both steps cast it to read the screen size.
 */
package com.midebex.cjdg.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.view.webview.BaseWebview;

public class ExhibitInfoDialogHtml extends Dialog {
    private Context context;
    private String  info, mTitle;
    /**
     * When this is non-empty it takes precedence over info, and it also decides the window height.
     */
    private String richTextDesc;
    private BaseWebview baseWebview;
    private TextView      texInfo;


    public void setRichTextDesc(String richTextDesc) {
        this.richTextDesc = richTextDesc;
    }

    public ExhibitInfoDialogHtml(@NonNull Context context) {
        this(context, R.style.comment_dialog);
        this.context = context;

    }

    public ExhibitInfoDialogHtml(@NonNull Context context, int themeResId) {
        super(context, themeResId);


    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Up to 20 characters gives half the screen height, and anything longer gives 85%. On a
     * 1920-pixel-tall screen that is 960 or 1632. With no rich description, the window keeps
     * whatever height attribute it already had. The width is always 80% of the screen width.
     */
    private void initDialogSize(Context ctx) {

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if(!TextUtils.isEmpty(richTextDesc)&&richTextDesc.length() <=20){
            int widthPixels = CommonUtils.getHeightPixels((Activity) ctx);
            lp.height = (int) (widthPixels * 0.5);
        }else if(!TextUtils.isEmpty(richTextDesc)&&richTextDesc.length() > 20){
            int widthPixels = CommonUtils.getHeightPixels((Activity) ctx);
            lp.height = (int) (widthPixels * 0.85);
        }

        lp.width = (int) (CommonUtils.getWidthPixels((Activity) ctx) * 0.8);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initView());
        initDialogSize(context);
    }

    private View initView() {

        View v = LayoutInflater.from(context).inflate(R.layout.view_exhibit_info_html, null);




        View bt_cancel = v.findViewById(R.id.btn_delete_dialog);

        texInfo = (TextView) v.findViewById(R.id.exhibit_info);
        TextView title = (TextView) v.findViewById(R.id.title);
        baseWebview = (BaseWebview) v.findViewById(R.id.webView);

        baseWebview.getSettings().setDefaultTextEncodingName("utf-8");
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) baseWebview.getLayoutParams();
        // The web view height is fixed at 70% of the screen height, whatever window height
        // initDialogSize chooses afterwards.
        layoutParams.height = (int) (CommonUtils.getHeightPixels((Activity) context) * 0.7);
        if(!TextUtils.isEmpty(richTextDesc)){
            texInfo.setVisibility(View.GONE);
            baseWebview.setVisibility(View.VISIBLE);
            loadData(richTextDesc);
        }else{
            texInfo.setVisibility(View.VISIBLE);
            baseWebview.setVisibility(View.GONE);
            // Plain text is capped at 150 characters plus "...", so a 200-character info becomes
            // 153 characters. Shorter text is shown unchanged.
            if (!TextUtils.isEmpty(info) && info.length() > 150) {
                info = info.substring(0, 150) + "...";
            }
            texInfo.setText(info);
        }

        title.setText(mTitle);

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExhibitInfoDialogHtml.this.dismiss();

            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExhibitInfoDialogHtml.this.dismiss();

            }
        });

        setCanceledOnTouchOutside(true);
        return v;
    }

    /**
     * There are three paths. Text that already starts with "<html>" goes whole to the web view's
     * loadText. Other text containing a "<p>" tag is wrapped in a full HTML page. Anything else is
     * shown as plain text in the TextView. Empty or null input changes nothing.
     */
    private void loadData(String desc) {
        StringBuffer webDataBuffer = new StringBuffer();
        // 如果描述不为空
        if (!TextUtils.isEmpty(desc)) {
            if (!desc.startsWith("<html>")) {
                if (desc.contains("<p>")) {
                    texInfo.setVisibility(View.GONE);
                    baseWebview.setVisibility(View.VISIBLE);
                    // The wrapper declares UTF-8 and fixes the viewport to the device width
                    // without zoom. It also stretches every img to full width with automatic
                    // height once the page loads, and makes tables fill the page.
                    webDataBuffer
                            .append("<html><head><meta http-equiv='content-type' content='text/html; charset=utf-8'>");
                    webDataBuffer.append("<meta name=\"viewport\" content=\"width=device-width,initial-scale=1, maximum-scale=1\" />");
                    webDataBuffer
                            .append("<script type='text/javascript'> \nwindow.onload = function()\n{var $img = document.getElementsByTagName('img');for(var p in  $img){$img[p].style.width = '100%'; $img[p].style.height ='auto'}}</script>");
                    webDataBuffer.append("<style>table{width:100%;height:100%}</style>");
                webDataBuffer
                        .append("</head><body style=\"word-wrap:break-word; font-family:Arial\">");
                webDataBuffer.append(desc);
                // The closing tags are appended only when the fragment does not already end with
                // them, so the page never ends with two closing sequences.
                if(!desc.endsWith("</body></html>")){
                    webDataBuffer.append("</body></html>");
                }

                    // The MIME type and encoding are given explicitly as text/html and utf-8,
                    // matching the charset declared in the wrapper's meta tag.
                    baseWebview.loadDataWithBaseURL(null,webDataBuffer.toString(), "text/html", "utf-8",null);

                }  else {
                    texInfo.setVisibility(View.VISIBLE);
                    baseWebview.setVisibility(View.GONE);
                    texInfo.setText(desc);
                }
            }else {
                texInfo.setVisibility(View.GONE);
                baseWebview.setVisibility(View.VISIBLE);
                webDataBuffer.append(desc);
                baseWebview.loadText(desc);
            }

        }

    }
}
