/*
 * Generic callback that hands the clicked item, typed as T, to whoever implements it.
 */
package com.midebex.cjdg.main;

/**
 * recyclerview item点击
 */
public interface RecyclerViewTaskItemClickListener<T> {

    void OnItemClickListener(T t);
}
