/*
 * Lists a "no filter" entry followed by one entry per built-in recorder filter, each with a name
 * and a thumbnail decoded from the app's assets. Tapping a thumbnail applies that filter to the
 * shared recorder. Adapter positions are offset by one from the filter array: position 0 is the
 * fixed none entry, and position n maps to mFilters[n - 1]. Names come from
 * RecordSettings.FILTER_NAME at the same adapter position.
 */
package com.midebex.cjdg.qiniushortvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.qiniushortvideo.utile.RecordSettings;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;

import java.io.IOException;
import java.io.InputStream;

public class AdapterFilterList extends RecyclerView.Adapter<AdapterFilterList.ViewHolder> {
    /**
     * Recorder that the click handlers push the chosen filter into; it is passed in by the caller
     * and shared with it.
     */
    PLShortVideoRecorder mShortVideoRecorder;
    Context contex;
    private PLBuiltinFilter[] mFilters;

    public AdapterFilterList(Context contex, PLBuiltinFilter[] filters, PLShortVideoRecorder mShortVideoRecorder) {
        this.mFilters = filters;
        this.contex = contex;
        this.mShortVideoRecorder = mShortVideoRecorder;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // Position 0 has no backing PLBuiltinFilter, so it uses a bundled "none" thumbnail and
            // clears the filter by passing null.
            if (position == 0) {
                holder.filter_name.setText(RecordSettings.FILTER_NAME[position]);
                Bitmap bitmap = decodeAsset("filters/none.png");
                holder.filter_img.setImageBitmap(bitmap);
                holder.filter_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mShortVideoRecorder.setBuiltinFilter(null);
                    }
                });
            } else {
                // Shift by one because adapter slot 0 is the none entry; for example, position 3
                // shows mFilters[2].
                final PLBuiltinFilter filter = mFilters[position - 1];
                // FILTER_NAME is indexed by adapter position, so it needs one more name than
                // mFilters has, with its slot 0 label used for the none entry.
                holder.filter_name.setText(RecordSettings.FILTER_NAME[position]);
                Bitmap bitmap = decodeAsset(filter.getAssetFilePath());
                holder.filter_img.setImageBitmap(bitmap);
                holder.filter_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mShortVideoRecorder.setBuiltinFilter(filter.getName());
                    }
                });
            }
        } catch (IOException e) {
            // An asset that fails to open stops binding for that item at that point; the error is
            // only printed.
            e.printStackTrace();
        }
    }

    /**
     * Opens the asset stream and decodes it, closing the stream in finally even when decoding
     * throws.
     */
    private Bitmap decodeAsset(String path) throws IOException {
        InputStream in = contex.getAssets().open(path);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the none entry; a null filter array gives an empty list rather than a
        // lone none row.
        return mFilters != null ? mFilters.length + 1 : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView filter_img;
        TextView filter_name;

        public ViewHolder(View itemView) {
            super(itemView);
            filter_img = (ImageView) itemView.findViewById(R.id.filter_img);
            filter_name = (TextView) itemView.findViewById(R.id.filter_name);
        }
    }
}
