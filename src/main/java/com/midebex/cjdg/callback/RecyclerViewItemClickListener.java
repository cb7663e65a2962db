package com.midebex.cjdg.callback;

/**
 * @描述: Recyclerview的点击监听
 */
public interface RecyclerViewItemClickListener {

    void OnItemClickListener(int position);
}
