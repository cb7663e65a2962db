/*
 * Lets the user review a set of photo paths, add more up to nine, and swap single photos for
 * edited versions before handing the list back. Paths arrive as PhotoModel objects in the
 * "imgList" extra and are kept only as strings in imgList, which both a ViewPager of large
 * previews and a horizontal thumbnail strip read; the strip's first cell is an add button. Tapping
 * a preview stores currentEditIndex and opens ActivityDisplaysImgMark, and a later EventImgEdit
 * from the event bus overwrites that slot. The confirm menu item wraps every path back into a
 * checked PhotoModel and returns them with RESULT_OK.
 */
package com.midebex.cjdg.cruiseshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.displays.ActivityDisplaysImgMark;
import com.midebex.cjdg.info.PhotoModel;
import com.midebex.cjdg.selectphoto.PhotoSelectorActivity;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

public class ActivityCruiseShopImgEdit extends BaseActivity implements ViewPager.OnPageChangeListener {

    @ViewInject(id = R.id.id_recyclerview_horizontal)
    RecyclerView mRecyclerView;
    @ViewInject(id = R.id.view_pager)
    ViewPager view_pager;
    private GalleryAdapter mAdapter;
    /**
     * Ordered image paths: index i is pager page i and strip cell i + 1, because strip cell 0 is
     * the add button.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Index into imgList of the highlighted thumbnail, updated both by pager swipes and by strip
     * taps so the two views agree.
     */
    private int selectPos = 0;
    /**
     * Set when a preview is tapped; the next edited image received from the event bus replaces
     * imgList at this index, and it keeps its value until another preview is tapped.
     */
    private int currentEditIndex = 0;
    private ImagePageAdapter pageAdapter = null;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_cruise_shop_img_edit);
    }

    @Override
    public void initView() {
        setTitle(R.string.add_tag);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        Intent extras = getIntent();
        if (extras != null) {
            // Only the original path of each PhotoModel is kept; any other state on the models is
            // dropped here.
            List<PhotoModel> list = (List<PhotoModel>) extras.getSerializableExtra("imgList");
            for (int i = 0; i < list.size(); i++) {
                imgList.add(list.get(i).getOriginalPath());
            }
        }
        mAdapter = new GalleryAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        pageAdapter = new ImagePageAdapter();
        view_pager.setAdapter(pageAdapter);
        view_pager.addOnPageChangeListener(this);
        // Multiplying before dividing keeps integer math from truncating 7/10 to zero; a Hight of
        // 1000 gives a pager height of 700.
        view_pager.getLayoutParams().height = Hight * 7 / 10;
        // Needed for onEventMainThread to receive edited images; it is paired with the unregister
        // call in onDestroy.
        EventUtil.register(this);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the strip highlight following swipes; the full rebind redraws the border of every
        // cell.
        selectPos = position;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Supplies one preview page per entry in imgList, rebuilt from scratch whenever the adapter is
     * notified.
     */
    class ImagePageAdapter extends PagerAdapter {
        private LayoutInflater inflater = LayoutInflater.from(mcontext);

        public ImagePageAdapter() {

        }

        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated without a parent and then added to the container by hand, so the returned
            // view is itself the page key.
            View imageLayout = inflater.inflate(R.layout.item_img_page, null);
            container.addView(imageLayout);
            ImageView iv = (ImageView) imageLayout.findViewById(R.id.img);
            BitmapManager.loadListPic(mcontext, imgList.get(position), iv);
            iv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The page's position is captured per page, so the edit screen's result is
                    // later written back to the image that was tapped.
                    currentEditIndex = position;
                    Intent intent = new Intent(ActivityCruiseShopImgEdit.this, ActivityDisplaysImgMark.class);
                    intent.putExtra("classname", ActivityCruiseShopImgEdit.class.getName());
                    intent.putExtra("img_url", imgList.get(position));
                    startActivity(intent);
                }
            });
            return imageLayout;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager destroy and recreate every page on
            // notifyDataSetChanged; without it, cached pages would keep showing a replaced image.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity comparison is enough.
            return view == object;
        }
    }

    private class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

        private LayoutInflater mInflater;

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView mImg;
            RelativeLayout mImgLayout;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }

        public GalleryAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            // One extra cell for the add button at index 0, so an empty list still shows one cell.
            return imgList.size() + 1;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = mInflater.inflate(R.layout.item, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);

            viewHolder.mImg = (ImageView) view.findViewById(R.id.id_index_gallery_item_image);
            viewHolder.mImgLayout = (RelativeLayout) view.findViewById(R.id.img_layout);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            // The add cell always gets the unselected background, whatever selectPos is.
            if (i == 0) {
                viewHolder.mImg.setImageResource(R.drawable.bg_add_label_img);
                viewHolder.mImgLayout.setBackgroundResource(R.drawable.bg_img_label_edit_unselect);
            } else if ((i - 1) < imgList.size()) {
                BitmapManager.loadPic(mcontext, imgList.get(i - 1), viewHolder.mImg);
                if ((i - 1) == selectPos) {
                    viewHolder.mImgLayout.setBackgroundResource(R.drawable.bg_img_label_edit_select);
                } else {
                    viewHolder.mImgLayout.setBackgroundResource(R.drawable.bg_img_label_edit_unselect);
                }
            }
            // A new listener carrying this cell's index is attached on every bind, replacing the
            // one from any earlier binding.
            viewHolder.mImg.setOnClickListener(new ViewListener(i));
        }
    }

    private class ViewListener implements View.OnClickListener {
        private int currentPosition;

        public ViewListener(int currentPosition) {
            this.currentPosition = currentPosition;
        }

        public void onClick(View v) {
            // Cell 0 is the add button and opens the picker.
            if (currentPosition == 0) {
                // With 9 or more images the picker is not opened and only the toast is shown.
                if (imgList.size() < 9) {
                    // Asks only for the slots left: with 6 images the picker is limited to 3.
                    TurnUtile.selectPic(ActivityCruiseShopImgEdit.this, 9 - imgList.size());
                } else {
                    ToastUtil.toast(ActivityCruiseShopImgEdit.this, getContent(R.string.must_chose_nine_photo));
                }
            } else {
                // Converts the strip cell index to an imgList index; cell 3 maps to image 2.
                int pos = currentPosition - 1;
                if (pos < imgList.size()) {
                    checkPic(currentPosition - 1);
                    // Moving the pager fires onPageSelected when the page changes, which sets the
                    // same selectPos again.
                    view_pager.setCurrentItem(currentPosition - 1);
                }
            }
        }
    }

    /**
     * Marks an image index as highlighted and rebinds the whole strip.
     */
    public void checkPic(int position) {
        selectPos = position;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the multi-photo picker
        if (requestCode == 10003) {
            if (data != null && data.getExtras() != null) {
                // Picked paths are appended without checking for duplicates, so a path chosen
                // twice shows up twice.
                List<PhotoModel> list = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                if (null != list && !list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        imgList.add(list.get(i).getOriginalPath());
                    }
                    mAdapter.notifyDataSetChanged();
                    // Both adapters read imgList, so both must be told that it grew.
                    view_pager.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sure, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.active_sure) {
            // Builds fresh PhotoModel objects marked as checked; only the path carries over from
            // the edited list.
            ArrayList<PhotoModel> photoArrayList = new ArrayList<>();
            for (int i = 0; i < imgList.size(); i++) {
                PhotoModel model = new PhotoModel();
                model.setOriginalPath(imgList.get(i));
                model.setChecked(true);
                photoArrayList.add(model);
            }
            Intent intent = new Intent(ActivityCruiseShopImgEdit.this, PhotoSelectorActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("photos", photoArrayList);
            intent.putExtras(bundle);
            // The extra holds a drawable resource id, not a flag.
            intent.putExtra("is_chose_original", R.drawable.is_chose_original);
            // The intent serves only as result data for the caller; no PhotoSelectorActivity is
            // started here.
            setResult(RESULT_OK, intent);
            finish();
        }
        // Reports every menu item as handled, including ones other than the confirm item.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; the confirm dialog decides.
        new ConfirmDialog(this, getContent(R.string.give_up_publishing), true, new DialogClickImp() {
            @Override
            public void onBtClick(int button_type) {
                // Only BT_CLICK closes the screen; any other button keeps it open.
                if (ConfirmDialog.BT_CLICK == button_type) {
                    finish();
                }
            }
        }).show();

    }

    /**
     * Collects each edited path in arrival order; editing one slot several times adds one entry
     * per edit.
     */
    private List<String> editList = new ArrayList<>();

    @Subscribe
    public void onEventMainThread(EventImgEdit event) {
        if (null != event && !TextUtils.isEmpty(event.getImg())) {
            // Null events and empty paths are ignored; otherwise the tapped slot is overwritten in
            // place, leaving the list length unchanged.
            imgList.set(currentEditIndex, event.getImg());
            editList.add(event.getImg());
            // Refreshes both views, since the pager recreates all pages and the strip reloads
            // every thumbnail.
            pageAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the event bus so the destroyed activity gets no more edit events.
        EventUtil.unregister(this);
    }

}
