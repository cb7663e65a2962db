/*
 * Decodes a local image file scaled to the given width and height and puts it into an ImageView.
 * AsyncTask runs onPreExecute on the UI thread, doInBackground on a worker thread and
 * onPostExecute back on the UI thread, so only the decode happens off the main thread. A
 * successful result is stored in EaseImageCache under the file path. A failed decode shows the
 * ease_default_image drawable instead.
 */
package com.midebex.cjdg.msg.huanxin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.midebex.cjdg.R;
import com.hyphenate.easeui.model.EaseImageCache;
import com.hyphenate.util.ImageUtils;

class EaseLoadLocalBigImgTask2 extends AsyncTask<Void, Void, Bitmap> {
    private String path;
    private ImageView photoView ;
    private ImageView iv_share;
    private int width;
    private int height;
    private ProgressBar pb;
    private Context context;
    private int postion;
    private Uri[] uris;

    public EaseLoadLocalBigImgTask2(Context context,String path, ImageView photoView, ProgressBar pb, int width, int height,int postion, Uri[] uris){
        this.context=context;
        this.path = path;
        this.photoView = photoView;
        this.pb = pb;
        this.width = width;
        this.height = height;
        this.postion=postion;
        this.uris=uris;
    }

    public EaseLoadLocalBigImgTask2(Context context,String path, ImageView photoView, ProgressBar pb, int width, int height){
        this.context=context;
        this.path = path;
        this.photoView = photoView;
        this.pb = pb;
        this.width = width;
        this.height = height;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A non-zero rotation shows the spinner and hides the view until decoding finishes, while
        // an unrotated image keeps the view visible throughout.
        if(ImageUtils.readPictureDegree(path) != 0) {
            pb.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.INVISIBLE);
        }
        else {
            pb.setVisibility(View.INVISIBLE);
            photoView.setVisibility(View.VISIBLE);
        }
    }

    protected Bitmap doInBackground(Void... useless) {
        Bitmap bitmap = ImageUtils.decodeScaleImage(path, width, height);
        return bitmap;
    }

    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // The spinner is hidden and the view shown on both paths, whatever onPreExecute chose.
        pb.setVisibility(View.INVISIBLE);
        photoView.setVisibility(View.VISIBLE);
        if(bitmap != null) {
            // Only real decodes are cached, so the default drawable never enters the cache under
            // this path.
            EaseImageCache.getInstance().put(path, bitmap);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ease_default_image);
        }
        photoView.setImageBitmap(bitmap);
    }
}
