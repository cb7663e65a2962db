/*
 * Shows a fixed list of twelve entries in a recycler view, each made of a label, the number 3 and
 * a drawable. The base fragment calls setView to inflate the layout and then initView. initView
 * fills the list and passes it, wrapped in an adapter, to a shared helper together with the value
 * 4. lazyLoad is empty, so nothing is fetched later.
 */
package com.midebex.cjdg.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentLiveMotion extends BaseFragment {
 /**
  * The list stays empty until initView calls initData. It is the same object that the adapter
  * receives.
  */
 private List<LiveBeautyLever> list = new ArrayList<LiveBeautyLever>();
 @ViewInject(id = R.id.recycler)
 WrapRecyclerView recyclerView;


 @Override
 protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
  return inflater.inflate(R.layout.fragment_live_filter, null);
 }

 @Override
 protected void initView(View view) {
  // initData has to run before the adapter is built, so that the adapter starts with all twelve
  // entries. initData appends to the list rather than replacing it.
  initData();
  AdapterLiveFilter adapterLiveFilter = new AdapterLiveFilter(getActivity(), list);
  TextUtil.recyclerViewInitGride(recyclerView, adapterLiveFilter, getActivity(), 4);
 }

 @Override
 protected void lazyLoad() {

 }

 /**
  * The entries are hard-coded. Their order here is the order they are handed to the adapter,
  * starting with the entry that uses the ic_effect_non drawable.
  */
 private void initData() {
  list.add(new LiveBeautyLever("无", 3, R.drawable.ic_effect_non));
  list.add(new LiveBeautyLever("Boom", 3, R.drawable.video_boom));
  list.add(new LiveBeautyLever("霓虹鼠", 3, R.drawable.video_nihongshu));
  list.add(new LiveBeautyLever("疯狂打Call", 3, R.drawable.video_fengkuangdacall));
  list.add(new LiveBeautyLever("Q星座", 3, R.drawable.video_qxingzuo));
  list.add(new LiveBeautyLever("彩色丝带", 3, R.drawable.video_caidai));
  list.add(new LiveBeautyLever("刘海发带", 3, R.drawable.video_liuhaifadai));
  list.add(new LiveBeautyLever("紫色小猫", 3, R.drawable.video_purplecat));
  list.add(new LiveBeautyLever("花仙子", 3, R.drawable.video_huaxianzi));
  list.add(new LiveBeautyLever("小公举", 3, R.drawable.video_baby_agetest));
  list.add(new LiveBeautyLever("星耳", 3, R.drawable.video_starear));
  list.add(new LiveBeautyLever("变脸", 3, R.drawable.video_lianpu));
 }

}
