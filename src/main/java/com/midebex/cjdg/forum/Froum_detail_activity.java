/*
 * Shows one forum post passed in as a serialized Froum_info under the "info" extra, with its
 * images, like count and a pull-up-paged list of comments. initView binds the views and calls
 * showdata, which fills the header and requests page 1 of the comments. Each footer pull requests
 * the next page, and getData merges whatever comes back. The like, block, report and delete
 * actions start background tasks whose results return through dianzhan, Pingbi, report and
 * delBack. onBackPressed hands the like state back as the activity result.
 */
package com.midebex.cjdg.forum;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseChangeSkin;
import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.base.ShareUtile;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.UtileUse;
import com.midebex.cjdg.task.view.MyCircleImageView;
import com.midebex.cjdg.task.view.MyGridView;
import com.midebex.cjdg.task.view.MyListview;
import com.midebex.cjdg.task.view.PullToRefreshView;
import com.midebex.cjdg.task.view.dialog.ConfirmDialog;
import com.midebex.cjdg.task.view.dialog.DialogClickImp;
import com.midebex.cjdg.task.view.dialog.DialogStyle;

import java.util.ArrayList;
import java.util.List;

public class Froum_detail_activity extends MyActivity implements
		View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener, View.OnLongClickListener {
	/**
	 * Static flag that other code can set; the next onResume reloads the comments once and clears
	 * it.
	 */
	public static boolean str = false;
	private MyListview list_froum_pinglun;
	private Froum_info info;
	private TextView tv_froum_data_cont, tv_froum_data_data, user_froum_data_name,
			tv_date_num_zan;

	private MyGridView  list_imag_deta;
	private LinearLayout lin_froum_data_pinglun, lin_froum_data_fenxiang,
			lin_forum_title_other;
	private LinearLayout lin_froum_data_zan;
	private ImageView im_forum_back;
	Froum_comment_adapter adapter_comm;
	private TextView tv_forum_title_name, tv_zan_img;
	Froum_comment_info commt_info;
	long id;
	/**
	 * Shared across instances because it is static.
	 */
	static int pinglun_num = 0;
	String[] share = { "分享到社交站", "邮件分享", "短信分享" };
	String[] report = { "举报", "屏蔽此作者" };
	String[] review = { "回复", "复制", "举报" };
	private PullToRefreshView main_pull_refresh_view;
	private View_Loading loading_ev_view_deta;
	private MyCircleImageView im_froum_data_photo;
	/**
	 * Backs the comment adapter, so it must be changed in place and never reassigned; getData
	 * mutates it and then notifies the adapter.
	 */
	private List<Froum_comment_info> list = new ArrayList<Froum_comment_info>();
	public static long user_id = 0;
	public static int froum_id = 0;
	/**
	 * Last comment page requested; onFooterRefresh raises it before each request and getData
	 * lowers it again when a page comes back empty.
	 */
	int page_num = 1;
	/**
	 * Starts empty so ItemClickListener always has an array to pass, even for a post with no
	 * images.
	 */
	String[] pic_list = new String[0];
	/**
	 * Row position of this post in the calling list, sent back from onBackPressed; -1 when the
	 * caller gave no "pos".
	 */
	int click_pos = -1;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_froum_detail);
	}

	@Override
	public void initView() {

		this.click_pos = getIntent().getIntExtra("pos", -1);
		
		main_pull_refresh_view = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		main_pull_refresh_view.setOnHeaderRefreshListener(this);
		main_pull_refresh_view.setOnFooterRefreshListener(this);
		main_pull_refresh_view.setEnablePullLoadMoreDataStatus(true);
		// Only loading more from the footer is enabled; onHeaderRefresh is left empty.
		main_pull_refresh_view.setEnablePullTorefresh(false);
		loading_ev_view_deta = (View_Loading) findViewById(R.id.loading_ev_view_deta);

		tv_date_num_zan = (TextView) findViewById(R.id.tv_date_num_zan_froum);
		im_froum_data_photo = (MyCircleImageView) findViewById(R.id.im_froum_data_photo);
		tv_zan_img = (TextView) findViewById(R.id.tv_zan_img);
		im_froum_data_photo.setOnClickListener(this);
		im_forum_back = (ImageView) findViewById(R.id.im_forum_back);
		im_forum_back.setOnClickListener(this);
		lin_forum_title_other = (LinearLayout) findViewById(R.id.lin_forum_title_other);
		lin_forum_title_other.setOnClickListener(this);
		tv_forum_title_name = (TextView) findViewById(R.id.tv_forum_title_name);
		tv_forum_title_name.setText("帖子详情");
		user_froum_data_name = (TextView) findViewById(R.id.user_froum_data_name);
		tv_froum_data_data = (TextView) findViewById(R.id.tv_froum_data_data);
		tv_froum_data_cont = (TextView) findViewById(R.id.tv_froum_data_cont);
		tv_froum_data_cont.setOnLongClickListener(this);
		list_imag_deta = (MyGridView) findViewById(R.id.list_imag_deta);
		list_imag_deta.setOnItemClickListener(new ItemClickListener());
		lin_froum_data_zan = (LinearLayout) findViewById(R.id.lin_froum_data_zan);
		lin_froum_data_zan.setOnClickListener(this);
		lin_froum_data_pinglun = (LinearLayout) findViewById(R.id.lin_froum_data_pinglun);
		lin_froum_data_pinglun.setOnClickListener(this);
		lin_froum_data_fenxiang = (LinearLayout) findViewById(R.id.lin_froum_data_fenxiang);
		lin_froum_data_fenxiang.setOnClickListener(this);
		list_froum_pinglun = (MyListview) findViewById(R.id.list_froum_pinglun);

		// Must run after every view above is bound, because showdata writes to them and sets the
		// comment adapter.
		showdata();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Relies on showdata having already set info during initView.
		if (str){
			// Reloads the page the user has reached, not page 1, so comments already shown are
			// refreshed through getData's merge.
			new MyTask_deta(info.get_forum_id(), this, page_num, true).execute();
			str = false;
		}
	}

	private void showdata() {
		info = (Froum_info) getIntent().getSerializableExtra("info");
		id = info.get_forum_id();
		user_froum_data_name.setText(info.get_forum_Name());
		tv_froum_data_data
				.setText(UtileUse.getFromNow(info.get_forum_Titme().time));
		tv_froum_data_cont.setText(info.get_forum_Cont());
		if (info.get_forum_imag() != null && info.get_forum_imag().length()>0) {

			// The image field is a comma-separated list, e.g. "a.jpg,b.jpg" gives two grid tiles
			// and two entries for the image viewer.
			pic_list = info.get_forum_imag().split(",");
			Froum_image_adapter adapter = new Froum_image_adapter(pic_list,
					this);
			list_imag_deta.setTag(pic_list);
			list_imag_deta.setAdapter(adapter);
		}
		if (info.get_forum_User_icon() != null && info.get_forum_User_icon().length()>0) {
			// The stored icon value is turned into a full URL with the head-image type before the
			// image is loaded.
			BitmapManager.getFinalBitmap(this).display(im_froum_data_photo,FileManager.getPublicURL(info.get_forum_User_icon(), FileManager.Type.img_head));
			im_froum_data_photo.setTag(info.get_forum_User_icon());

		} else {
			im_froum_data_photo.setBackgroundResource(R.drawable.grzl_touxiang);
		}
		// A count of zero leaves the counter text as the layout set it.
		if (info.get_zan_nuber() > 0) {
			tv_date_num_zan.setText(info.get_zan_nuber() + "");
		}
		// A non-zero favourId means the current user has already liked the post, so the heart
		// starts out red.
		if (info.getFavourId() > 0) {
			tv_zan_img.setBackgroundResource(R.drawable.froum_xihua_red);
		}
		adapter_comm = new Froum_comment_adapter(this, list);
		list_froum_pinglun.setAdapter(adapter_comm);
		// always scroll to the newest comment
		list_froum_pinglun.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
		// getData stops this spinner when the first page arrives.
		loading_ev_view_deta.load();
		new MyTask_deta(info.get_forum_id(), this, 1, true).execute();
	}
	void Task() {
		Task_TieZi task = new Task_TieZi(this);
		task.execute();
	}

	
	@Override
	public void onClick(View v) {
		if (v == im_forum_back) {
			onBackPressed();
		} else if (v == lin_forum_title_other) {
			User user = UserManager.getUser();
			// The author id is a long while the user id is compared as a string, so it is
			// concatenated to "" first. Only the author gets the delete dialog; a logged-out user
			// or anyone else gets block/report.
			if (user != null&&(info.get_forum_user_id()+"").equals(user.getSysUserId())) {
				delForme();
			} else {
				chooseDate();
			}
		} else if (v ==  im_froum_data_photo) {
			Intent intent = new Intent(this, Froum_message_activity.class);
			intent.putExtra("userid", info.get_forum_user_id()+"");
			startActivity(intent);
		} else if (v == lin_froum_data_zan) {
			// Likes are one-way: a tap only counts while favourId is 0. The local state and
			// counter change before the request is sent, so a second tap does nothing. For
			// example, a count of 4 shows 5 at once.
			if (info.getFavourId() == 0) {
				info.setFavourId(1);
				info.set_zan_nuber(info.get_zan_nuber()+1);
				tv_zan_img.setBackgroundResource(R.drawable.froum_xihua_red);
				tv_date_num_zan.setText(info.get_zan_nuber() + "");
				new My_Task(this,"1",info.get_forum_user_id()+"",info.get_forum_id()+"","1",info.get_forum_id()+"",0).execute();
			}
		} else if (v == lin_froum_data_pinglun) {
			Intent intent = new Intent(this, Frum_comments.class);
			intent.putExtra("id", info.get_forum_id());
			intent.putExtra("isFrist", true);
			startActivity(intent);
		} else if (v == lin_froum_data_fenxiang) {
			String imgUrl = null;
			// An empty image field splits to a single empty string, so it falls through to the
			// skin logo, just like a null field.
			if (info.get_forum_imag() != null) {
				String imagUrlData[] = info.get_forum_imag().split(",");
				if (imagUrlData[0].length() > 0) {
					imgUrl = imagUrlData[0];
				}
			}
			if (imgUrl == null) {
				imgUrl = BaseChangeSkin.getInstance().getLogoUrl();
			}
			// The first image, or the logo, serves as both image arguments and the post text as
			// both text arguments.
			ShareUtile.getInstence().sharedUrl(this, imgUrl,	info.get_forum_Cont(), imgUrl,info.get_forum_Cont());
		}
	}

	private void chooseDate() {
		new DialogStyle(
				this,
				"屏蔽此作者",
				"举报",
				true,
				new DialogClickImp() {

					@Override
					public void onBtClick(int pos) {
						// POS_BT1 asks to confirm blocking the author; POS_BT2 sends a report
						// straight away.
						if (pos == DialogStyle.POS_BT1) {
							new ConfirmDialog(Froum_detail_activity.this,
									"屏蔽之后将无法看到对方的发帖，确定屏蔽此作者？", true,
									new DialogClickImp() {

										@Override
										public void onBtClick(int pos) {
											// Only BT_CLICK from the confirm dialog goes ahead.
											if (ConfirmDialog.BT_CLICK == pos) {
												Task_pingbi pingbi = new Task_pingbi();
												// The 2 and the author id are passed straight to the
												// block task; its result comes back through Pingbi.
												pingbi.execute(2, Froum_detail_activity.this,info.get_forum_user_id());
											}
										}
									});
						} else if (pos == DialogStyle.POS_BT2) {
							// Reports the author and the post; the outcome arrives in report().
							Task_report repty = new Task_report(info.get_forum_user_id(), info.get_forum_id(), 0, 2,Froum_detail_activity.this
									);
							repty.execute();
						}
					}
				});
	}

	public void Pingbi(int inde) {
		// Only a 102 result shows success and sets Forum_activity.isched; any other value shows
		// the failure toast.
		if (inde == 102) {
			ToastUtil.toast(this, "屏蔽成功");
			Forum_activity.isched = true;
		} else
			ToastUtil.toast(this, "失败");
	}

	/**
	 * Merges a page of comments. Entries already shown with the same topc_id are dropped and the
	 * new ones appended at the end, so a reload replaces duplicates. A null or empty page only
	 * lowers page_num, e.g. 3 becomes 2, but never below 1.
	 */
	public void getData(List<Froum_comment_info> relust,
			boolean needRemoveLast) {
		loading_ev_view_deta.stop();
		// Both the first-load spinner and the footer spinner are cleared whatever the page holds,
		// so an empty or failed page does not leave either one running.
		main_pull_refresh_view.onFooterRefreshComplete();
		List<Froum_comment_info> list_temp = new ArrayList<Froum_comment_info>();
		if (relust != null && relust.size() > 0) {
			for (Froum_comment_info info : relust) {
				for (Froum_comment_info info_list : list) {
					if (info_list.get_topc_id() == info.get_topc_id()) {
						list_temp.add(info_list);
					}
				}
			}
			list.removeAll(list_temp);
			list.addAll(relust);
			adapter_comm.notifyDataSetChanged();
		} else {
			if (list.size() > 0) {
				// The "no more" toast appears only when comments are already on screen; an empty
				// first page stays silent.
				ToastUtil.toast(this, getResources().getString(R.string.comont_no_more));
			}
			if (page_num > 1) {
				page_num--;
			}
		}
	}

	public void dianzhan(int inde) {
		// Only a 101 result is reported; any other value stays silent and the optimistic like from
		// onClick is kept.
		if (inde == 101) {
			ToastUtil.toast(this, "操作失败");
		}
	}

	public void report(int inde) {
		if (inde == 102) {
			ToastUtil.toast(this, "举报成功！");
		} else {
			ToastUtil.toast(this, "举报失败");
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Incremented before the request; getData steps it back if the page turns out to be empty,
		// so the next pull asks for the same page again.
		page_num++;
		new MyTask_deta(info.get_forum_id(), this, page_num, false).execute();
	}
	
	class ItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent=new Intent(Froum_detail_activity.this,ActivityShowImgList.class);;
			intent.putExtra("position", position);

			// The whole image array goes with the tapped index, so the viewer can page through
			// every image of the post.
			intent.putExtra("fileUrl",Froum_detail_activity.this.pic_list);
			startActivity(intent);
		}
		
	}

	private void delForme() {
		new DialogStyle(this, "删除此贴", true, new DialogClickImp() {
			@Override
			public void onBtClick(int pos) {
				if (DialogStyle.POS_BT1 == pos) {
					new ConfirmDialog(Froum_detail_activity.this, "确定删除此贴？", true, new DialogClickImp() {
						@Override
						public void onBtClick(int pos) {
							if (ConfirmDialog.BT_CLICK == pos) {
								// The spinner stays up until delBack reports the outcome.
								loading_ev_view_deta.load();
								new TaskDeleteBbs(Froum_detail_activity.this,info.get_forum_id()+"",-1).execute();
							}
						}
					});
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("favourId", info.getFavourId());
		intent.putExtra("pos", click_pos);
		intent.putExtra("zan_num", info.get_zan_nuber());
		// Result code 1 carries the like state, new count and row position, so the caller can
		// update that row without reloading.
		Froum_detail_activity.this.setResult(1, intent);
		super.onBackPressed();
	}

	public void delBack(boolean isSuccess) {
		loading_ev_view_deta.stop();
		if (isSuccess) {
			ToastUtil.toast(this, "删除成功");
			// On success the activity finishes through onBackPressed, so the caller still gets the
			// like result before Forum_activity.isched is raised.
			onBackPressed();
			Forum_activity.isched = true;
		} else {
			ToastUtil.toast(this, "删除失败");
		}
	}
	
	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {
			case R.id.tv_froum_data_cont:
				UtileUse.copyText(mcontext, info.get_forum_Cont());
				break;
			default:
				break;
		}
		// Returning true consumes the long press, so no further long-click handling runs after the
		// copy.
		return true;
	}
}
