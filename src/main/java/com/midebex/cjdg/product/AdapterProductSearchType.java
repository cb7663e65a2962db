/*
 * Shows a list of product search conditions, each a title row whose tag group expands or collapses
 * when the title is tapped. On expansion, a row uses the tags already stored on its bean;
 * otherwise it fetches them with TaskGetProductGonfigList by the condition's asso id and stores
 * the result back on the bean. Picking a tag reports the condition's asso id and the option name
 * through ProductSearchAttrsListener. resetTag sets a flag that clears tag selections in rows as
 * they are next bound.
 */
package com.midebex.cjdg.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.info.ProductAttrsDetailBean;
import com.midebex.cjdg.info.ProductBigTypeBean;
import com.midebex.cjdg.view.GroupTagView;

import java.util.List;

public class AdapterProductSearchType extends RecyclerView.Adapter<AdapterProductSearchType.ViewHolder> {
    private List<ProductBigTypeBean> mList = null;
    private Context context;
    private LayoutInflater inflater;
    private ProductSearchAttrsListener productSearchAttrsListener;
    /**
     * Set by resetTag and cleared when the last position is bound, so the reset covers one bind
     * pass over the list.
     */
    private boolean isResetSelect;

    public void setProductSearchAttrsListener(ProductSearchAttrsListener productSearchAttrsListener) {
        this.productSearchAttrsListener = productSearchAttrsListener;
    }

    public AdapterProductSearchType(List<ProductBigTypeBean> mList, Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mList = mList;
    }

    /**
     * Only raises the flag; nothing is cleared until rows are bound again, so the caller has to
     * trigger a rebind for the reset to show.
     */
    public void resetTag() {
        isResetSelect = true;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means layout params declared on the item root are not
        // applied.
        return new ViewHolder(inflater.inflate(R.layout.item_product_search_type, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ProductBigTypeBean bean = mList.get(position);
        holder.type_name.setText(bean.getConditionName());
        // Every bind starts the row collapsed, so a recycled holder that was expanded for another
        // row does not stay open.
        holder.tag_type_view.setVisibility(View.GONE);
        holder.top_bottom_flag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_bottom_flag));
        holder.line1.setVisibility(View.VISIBLE);
        holder.line2.setVisibility(View.GONE);
        holder.title_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visibility of the tag group is the only state for the toggle: GONE means expand,
                // anything else means collapse.
                if (holder.tag_type_view.getVisibility() == View.GONE) {
                    holder.top_bottom_flag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_top_flag));
                    holder.line1.setVisibility(View.GONE);
                    holder.line2.setVisibility(View.VISIBLE);
                    holder.tag_type_view.setVisibility(View.VISIBLE);
                    // Tags from an earlier successful fetch are reused instead of requesting them
                    // again.
                    if (bean.getTags() != null) {
                        holder.tag_type_view.addButtons(bean.getTags());
                    } else {
                        TaskGetProductGonfigList taskGetProductGonfigList = new TaskGetProductGonfigList();
                        taskGetProductGonfigList.setiResponseCallback(new IResponseCallback() {
                            @Override
                            public void responseCallback(int code, Object obj) {
                                // A null or non-list result is dropped, leaving the row expanded
                                // with an empty tag group.
                                if (obj == null) return;
                                if (obj instanceof List) {
                                    List<ProductAttrsDetailBean> listBean = (List<ProductAttrsDetailBean>) obj;
                                    // The result is stored on the bean before the position check,
                                    // so a later expansion of this condition uses it even if this
                                    // holder was recycled meanwhile.
                                    bean.setTags(listBean);
                                    // position is captured at bind time; if the holder now shows
                                    // another row, the tags are not added to it.
                                    if (holder.getAdapterPosition() != position) return;
                                    holder.tag_type_view.addButtons(listBean);
                                }
                            }
                        });
                        taskGetProductGonfigList.setAttrId(bean.getAssoId());
                        taskGetProductGonfigList.startTaskPool();
                    }
                } else {
                    holder.tag_type_view.setVisibility(View.GONE);
                    holder.top_bottom_flag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_bottom_flag));
                    holder.line1.setVisibility(View.VISIBLE);
                    holder.line2.setVisibility(View.GONE);
                }
            }
        });
        // Replaced on every bind so a recycled holder reports the asso id of the bean it currently
        // shows.
        holder.tag_type_view.setOnTagButtonSelectedListener(new GroupTagView.OnTagButtonSelectedListener() {
            @Override
            public void OnTagButtonSelected(int type, Object o) {
                // Only ProductAttrsDetailBean selections are forwarded, and only when a listener
                // has been set.
                if (o instanceof ProductAttrsDetailBean) {
                    if (productSearchAttrsListener != null) {
                        productSearchAttrsListener.onProductAttrsCallback(bean.getAssoId(), ((ProductAttrsDetailBean) o).getOptionName());
                    }
                }
            }
        });
        // With 5 conditions, rows 0 to 4 are each cleared as they bind, and binding position 4
        // lowers the flag.
        if (isResetSelect) {
            holder.tag_type_view.resetSelectTag();
            if (position == (mList.size() - 1)) {
                isResetSelect = false;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView type_name;
        private GroupTagView tag_type_view;
        private TextView top_bottom_flag;
        private View line1, line2;
        private RelativeLayout title_view;

        public ViewHolder(View view) {
            super(view);
            type_name = (TextView) view.findViewById(R.id.type_name);
            top_bottom_flag = (TextView) view.findViewById(R.id.top_bottom_flag);
            tag_type_view = (GroupTagView) view.findViewById(R.id.tag_type_view);
            tag_type_view.setGroupTagType(GroupTagView.GroupTagType.TitleTagView);
            line1 = view.findViewById(R.id.line1);
            line2 = view.findViewById(R.id.line2);
            title_view = (RelativeLayout) view.findViewById(R.id.title_view);
        }
    }

    /**
     * Receives the condition's asso id and the name of the chosen option.
     */
    public interface ProductSearchAttrsListener {
        void onProductAttrsCallback(String productBigTypeId, String typeName);
    }
}
