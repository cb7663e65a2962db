/*
 * Shows an expandable two-level list in a RecyclerView: each WrapperBean with a parent bean is a
 * header row, and each one without a parent bean is a child row. Tapping a header that has
 * children flips its expand flag and calls the adapter's own listener. That listener inserts the
 * header's child wrappers right below it, or removes that many rows below it, and then asks an
 * optional OnListScrollListener to scroll. The list passed to the constructor is edited in place,
 * and changes are announced through the adapter1 field of the context, which must be an
 * ActivityMyInfoJouney.
 */
package com.midebex.cjdg.jourey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnChildItemClickListener;
import com.midebex.cjdg.callback.OnParentItemClickListener;
import com.midebex.cjdg.info.InfoJouneryChildBean;
import com.midebex.cjdg.info.InfoJouneryParentBean;
import com.midebex.cjdg.info.WrapperBean;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterStudentDetail extends RecyclerView.Adapter<AdapterStudentDetail.BaseHolder> {
    private List<WrapperBean> wrapperBeanList;
    private Context context;
    /**
     * Child listeners keyed by child name; onBindViewHolder hands the matching entry, or null, to
     * ChildHolder, and hide drops the entries of collapsed children.
     */
    private Map<String, OnChildItemClickListener> childItemClickListenerMap = new HashMap<>();
    /**
     * Optional; expand and hide both skip scrolling while it is null.
     */
    private OnListScrollListener mOnScrollListener;

    /**
     * One listener is shared by every header row. It finds the header's row by name, so with
     * duplicate names the first match wins, and parentPos stays 0 if no header matches.
     */
    private OnParentItemClickListener listener = new OnParentItemClickListener() {
        @Override
        public void expand(InfoJouneryParentBean parentBean, final List<WrapperBean> list) {

            // size is read before inserting, so the scroll test below compares against the old row
            // count.
            int size = wrapperBeanList.size();
            int parentPos = 0;
            for (int i = 0; i < size; i++) {
                InfoJouneryParentBean bean = wrapperBeanList.get(i).getParentBean();

                if (bean != null && parentBean.getName().equals(bean.getName())) {
                    parentPos = i;
                    break;
                }
            }
            int lastOne = parentPos;
            // Children go in one after another right below the header. Example: a header at 3 with
            // two children puts them at 4 and 5, and lastOne ends at 5; with 10 rows before, 5 <=
            // 8, so the list scrolls to 5.
            for (WrapperBean wrapperBean : list) {
                addItem(++lastOne, wrapperBean);
            }
            //当item全部展开之后，如果item位置太靠下,向下滚动一段距离
            if (lastOne <= (size - 2))
                if (mOnScrollListener != null)
                    mOnScrollListener.scrollTo(lastOne);

        }

        @Override
        public void hide(InfoJouneryParentBean parentBean, List<WrapperBean> list) {

            int parentPos = 0;
            for (int i = 0; i < wrapperBeanList.size(); i++) {
                InfoJouneryParentBean bean = wrapperBeanList.get(i).getParentBean();
                if (bean != null && parentBean.getName().equals(bean.getName())) {
                    parentPos = i;
                    break;
                }
            }

            // Each removal shifts the next child up into parentPos + 1, so removing at that same
            // index n times clears the n rows right below the header. This relies on the children
            // sitting together there, as expand places them.
            for (WrapperBean subBean : list) {
                childItemClickListenerMap.remove(subBean.getChildBean().getName());
                removeItem(parentPos + 1);
            }

            //当item全部折叠之后,向上滚动一段距离，完整展示该item
            if (mOnScrollListener != null)
                mOnScrollListener.scrollTo(parentPos);
        }
    };

    /**
     * The field holds the caller's list object itself, so the caller sees the rows that expand and
     * hide insert and remove.
     */
    public AdapterStudentDetail(Context context, List<WrapperBean> list) {

        this.context = context;
        this.wrapperBeanList = list;
    }


    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        // 17 is a header row and 16 is a child row, matching getItemViewType.
        switch (viewType) {

            case 17: {
                view = LayoutInflater.from(context).inflate(R.layout.jouney_path_parent,  null);
                return new ParentHolder(view);
            }

            case 16: {
                view = LayoutInflater.from(context).inflate(R.layout.adapter_student_info,  null);
                return new ChildHolder(view);
            }
            default: {
                view = LayoutInflater.from(context).inflate(R.layout.jouney_path_parent,  null);
                return new ParentHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {

        // position indexes the live wrapperBeanList, whose rows shift as headers expand or
        // collapse.
        WrapperBean bean = wrapperBeanList.get(position);

        int type = getItemViewType(position);

        switch (type) {

            case 17: {

                ((ParentHolder) holder).bindView(position,bean.getParentBean(), bean.getChildWrapperBeanList(), listener);
                break;
            }

            case 16: {

                ChildHolder childHolder = (ChildHolder) holder;
                InfoJouneryChildBean childBean = bean.getChildBean();

                // The lookup is by child name; a name with no entry yields a null listener.
                childHolder.bindView(position, childBean, childItemClickListenerMap.get(childBean.getName()));
                break;
            }

            default: {

                ((ParentHolder) holder).bindView(position,bean.getParentBean(), bean.getChildWrapperBeanList(), listener);
                break;
            }
        }
    }


    @Override
    public int getItemCount() {

        return wrapperBeanList.size();
    }

    // 16: child item, 17: parent item
    @Override
    public int getItemViewType(int position) {

        // A wrapper without a parent bean is a child row and any wrapper with one is a header, so
        // every position maps to 16 or 17.
        return wrapperBeanList.get(position).getParentBean() == null ? 16 : 17;
    }


    public class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(View itemView) {
            super(itemView);
        }

    }

    public class ChildHolder extends BaseHolder {

        TextView title;
        TextView checkpoint;
        TextView time;

        public ChildHolder(View itemView) {
            super(itemView);
            title   = (TextView) itemView.findViewById(R.id.title);
            checkpoint   = (TextView) itemView.findViewById(R.id.checkpoint);
            time   = (TextView) itemView.findViewById(R.id.time);
        }

        public void bindView(final int position, final InfoJouneryChildBean bean, final OnChildItemClickListener onChildItemClickListener) {

            title.setText(bean.getChcekpointName());
            // The checkpoint number is placed between the two string resources the and turn_off.
            checkpoint.setText(TextUtil.getContent(context,R.string.the)+bean.getCkNum()+TextUtil.getContent(context,R.string.turn_off));
            time.setText(UtileUse.toDateString(bean.getEndTime()));
        }

    }


    public class ParentHolder extends BaseHolder {

        TextView state1;
        TextView jihua1;
        TextView icon1;
        TextView teacher;

        public ParentHolder(View itemView) {
            super(itemView);
            teacher   = (TextView) itemView.findViewById(R.id.teacher);
            state1   = (TextView) itemView.findViewById(R.id.state1);
            jihua1   = (TextView) itemView.findViewById(R.id.jihua1);
            icon1   = (TextView) itemView.findViewById(R.id.icon1);
        }

        /**
         * position only picks the teacher background by parity: odd positions get teacher_bg and
         * even ones student_bg, so position 3 gets teacher_bg.
         */
        public void bindView(  int position ,final InfoJouneryParentBean bean,final List<WrapperBean> childWrapperBeanList, final OnParentItemClickListener listener) {

            jihua1.setText(bean.getLevelName());
            if (position%2==1) {
                teacher.setBackgroundResource(R.drawable.teacher_bg);
            }else{
                teacher.setBackgroundResource(R.drawable.student_bg);
            }
            // The arrow shows only when there are children and points up if the bean is already
            // expanded, so a rebound header keeps the state stored on its bean.
            if (childWrapperBeanList != null && childWrapperBeanList.size() > 0) {
                icon1.setVisibility(View.VISIBLE);
                icon1.setBackgroundResource(bean.isExpand() ? R.drawable.up_arrows : R.drawable.down_arrows);
            } else {
                icon1.setVisibility(View.GONE);
            }
            // A pathFlag of "1" means complete; any other value, null included, shows undone.
            if ("1".equals(bean.getPathFlag())){
                state1.setText(TextUtil.getContent(context,R.string.complete));
            }else{
                state1.setText(TextUtil.getContent(context,R.string.undone));
            }

            // Each bind creates a new listener that captures this bean and its child list. Headers
            // with no children ignore taps, and the expand flag is flipped before the listener
            // runs.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (childWrapperBeanList == null || childWrapperBeanList.size() == 0) return;
                    if (listener != null) {
                        if (bean.isExpand()) {
                            bean.setExpand(false);//收缩
                            icon1.setBackgroundResource(R.drawable.down_arrows);
                            listener.hide(bean, childWrapperBeanList);
                        } else {
                            bean.setExpand(true);//展开
                            listener.expand(bean, childWrapperBeanList);
                            icon1.setBackgroundResource(R.drawable.up_arrows);
                        }
                    }
                }
            });
        }


    }

    /**
     * 列表滚动回调接口
     *
     */
    public interface OnListScrollListener {
        /**
         * Receives the row to bring into view: the last inserted child after expand, or the header
         * after collapse.
         */
        void scrollTo(int parentPos);
    }
    /**
     * 设置列表滚动监听器
     */
    public void setOnScrollListener(OnListScrollListener listScrollListener) {
        this.mOnScrollListener = listScrollListener;
    }

    /**
     * The row is removed from the data list before the removal is announced through the host
     * activity's adapter1, which requires context to be an ActivityMyInfoJouney.
     */
    private void removeItem(int position) {
        wrapperBeanList.remove(position);
        ((ActivityMyInfoJouney)context).adapter1.notifyItemRemoved(position);
    }

    /**
     * Follows the same pattern as removeItem: insert at position, then announce the insertion.
     */
    private void addItem(int position, WrapperBean childBean) {
        wrapperBeanList.add(position, childBean);
        ((ActivityMyInfoJouney)context).adapter1.notifyItemInserted(position);
    }

}
