/*
 * Shows a paged review screen for one shop's display areas under one task, where each page is one
 * area photo or video that can be rated, annotated, marked for rework or re-marked. Area data
 * comes from a JSON draft saved in SharedPreferences under shopId+taskID, or, when no draft
 * exists, from a load task whose result arrives in responseCallback with service code 1. listareas
 * holds the live beans, mList holds clones taken at load time for change detection, and
 * listsubmitData mirrors listareas index by index to build the submission. The rating buttons and
 * the submit or back action come from EvaluateDialog callbacks, and back press compares live data
 * with the clones and can save a draft. A non-empty finish value above zero puts the screen in
 * read-only mode.
 */
package com.midebex.cjdg.displays;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.college.ActivityVideoPlay;
import com.midebex.cjdg.info.DisplaysBackBean;
import com.midebex.cjdg.info.DisplaysFeedbackAreaBean;
import com.midebex.cjdg.info.DisplaysSearchListRequestEntity;
import com.midebex.cjdg.info.DisplaysSubmitRequestEntity;
import com.midebex.cjdg.info.SingleDisplaysSubmitBean;
import com.midebex.cjdg.msg.huanxin.DemoHelper;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.GestureViewpager;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.widget.EvaluateDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.domain.EaseUser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

public class ActivityDisplaysWorkbench extends BaseActivity implements DisplaysWorkbenchView.OnWorkbenchViewListener,EvaluateDialog.OnEvaluateListener,
	ViewPager.OnPageChangeListener,TextView.OnEditorActionListener,IResponseCallback {

	@ViewInject(id=R.id.connect)
	LinearLayout connect;
	@ViewInject(id=R.id.feedback_tel)
	LinearLayout feedback_tel;
	@ViewInject(id=R.id.feedback_phone)
	LinearLayout feedback_phone;
	@ViewInject(id=R.id.tochat)
	LinearLayout tochat;
	@ViewInject(id=R.id.shop_name)
	TextView shop_name;
	@ViewInject(id=R.id.work_bench_pager)
	GestureViewpager work_bench_pager;
	@ViewInject(id=R.id.scrllo_icon)
	ImageView scrllo_icon;
	
	/**
	 * Task title passed in by the caller; it is shown as the title and forwarded to
	 * ActivityDisplaysBack.
	 */
	private String taskName;
	/**
	 * Index of the visible page, updated only in onPageSelected and starting at 0; most per-area
	 * edits use it to index both listareas and listsubmitData.
	 */
	private int currentPosition;
	private String shopName,shopId,taskID;//判断上一个页面是传递的数据
	/**
	 * Must be numeric when non-empty, because every check passes it to Integer.parseInt; "0" also
	 * makes loadShopArea request usFlag 2.
	 */
	private String finsh; //判断是否完成，大于0则不能点反映
	
	private boolean isDataError;  //判断返回数据是否有误
	private EvaluateDialog evaluatePopWindow;
	private WorkbenchPagerAdapter pagerAdapter;
	/**
	 * Live area beans backing the pager adapter; the adapter receives this same list, so it is
	 * filled in place and never replaced.
	 */
	private List<DisplaysFeedbackAreaBean> listareas = new ArrayList<DisplaysFeedbackAreaBean>();
	/**
	 * One submit bean per area, in the same order as listareas, so page position N addresses both
	 * lists.
	 */
	private List<SingleDisplaysSubmitBean> listsubmitData = new ArrayList<SingleDisplaysSubmitBean>();
	/**
	 * Rebuilt on every addSubmitData call from areas that carry an edited local image.
	 */
	private List<SingleDisplaysSubmitBean.LocalPicModel> localPiclist = new ArrayList<SingleDisplaysSubmitBean.LocalPicModel>();
	private boolean isTopViewShow;			//反映区域是否显示
	
	/**
	 * Image URLs in area order, captured at configSubmitData time, for the read-only photo viewer.
	 */
	private List<String> listImg = new ArrayList<String>();
	/**
	 * Snapshot clones of the areas as loaded, compared against listareas by isEditDisplaysData;
	 * empty means nothing was loaded.
	 */
	private List<DisplaysFeedbackAreaBean> mList = new ArrayList<DisplaysFeedbackAreaBean>();
	/**
	 * Page to open after loading; -1 means stay on the first page.
	 */
	private int index;
	@Override
	public void setContent() {
		setContentView(R.layout.activity_displays_workbench);
	}

	
	@Override
	public void initView() {
		tochat.setOnClickListener(this);
		feedback_tel.setOnClickListener(this);
		feedback_phone.setOnClickListener(this);
		work_bench_pager.addOnPageChangeListener(this);
		// The adapter must exist before initData, because the draft path configures and refreshes
		// it right away.
		pagerAdapter = new WorkbenchPagerAdapter(this, listareas, work_bench_pager);
		initData();
		EventUtil.register(this);
	}

	private void initData(){
		Intent intent = getIntent();
		if(intent!=null){
			shopId = intent.getStringExtra("shopId");
			shopName = intent.getStringExtra("shopname");
			taskName = intent.getStringExtra("taskName");
			shop_name.setText(shopName);
			index = intent.getIntExtra("index", -1);
			taskID = intent.getStringExtra("taskId");
			finsh = intent.getStringExtra("finish");
			if(!TextUtils.isEmpty(taskName))
				setTitle(taskName);
			// A saved draft wins over the network: the load task runs only when nothing is stored
			// for this shop and task.
			List<DisplaysFeedbackAreaBean> lsit = getLocalEdit();
			if(lsit.size()==0){
				loadShopArea();
			}else{
				lsit.size();
				listareas.addAll(lsit);
				for(int i=0;i<lsit.size();i++){
					// Clones, not shared references, so later edits to listareas stay
					// distinguishable from the loaded state.
					mList.add(lsit.get(i).clone());
				}
				// Finished tasks show the feedback area on every page and disable the evaluate
				// button.
				if(!TextUtils.isEmpty(finsh)&&Integer.parseInt(finsh)>0){
					// 完成的进入不显示底部信息，显示反馈信息
					tochat.setClickable(false);
					tochat.setBackgroundColor(Color.GRAY);
					isTopViewShow = true;
					pagerAdapter.setTopViewShow(isTopViewShow);
					for(int i=0;i<listareas.size();i++){
						listareas.get(i).setShowTopView(true);
					}
				}
				if(listareas.size()>0){
					configSubmitData();
					updateView();
					pagerAdapter.notifyDataSetChanged();
					if(index>=0){
						work_bench_pager.setCurrentItem(index);
					}
				}else{
					ToastUtil.toast(this, getContent(R.string.no_about_data));
					no_content_view.setVisibility(View.VISIBLE);
					connect.setVisibility(View.GONE);
					scrllo_icon.setVisibility(View.GONE);
					shop_name.setVisibility(View.GONE);
				}
			}
		}
	}
	/**
	 * Builds one submit bean per area, copying ids, name, image, position, video and rework state;
	 * it appends to listsubmitData and listImg, so it runs once per load.
	 */
	private void configSubmitData() {
		if(listareas!=null){
			for(int i=0;i<listareas.size();i++){
				DisplaysFeedbackAreaBean single = listareas.get(i);
				SingleDisplaysSubmitBean s = new SingleDisplaysSubmitBean();
				s.setAreaId(single.getParamId());
				s.setTaskId(single.getTaskId());
				s.setTargetUser(single.getSysUserId());
				s.setSysDetailId(single.getSysDetailId());
				s.setAreaName(single.getParamName());
				s.setPicUrl(single.getImag());
				s.setPos(single.getPos());
				s.setVideoUrl(single.getVideoUrl());
				s.setIsBack(String.valueOf(single.getIsBack()));
				s.setTotle_pic(single.getTotle_pic());
				if(!TextUtils.isEmpty(single.getAmendMents()))
					s.setAmendments(single.getAmendMents());
				s.setBackflag(single.getIsBack());
				listImg.add(single.getImag());
				listsubmitData.add(s);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// tochat opens the rating dialog, feedback_phone dials the area's phone number and
		// feedback_tel opens a chat with the area's contact.
		if(v==tochat){
			showEvaluateWindow();
		}else if(v==feedback_phone){
			if(pagerAdapter!=null){
				telFeedback(pagerAdapter.getAreaBean());
			}
		}else if(v==feedback_tel){
			if(pagerAdapter!=null){
				sendMessage(pagerAdapter.getAreaBean());
			}
		}	
	}
	
	/**
	 * Saves the area's contact to the chat helper before opening the conversation, falling back to
	 * the configured default avatar URL when the area has no head picture.
	 */
	private void sendMessage(DisplaysFeedbackAreaBean Data){
		if(Data == null){
			return;
		}
		DemoHelper helper = DemoHelper.getInstance();
		EaseUser user = new EaseUser(Data.getHxLoginName());
		user.setAvatar(TextUtil.isEmpty(Data.getHeadpic())
				?FileManager.getPublicURL(UserManager.getConfig().getUserDefault(), FileManager.Type.img_w640)
				:Data.getHeadpic());
		user.setNick(Data.getNickName());
		user.setName(Data.getName());
		user.setInitialLetter("");
		helper.saveContact(user);
		ViewUtile.turnHuanXin(this, Data.getHxLoginName(),Data.getNickName());
	}
	
	private void telFeedback(DisplaysFeedbackAreaBean Data){
		if(Data == null){
			return;
		}
		// Only all-digit numbers are dialled; for example "13800000000" opens the dialer, while
		// "138-0000" or an empty value shows a toast.
		if(UtileUse.notEmpty(Data.getsTel())&&Data.getsTel().matches("[0-9]+")){
         	Intent intent = new Intent();  
         	intent.setAction(Intent.ACTION_DIAL);
         	intent.setData(Uri.parse("tel:" + Data.getsTel()));  
         	startActivity(intent); 
		}else{
			ToastUtil.toast(this, getContent(R.string.not_photo_num));
		}
	}

	/**
	 * EvaluateDialog 回调
	 */
	@Override
	public void onActivityToBack() {
		// In read-only mode the dialog's submit or back action does nothing.
		if(!TextUtils.isEmpty(finsh)&&Integer.parseInt(finsh)>0){
			return ;
		}
		backActivity();
	}
	
	private void backActivity(){
		// Validation comes before any navigation, so a blocked submit leaves the static back list
		// untouched.
		if(!isSubmit()){
			return;
		}
		
		// Areas marked for rework are appended to a static list read by ActivityDisplaysBack; the
		// list is not cleared here first.
		ActivityDisplaysBack.list.addAll(getBackList());
		Intent intent = new Intent(ActivityDisplaysWorkbench.this,ActivityDisplaysBack.class);
		intent.putExtra("shopname", shopName);
		intent.putExtra("taskName", taskName);
		intent.putExtra("shopId", shopId);
		intent.putExtra("taskId", taskID);
		intent.putExtra("displayssubmit", addSubmitData());
		startActivity(intent);
	}

	/**
	 * Wraps all submit beans and adds a local picture entry for each area whose image was edited
	 * on the device, keyed by its detail id, position and picture count.
	 */
	private DisplaysSubmitRequestEntity addSubmitData() {
		DisplaysSubmitRequestEntity displayssubmit = new DisplaysSubmitRequestEntity();
		displayssubmit.setListsubmitData(listsubmitData);
		localPiclist.clear();
		for(int i=0;i<listareas.size();i++){
			DisplaysFeedbackAreaBean s = listareas.get(i);
			if(!TextUtils.isEmpty(s.getLocalfile())){  //需要传本地图片
				String local_syscode= s.getSysDetailId();
				SingleDisplaysSubmitBean.LocalPicModel l = new SingleDisplaysSubmitBean.LocalPicModel();
				l.setSysDetailId(local_syscode);
				l.setPos(s.getPos());
				l.setTotle_pic(s.getTotle_pic());
				l.setLocalPic(s.getLocalfile());
				l.setIsEdit(true);
				localPiclist.add(l);
			}
		}
		displayssubmit.setLocalPiclist(localPiclist);
		return displayssubmit;
	}

	/**
	 * Blocks submission while any area is marked for rework ("1") without an amendment text,
	 * showing a toast for the first one found.
	 */
	private boolean isSubmit(){
		for(int i=0;i<listsubmitData.size();i++){
			SingleDisplaysSubmitBean q = listsubmitData.get(i);
			String isback = q.getIsBack();
			if("1".equals(isback)&&TextUtils.isEmpty(q.getAmendments())){
				ToastUtil.toast(this, getContent(R.string.no_descript));
				return false;
			}
		}
		return true;
	}
	
	@Override
	public void onTouchWorkbenchListener() {
		//在完成的时候查看验收结果
		if(!TextUtils.isEmpty(finsh)&&Integer.parseInt(finsh)>0){
			// Read-only mode opens the video if the page has one, otherwise a photo viewer over
			// all area images starting at the current page.
			if(!TextUtils.isEmpty(listareas.get(currentPosition).getVideoUrl())){
				Intent intent = new Intent(ActivityDisplaysWorkbench.this,ActivityVideoPlay.class);
				intent.putExtra("video_url", MyConst.VIDEO_PATH+listareas.get(currentPosition).getVideoUrl());
				startActivity(intent);
			}else{
				String[] imgUrls = new String[listImg.size()];
				TurnUtile.showPhotoList(this, currentPosition, listImg.toArray(imgUrls));
			}
		}else if(listareas!=null){
			// Editable mode opens the image marking screen for photo pages and plays the video for
			// video pages.
			if(TextUtils.isEmpty(listareas.get(currentPosition).getVideoUrl()))
				activityEditImg();
			else{
				Intent intent = new Intent(ActivityDisplaysWorkbench.this,ActivityVideoPlay.class);
				intent.putExtra("video_url", MyConst.VIDEO_PATH+listareas.get(currentPosition).getVideoUrl());
				startActivity(intent);
			}
		}
	}

	private void activityEditImg(){
		if(listareas.size()>0){
			DisplaysFeedbackAreaBean data = listareas.get(currentPosition);
			Intent intent = new Intent(ActivityDisplaysWorkbench.this, ActivityDisplaysImgMark.class);
			intent.putExtra("img_url", data.getImag());
			intent.putExtra("save_img", data.getLocalfile());
			// Request code 20 is the one onActivityResult checks for the marked image.
			startActivityForResult(intent, 20);
		}
	}
	
	//亮点,反馈
	@Override
	public void onEditInfoCallback(String edit) {
		setTopEdit(edit);
	}

	/**
	 * Stores the typed text under a key built from the current rating flag, page and rework state,
	 * for example "4/2/0" for an excellent rating on page 2, so switching ratings can restore the
	 * text typed for each one. In read-only mode the area's own amendment text is left unchanged,
	 * but the submit bean still gets the text.
	 */
	private void setTopEdit(String info){
		if(listareas!=null){
			DisplaysFeedbackAreaBean data = listareas.get(currentPosition);
			if(!isTopViewShow){
				data.setAmendMents(info);
			}
			HashMap<String, String> map = data.getTypeValue();
			if(map==null){
				map = new HashMap<String, String>();
				data.setTypeValue(map);
			}
			map.put(data.getUsFlag()+"/"+currentPosition+"/"+data.getIsBack(), info);
			data.setTypeValue(map);
			listsubmitData.get(currentPosition).setAmendments(info);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The submit menu item appears only for a single area that has exactly one picture; for
		// other data the back or dialog path submits.
		if(listareas!=null && listareas.size()==1 && listareas.get(0).getTotle_pic()==1){ //单图的话就暴露出提交的按钮
			getMenuInflater().inflate(R.menu.qa_answer_submit, menu);
		}
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == R.id.submit_text){
			onActivityToBack(); //本页提交逻辑与返回逻辑一致，所以这样处理
		}
		return true;
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 20 && data != null){ //图片编辑返回值
			boolean need_replace_img = data.getBooleanExtra("needRplaceImg", false);
			String pic_url = data.getStringExtra("pic_url");
			// The page and the area data are updated only when the marking screen reports a
			// replacement and returns a path.
			if(need_replace_img && pic_url!=null){
				pagerAdapter.getCurrentView().setLocalImgBackground(pic_url);
				setLocalData(pic_url,need_replace_img);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Sets both the local file and the displayed image to the edited file, so isEditDisplaysData
	 * sees the change and getBackList uses the edited image.
	 */
	private void setLocalData(String pic_url,boolean need_replace_img){
		if(listareas!=null){
			DisplaysFeedbackAreaBean local_data = listareas.get(currentPosition);
			local_data.setLocalfile(pic_url);
			local_data.setImag(pic_url);
		}
	}
	
	private void showEvaluateWindow(){
		// The dialog is created on first use and reused afterwards.
		if(evaluatePopWindow == null){
			evaluatePopWindow = new EvaluateDialog(this, this);
		}
		evaluatePopWindow.show();
	}

	/**
	 * Applies a rating to the current page: it shows the feedback box, writes the flag and rework
	 * state into both the area bean and its submit bean, then restores any text stored under the
	 * matching key. For example, choosing "bad" on page 1 looks up "0/1/1".
	 */
	private void setFeedbackType(int flag,int isBack){
		DisplaysWorkbenchView local_view = pagerAdapter.getCurrentView();
		if(local_view == null){
			return;
		}
		
		local_view.showTopView(true);
		local_view.getTopViewEdit().setOnEditorActionListener(this);
		
		if(listareas!=null){
			DisplaysFeedbackAreaBean data = listareas.get(currentPosition);
			data.setUsFlag(flag);
			data.setShowTopView(true);
			data.setIsBack(isBack);
			listsubmitData.get(currentPosition).setUserflag(flag+"");
			listsubmitData.get(currentPosition).setIsBack(isBack+"");
			listsubmitData.get(currentPosition).setBackflag(isBack);
			
			HashMap<String, String> map = data.getTypeValue();
			if(map == null){
				map = new HashMap<String, String>();
				data.setTypeValue(map);
			}
			
			// A null result means no text has been entered yet for this flag, page and rework
			// combination.
			String info = map.get(flag+"/"+currentPosition+"/"+isBack);  //根据位置判断是否进行了操作
			local_view.setFeedbackIcon(flag, info,isBack);
		}
	}
	
	//优秀
	@Override
	public void OnExcellenceListener() {
		pagerAdapter.getCurrentView().getTopViewEdit().requestFocus();
		pagerAdapter.getCurrentView().getTopViewEdit().setCursorVisible(true);
		// Flag and rework pairs passed to setFeedbackType are excellent (4,0), good (1,0),
		// qualified (0,0) and bad (0,1).
		setFeedbackType(4, 0);
		// A positive rating clears the rework state on the submit bean whose detail id matches the
		// current page.
		cleanBackList();
	}

	//好
	@Override
	public void OnGoodListener() {
		pagerAdapter.getCurrentView().getTopViewEdit().requestFocus();
		pagerAdapter.getCurrentView().getTopViewEdit().setCursorVisible(true);
		setFeedbackType(1,0);
		cleanBackList();
	}

	//合格
	@Override
	public void OnWellListener() {
		pagerAdapter.getCurrentView().getTopViewEdit().requestFocus();
		pagerAdapter.getCurrentView().getTopViewEdit().setCursorVisible(true);
		setFeedbackType(0,0);
		cleanBackList();
	}

	//不好
	@Override
	public void onBadListener() {
		pagerAdapter.getCurrentView().getTopViewEdit().requestFocus();
		pagerAdapter.getCurrentView().getTopViewEdit().setCursorVisible(true);
		setFeedbackType(0,1);
		// After setFeedbackType has marked rework, setIsBack sets it again on the submit bean, and
		// the keyboard opens so a reason can be typed, which isSubmit requires.
		setIsBack();
		DisplaysWorkbenchView local_view = pagerAdapter.getCurrentView();
		if(local_view != null){
			CommonUtils.openKeybord(local_view.getTopViewEdit());
		}
	}

	private void cleanBackList(){
		// Reads the page straight from the pager instead of currentPosition; both refer to the
		// visible page.
		int position = work_bench_pager.getCurrentItem();
		DisplaysFeedbackAreaBean listarea = listareas.get(position);
		for(int i=0;i<listsubmitData.size();i++){
			SingleDisplaysSubmitBean q = listsubmitData.get(i);
			String sysdetailid = q.getSysDetailId();
			if(listarea.getSysDetailId().equals(sysdetailid)){
				q.setIsBack("0");
				q.setBackflag(0);
			}
		}
	}
	
	private void setIsBack(){
		if(listsubmitData.size()>0){
			SingleDisplaysSubmitBean submit = listsubmitData.get(currentPosition);
			submit.setIsBack("1");
			submit.setBackflag(1);
		}
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The scroll hint is hidden once the user leaves the first page, or at once when there is
		// only one page; nothing here shows it again.
		if(position>0 || listareas.size()==1){
			scrllo_icon.setVisibility(View.GONE);
		}
		currentPosition = position;
		DisplaysFeedbackAreaBean data = listareas.get(position);
		String name = data.getTaskName();
		if(!TextUtils.isEmpty(name))
			setTitle(name);
		
		// The evaluate button is enabled only on the last picture of an area group or when the
		// area has no picture count; for example pos 2 with a total of 3 enables it, and pos 0
		// with a total of 3 disables it. Read-only mode then disables it in any case.
		if(data.getPos()+1==data.getTotle_pic()||data.getTotle_pic()==0){
			tochat.setClickable(true);
			tochat.setBackgroundColor(Color.parseColor("#ff5651"));
		}else{
			tochat.setClickable(false);
			tochat.setBackgroundColor(Color.parseColor("#666667"));
		}
		if(!TextUtils.isEmpty(finsh)&&Integer.parseInt(finsh)>0){
			tochat.setClickable(false);
			tochat.setBackgroundColor(Color.parseColor("#666667"));
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Closes the keyboard on the IME "go" action or an Enter key and consumes the event; other
		// actions pass through.
		if(actionId ==EditorInfo.IME_ACTION_GO||(event!=null&&event.getKeyCode()==KeyEvent.KEYCODE_ENTER)){
			CommonUtils.closeKeybord(pagerAdapter.getCurrentView().getTopViewEdit(), this);
			return true;
		}
		return false;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}
	
	@Override
	public void responseCallback(int serviceCode, Object resData) {
		// The loading indicator stops before the result is checked, so it also stops on failure.
		loading_views.stop();
		if (resData == null) {
			// A null result is a failed load: the empty view replaces the contact bar, scroll hint
			// and shop name.
			isDataError = true;
			no_content_view.setVisibility(View.VISIBLE);
			connect.setVisibility(View.GONE);
			scrllo_icon.setVisibility(View.GONE);
			shop_name.setVisibility(View.GONE);
			return;
		} else {
			if (serviceCode == 1) {
				// Same setup as the draft path in initData, except that it does not call
				// notifyDataSetChanged, because updateView sets the adapter on the pager.
				List<DisplaysFeedbackAreaBean> data = (List<DisplaysFeedbackAreaBean>) resData;
				listareas.addAll(data);
				for(int i=0;i<data.size();i++){
					mList.add(data.get(i).clone());
				}
				if(!TextUtils.isEmpty(finsh)&&Integer.parseInt(finsh)>0){
					// 完成的进入不显示底部信息，显示反馈信息
					tochat.setClickable(false);
					tochat.setBackgroundColor(Color.GRAY);
					isTopViewShow = true;
					pagerAdapter.setTopViewShow(isTopViewShow);
					for(int i=0;i<listareas.size();i++){
						listareas.get(i).setShowTopView(true);
					}
				}
				if(listareas.size()>0){
					configSubmitData();
					updateView();
					if(index>=0){
						work_bench_pager.setCurrentItem(index);
					}
				}else{
					ToastUtil.toast(this, getContent(R.string.no_about_data));
					no_content_view.setVisibility(View.VISIBLE);
					connect.setVisibility(View.GONE);
					scrllo_icon.setVisibility(View.GONE);
					shop_name.setVisibility(View.GONE);
				}
				// The options menu depends on the loaded areas, so it is rebuilt here, after the
				// data exists.
				invalidateOptionsMenu();  //待数据加载完毕才能判断菜单是否显示
			}
		}

	}

	/**
	 * Builds the rework list by walking areas and submit beans in step, taking the image, detail
	 * id and video from the area and the name from the submit bean, for entries with backflag 1.
	 */
	private List<DisplaysBackBean> getBackList(){
		List<DisplaysBackBean> backlist = new ArrayList<DisplaysBackBean>();
		for(int i=0;i<listareas.size();i++){
			SingleDisplaysSubmitBean s = listsubmitData.get(i);
			DisplaysFeedbackAreaBean s1 = listareas.get(i);
			if(s.getBackflag()==1){
				DisplaysBackBean b = new DisplaysBackBean();
				b.setPicUrl(s1.getImag());
				b.setAreaName(s.getAreaName());
				b.setSysDetailId(s1.getSysDetailId());
				b.setVideoUrl(s1.getVideoUrl());
				backlist.add(b);
			}
		}
		return backlist;
	}
	
	/**
	 * Prepares the first page: title, adapter attachment and the same evaluate button rule used in
	 * onPageSelected. A video on the first page re-enables the button when finish is exactly "0".
	 */
	private void updateView(){
		DisplaysFeedbackAreaBean data = listareas.get(0);
		String name = data.getTaskName();
		if(!TextUtils.isEmpty(name))
			setTitle(name);
		no_content_view.setVisibility(View.GONE);
		pagerAdapter.setOnWorkbenchViewListener(this);
		work_bench_pager.setAdapter(pagerAdapter);
		if(data.getPos()+1==data.getTotle_pic()||data.getTotle_pic()==0){
			tochat.setClickable(true);
			tochat.setBackgroundColor(Color.parseColor("#ff5651"));
		}else{
			tochat.setClickable(false);
			tochat.setBackgroundColor(Color.parseColor("#666667"));
		}
		if(!TextUtils.isEmpty(finsh)&&Integer.parseInt(finsh)>0){
			tochat.setClickable(false);
			tochat.setBackgroundColor(Color.parseColor("#666667"));
		}
		if(!TextUtil.isEmpty(data.getVideoUrl())&&!TextUtils.isEmpty(finsh)&&Integer.parseInt(finsh)==0){
			tochat.setClickable(true);
			tochat.setBackgroundColor(Color.parseColor("#ff5651"));
		}
	}
	
	/**
	 * 获取店铺区域列表
	 */
	private void loadShopArea() {
		// The result returns through responseCallback with service code 1, which is the only code
		// it handles.
		loading_views.load(true);
		TaskShopLoadArea task ;
		task = new TaskShopLoadArea();
		task.setiResponseCallback(this);
		task.setServiceCode(1);
		DisplaysSearchListRequestEntity entity = new DisplaysSearchListRequestEntity();
		entity.setShopId(shopId);
		entity.setTaskId(taskID);
		if(!TextUtils.isEmpty(finsh)){
			// usFlag 2 is requested only when finish is exactly "0".
			if("0".equals(finsh)){
				entity.setUsFlag(2);
			}
		}
		task.setEntity(entity);
		task.execute();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventUtil.unregister(this);
	}
	/**
	 * 下个页面通知刷新时关闭本页
	 */
	@Subscribe
	public void onEventMainThread(EventDisplaysRefresh event) {
		finish();
	}
	/**
	 * 按下时若点击在输入框以外，则隐藏键盘
	 * 
	 * @see android.app.Activity#dispatchTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (ViewUtile.isShouldHideInput(v, ev)) {
				ViewUtile.hideSoftInput(v.getWindowToken(), this);
			}
		}
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public void onBackPressed() {  //判断是否对页面有操作
		// Asks for confirmation only when the data differs from the loaded snapshot; otherwise
		// back closes the page as usual.
		if(isEditDisplaysData()){
			new ConfirmDialog(this, getContent(R.string.whether_to_save_reviewed_display_image), true,
					new DialogClickImp() {
				@Override
				public void onBtClick(int whichBt) {
					// BT_CLICK saves the edits before closing, CANCLE_CLICK closes without
					// saving; any other code leaves the page open.
					switch (whichBt) {
						case ConfirmDialog.BT_CLICK:
							ActivityDisplaysWorkbench.this.saveLocalData();
							ActivityDisplaysWorkbench.this.finish();
							break;
						case ConfirmDialog.CANCLE_CLICK:
							ActivityDisplaysWorkbench.this.finish();
							break;
					}
				}
			}).show();
		}else{
			super.onBackPressed();
		}
	}
	/**
	 * 保存数据到本地
	 */
	private void saveLocalData(){
		// Drafts are stored per signed-in user, in a preferences file named by the user id, under
		// the shopId+taskID key that getLocalEdit reads.
		SharedPreferences sharedata = getSharedPreferences(
				UserManager.getUser().getSysUserId(), 0);
		SharedPreferences.Editor edit = sharedata.edit();
		Gson gson = new Gson();
		// The whole area list, including typed text, rating flags and local image paths, is saved
		// as JSON.
		String str = gson.toJson(listareas);
		edit.putString(shopId+taskID, str);
		edit.apply();
	}
	/**
	 * 得到本地保存的数据
	 */
	public List<DisplaysFeedbackAreaBean> getLocalEdit(){
		// Returns an empty list when no draft exists, which makes initData load from the network.
		List<DisplaysFeedbackAreaBean> list = new ArrayList<DisplaysFeedbackAreaBean>();
		SharedPreferences sharedata = getSharedPreferences(
				UserManager.getUser().getSysUserId(), 0);
		String list_awards = sharedata.getString(shopId+taskID, null);
		if (!TextUtils.isEmpty(list_awards)) {
			Gson gson = new Gson();
			Type t = new TypeToken<List<DisplaysFeedbackAreaBean>>() {
			}.getType();
			list.addAll((List<DisplaysFeedbackAreaBean>)gson.fromJson(list_awards, t));
		}
		return list;
	}
	/**
	 * 是否编辑过陈列数据
	 * @return
	 */
	private boolean isEditDisplaysData(){
		// No snapshot means nothing was loaded, so back never prompts.
		if(mList.size()==0){
			return false;
		}
		// Compares areas with snapshots by index and reports the first difference in rework state,
		// rating flag or amendment text, where null and empty are treated alike. A local image
		// counts only when it is non-empty and differs from the snapshot.
		for(int i=0;i<listareas.size();i++){
			DisplaysFeedbackAreaBean l  = listareas.get(i);
			DisplaysFeedbackAreaBean l2 = mList.get(i);
			int userFlag = l.getUsFlag();
			int isBack = l.getIsBack();
			String edit = l.getAmendMents();
			edit = TextUtils.isEmpty(edit)?"":edit;
			String local_file = l.getLocalfile();
			
			int userFlag2 = l2.getUsFlag();
			int isBack2 = l2.getIsBack();
			String edit2 = l2.getAmendMents();
			edit2 = TextUtils.isEmpty(edit2)?"":edit2;
			String local_file2 = l2.getLocalfile();
			
			if(isBack!=isBack2){
				return true;
			}
			if(!TextUtils.isEmpty(local_file) && !local_file.equals(local_file2)){
				return true;
			}
			if(userFlag!=userFlag2){
				return true;
			}
			if(!edit.equals(edit2)){
				return true;
			}
		}
		return false;
	}
		
}
