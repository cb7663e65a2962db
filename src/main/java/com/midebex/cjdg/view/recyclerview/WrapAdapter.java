/*
 * Lays out header views, then every item of the wrapped adapter, then footer views, as one range
 * of RecyclerView positions. Positions below the header count map to headers. The next
 * getItemCount() positions map to inner positions once the header count is subtracted, and the
 * rest map to footers. Each header or footer view gets its own negative view type through
 * mFixedTypes, and onCreateViewHolder turns that type back into the same view, in a holder that is
 * never bound. Other types, holders and lifecycle calls go to the wrapped adapter.
 */
package com.midebex.cjdg.view.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a plain adapter and shows header views before and footer views after its items.
 * Changes of the wrapped adapter are passed on, shifted by the header count.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class WrapAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Header and footer views get view types from this value downwards, one per view. */
    private static final int TYPE_FIXED = -100000;

    private final RecyclerView.Adapter<T> mAdapter;
    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();
    // Holds every view that has ever been given a fixed type, in the order first seen. The index
    // fixes the view type and is never reused, so a view keeps its type even after it is removed
    // from mHeaders.
    private final List<View> mFixedTypes = new ArrayList<>();
    // Set by adjustSpanSize for staggered layouts, and read whenever a fixed holder is attached.
    private boolean fullSpanInStaggered;

    public WrapAdapter(RecyclerView.Adapter<T> adapter) {
        mAdapter = adapter;
        // Stable ids follow the wrapped adapter. This is set in the constructor, while the wrapper
        // has no observers yet, because RecyclerView rejects the change once it has some.
        setHasStableIds(adapter.hasStableIds());
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is reported as a full change, not as a shifted move like the other
                // notices.
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter<T> getWrappedAdapter() {
        return mAdapter;
    }

    public void addHeaderView(View view) {
        mHeaders.add(view);
        // A full change is needed because the positions of every item and footer after the new
        // header shift.
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        mFooters.add(view);
        notifyDataSetChanged();
    }

    public boolean hasHead() {
        return !mHeaders.isEmpty();
    }

    /** Removes every header. */
    public void removeHeadView() {
        mHeaders.clear();
        notifyDataSetChanged();
    }

    public void removeHeadView(View view) {
        if (mHeaders.remove(view)) {
            notifyDataSetChanged();
        }
    }

    /** Removes every footer. */
    public void removeFootView() {
        // Nothing is notified when there are no footers, whereas removeHeadView() notifies every
        // time.
        if (!mFooters.isEmpty()) {
            mFooters.clear();
            notifyDataSetChanged();
        }
    }

    // Looks at headers only, never at footers.
    public boolean contain(View view) {
        return mHeaders.contains(view);
    }

    /** Whether the given view is the header at the given header position. */
    public boolean contain(View view, int position) {
        return position >= 0 && position < mHeaders.size() && mHeaders.get(position) == view;
    }

    public List<View> getHeadersView() {
        // Returns the live list; changing it directly skips the notify that addHeaderView and
        // removeHeadView send.
        return mHeaders;
    }

    public List<View> getFootersView() {
        return mFooters;
    }

    public int getHeadersCount() {
        return mHeaders.size();
    }

    public int getFootersCount() {
        return mFooters.size();
    }

    /** Lets headers and footers take the whole row of a grid or staggered layout. */
    public void adjustSpanSize(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // The previous lookup is kept so that items still get their own span sizes, asked for
            // with the header count taken off.
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeaderOrFooter(position)) {
                        // A header or footer takes the whole row, for example 3 of 3 spans.
                        return grid.getSpanCount();
                    }
                    return inner == null ? 1 : inner.getSpanSize(position - getHeadersCount());
                }
            });
        } else if (manager instanceof StaggeredGridLayoutManager) {
            // Staggered layouts have no span lookup; instead, each fixed holder's layout params
            // are set to full span when it is attached.
            fullSpanInStaggered = true;
        }
    }

    private boolean isHeaderOrFooter(int position) {
        // Example: with 2 headers and 5 items, positions 0-1 and 7 onward are fixed views.
        return position < getHeadersCount() || position >= getHeadersCount() + mAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + mAdapter.getItemCount() + getFootersCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeadersCount();
        if (position < headers) {
            return fixedType(mHeaders.get(position));
        }
        int inner = position - headers;
        if (inner < mAdapter.getItemCount()) {
            return mAdapter.getItemViewType(inner);
        }
        return fixedType(mFooters.get(inner - mAdapter.getItemCount()));
    }

    private int fixedType(View view) {
        // indexOf compares with equals, which for views is identity. The first call for a view
        // appends it, so the first view gets -100000 and the second -100001.
        int index = mFixedTypes.indexOf(view);
        if (index < 0) {
            mFixedTypes.add(view);
            index = mFixedTypes.size() - 1;
        }
        return TYPE_FIXED - index;
    }

    @Override
    public long getItemId(int position) {
        int inner = position - getHeadersCount();
        if (inner >= 0 && inner < mAdapter.getItemCount()) {
            return mAdapter.getItemId(inner);
        }
        // Header and footer views keep their own (negative) view type as their id.
        return getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type counts as fixed only if it is at or below TYPE_FIXED and maps to an entry in
        // mFixedTypes; any other type goes to the wrapped adapter. The wrapped adapter must
        // therefore not use types in that range.
        if (viewType <= TYPE_FIXED && TYPE_FIXED - viewType < mFixedTypes.size()) {
            // The view is first taken out of any earlier parent, because a view can have only one
            // parent and adding it elsewhere would throw.
            View view = detach(mFixedTypes.get(TYPE_FIXED - viewType));
            RecyclerView.LayoutManager manager = ((RecyclerView) parent).getLayoutManager();
            // A view with no params of its own takes the list's width in a vertical list (its default is wrap_content).
            if (view.getLayoutParams() == null && manager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new FixedHolder(view);
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An empty payload list means a full bind.
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof FixedHolder) {
            // Fixed views are shown as they were built; nothing is bound to them.
            return;
        }
        // The cast holds because every non-fixed holder was created by the wrapped adapter's
        // onCreateViewHolder.
        mAdapter.onBindViewHolder((T) holder, position - getHeadersCount(), payloads);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof FixedHolder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (fullSpanInStaggered && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            return;
        }
        mAdapter.onViewAttachedToWindow((T) holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FixedHolder)) {
            mAdapter.onViewDetachedFromWindow((T) holder);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FixedHolder)) {
            mAdapter.onViewRecycled((T) holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    // Marker type: every callback uses instanceof FixedHolder to tell header and footer holders
    // apart from the wrapped adapter's holders.
    private static class FixedHolder extends RecyclerView.ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }
}
