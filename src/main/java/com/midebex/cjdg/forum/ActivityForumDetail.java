/*
 * Displays one forum post with its comments, and lets the user like, comment on, share or delete
 * it. initView reads the post or its id from the intent and starts a background load of the post.
 * onTopicInfoBack then builds the recycler, its two header views and the header content, and
 * starts the first comment page. The post is kept in the field info, and the comments in the list
 * field, which the adapter reads directly; most handlers return early while info is still null.
 * The tasks are given this activity, and the public ...Back methods apply their results to the
 * screen. On leaving, up to five comments are copied into info and the post is posted on EventBus.
 */
package com.midebex.cjdg.forum;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.BaseLikeActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.activity.ActivityActivitiesDetails;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.callback.GridOnclick;
import com.midebex.cjdg.callback.IKeyboardStateChangedListener;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.dynamic.ActivityDynamicArticleBack;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.forum.spannable.SpannableClickable;
import com.midebex.cjdg.forum.topic.ActivityForumTopicDetailList;
import com.midebex.cjdg.forum.topic.TopicListRefreshEvent;
import com.midebex.cjdg.info.CommentItem;
import com.midebex.cjdg.info.FavortItem;
import com.midebex.cjdg.info.ForumShareBean;
import com.midebex.cjdg.info.ForumTopicResponseBean;
import com.midebex.cjdg.info.FourmInfo;
import com.midebex.cjdg.info.InfoFaviour;
import com.midebex.cjdg.info.QaProductBean;
import com.midebex.cjdg.product.ActivityProductDetail;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.PicFormatPackaging;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.view.dialog.ShareDialog;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;

public class ActivityForumDetail extends BaseLikeActivity {

	/**
	 * Post loaded from the server. It is set only once, by the first non-null onTopicInfoBack, and
	 * stays null until then, which is why the click and menu handlers check it first.
	 */
	FourmInfo info;

	@ViewInject(id = R.id.user_name)
	TextView user_name;

	@ViewInject(id = R.id.btn_like_view)
	RelativeLayout btn_like_view;

	@ViewInject(click = "onClick", id = R.id.head_icon)
	CircleImageView head_icon;

	@ViewInject(id = R.id.forum_content)
	TextView forum_content;

	@ViewInject(id = R.id.create_time)
	TextView create_time;

	/**
	 * Not injected; refreshHead looks it up inside head_tab, so it is null until the first post
	 * result arrives.
	 */
	TextView comment_num;

	@ViewInject(click = "onClick", id = R.id.like_bt)
	IconTextView like_bt;

	@ViewInject(id = R.id.product_content)
	View product_content;

	@ViewInject(id = R.id.product_code)
	TextView product_code;

	@ViewInject(id = R.id.product_name)
	TextView product_name;

	@ViewInject(id = R.id.product_icon)
	ImageView product_icon;

	/**
	 * Shown only while the soft keyboard is open; its touch listener consumes every touch so
	 * content behind it cannot be tapped.
	 */
	@ViewInject(id = R.id.black_view)
	View black_view;

	@ViewInject(id = R.id.commen_bottom)
	LinearLayout commen_bottom;

	/**
	 * Seeded from info.getNum() in refreshHead and incremented once per comment sent successfully.
	 */
	public int commentNum;

	@ViewInject(id = R.id.ed_content)
	EditText ed_content;

	View foot_view;

	public boolean isreplayCom;

	@ViewInject(id = R.id.recyc_view)
	WrapRecyclerView recyc_view;

	@ViewInject(id = R.id.rl_all_content)
	RelativeLayout rl_all_content;

	@ViewInject(click = "onClick", id = R.id.send_bt)
	TextView send_bt;

	private ShareDialog shareDialog;

	// recycle 头部
	private View headView;

	@ViewInject(id = R.id.gridview)
	GridLayout gridview;

	@ViewInject(click = "onClick", id = R.id.single_img_rel)
	RelativeLayout single_img_rel;

	@ViewInject(id = R.id.single_img)
	ImageView single_img;

	@ViewInject(id = R.id.text_)
	TextView text_;

	@ViewInject(id = R.id.share_layout)
	LinearLayout share_layout;

	@ViewInject(id = R.id.share_icon)
	ImageView share_icon;

	@ViewInject(id = R.id.share_content)
	TextView share_content;

	/**
	 * True only when the post has no share bean; the share menu item also needs this flag.
	 */
	private boolean isShowShareBtn;

	/**
	 * The adapter the recycler hands back after setAdapter; comment changes are announced through
	 * it, so it must exist before any comment callback.
	 */
	WrapAdapter mWrapAdapter;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_forum_detail);
	}

	private String activityId;

	/**
	 * Post passed in by the caller, possibly null; its id and favourite list are used, but the
	 * screen itself is built from the freshly loaded info.
	 */
	private FourmInfo mInfo;

	@Override
	public void initView() {
		setTitle("");
		mInfo = (FourmInfo) getIntent().getSerializableExtra("info");
		activityId = getIntent().getStringExtra("activityId");
		if (activityId == null)
			activityId = getIntent().getStringExtra("activityId");
		// A passed-in post overrides the "activityId" extra, so the id always matches the post
		// object when one is given.
		if (mInfo != null) {
			activityId = mInfo.getActivityId();
		}
		toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.menu_show_more));

		// Nothing else is bound here; the header, the comments and the menu all wait for
		// onTopicInfoBack.
		loadForumInfoData();

		// Swaps the send button and the like bar while the keyboard is visible, and shows the
		// touch-blocking overlay.
		ViewUtile.controlKeyboardLayout(rl_all_content, new IKeyboardStateChangedListener() {
			@Override
			public void onKeyboardShow() {
				send_bt.setVisibility(View.VISIBLE);
				btn_like_view.setVisibility(View.GONE);
				black_view.setVisibility(View.VISIBLE);
			}

			@Override
			public void onKeyboardHide() {
				send_bt.setVisibility(View.GONE);
				btn_like_view.setVisibility(View.VISIBLE);
				black_view.setVisibility(View.GONE);
			}
		});

		black_view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		// The keyboard's send action takes the same path as the send button; returning false
		// leaves the default editor handling in place.
		ed_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEND) {
					callbackForum();
				}
				return false;
			}
		});
	}

	private void loadForumInfoData() {
		// The loading view started here is stopped by onCommenBack after the first comment page
		// arrives.
		loading_views.load(true);
		TaskGetBbsTopicInfo task = new TaskGetBbsTopicInfo(activityId, this);
		task.start();
	}

	// 评论列表
	List<CommentItem> list = new ArrayList<CommentItem>();

	private void loadForumCommentData() {
		// Always requests page 1; later pages come from the load-more listener in initDataView,
		// which advances page_comment.
		TaskGetChildBbsForumList task = new TaskGetChildBbsForumList(this, activityId, 1, true);
		task.start();
	}

	/**
	 * Wires the recycler to an adapter over the shared comment list, so appending to that list and
	 * notifying mWrapAdapter is enough to show new comments. It reads info, so it must run only
	 * after info is set.
	 */
	private void initDataView() {

		recyc_view.setLayoutManager(new LinearLayoutManager(this));
		// 设置adapter,载入显示数据
		AdapterForumDetail form = new AdapterForumDetail(this, list);
		form.setFourmInfo(info);
		form.setLoading(loading_views);
		recyc_view.setAdapter(form);
		mWrapAdapter = recyc_view.getAdapter();
		recyc_view.setItemAnimator(new DefaultItemAnimator());

		initHeadView();
		foot_view = recyc_view.getFootView(mcontext);
		// page_comment is incremented before the request, so the first load-more asks for page 2,
		// the next for page 3, and so on.
		recyc_view.setLoadMoreListener(foot_view, new OnFootViewRefresh() {
			@Override
			public void onFootViewRefresh() {
				page_comment++;
				TaskGetChildBbsForumList task = new TaskGetChildBbsForumList(ActivityForumDetail.this, info.getActivityId(), page_comment, false);
				task.start();
			}
		});
		// A positive favour id means the current user has already liked the post, and the like
		// icon is tinted to show it.
		if (info.getFavourId() > 0) {
			like_bt.setTextColor(getResources().getColor(R.color.user_color));
		} else {
			like_bt.setTextColor(getResources().getColor(R.color.base_black));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns with an empty menu until the post has loaded; onTopicInfoBack calls
		// invalidateOptionsMenu to rebuild it.
		if (info == null)
			return true;

		MenuItem delItem, shareItem;
		boolean delFlag = false, shareFlag = false;

		String uid = UserManager.getUser().getSysUserId();
		delItem = null;
		shareItem = null;

		/*
		 * 删除按钮
		 */
		if (uid != null && UserManager.getUser().getSysUserId().equals(info.getCreateUser())) {
			delItem = menu.add(1, 1, 1, getContent(R.string.remove_the_post)).setIcon(R.drawable.icon_delete1);
			delFlag = true;
		}

		/*
		 * 分享按钮
		 */
		if (info != null && UtileUse.notEmpty(info.getMaterialUrl())) {
			if (isShowShareBtn) {
				shareItem = menu.add(2, 2, 2, getContent(R.string.share)).setIcon(R.drawable.share_icon_fab);
				shareFlag = true;
			}
		}

		deleteMenuItemShow(delFlag, shareFlag, delItem, shareItem);

		return true;
	}

	/**
	 * Decides which items go in the overflow. With both items present, each flag is true, so share
	 * and then delete are both set to SHOW_AS_ACTION_NEVER and both appear only in the overflow.
	 * With one item, that item ends up SHOW_AS_ACTION_IF_ROOM.
	 */
	private void deleteMenuItemShow(boolean delFlag, boolean shareFlag, MenuItem delItem, MenuItem shareItem) {
		if (shareItem != null) {
			if (delItem != null && delFlag)
				shareItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_NEVER);
			else
				shareItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		} else {
			if (delItem != null)
				delItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		}

		if (delItem != null) {
			if (shareItem != null && shareFlag)
				delItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_NEVER);
			else
				delItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		} else {
			if (shareItem != null)
				shareItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == 1) {
			// Delete runs only after the user confirms; the result arrives in onDelBbsBack.
			new ConfirmDialog(mcontext, getContent(R.string.sure_delete_post) + "？", true, new DialogClickImp() {
				@Override
				public void onBtClick(int bt) {
					if (bt == ConfirmDialog.BT_CLICK) {
						TaskDeleteBbs task = new TaskDeleteBbs(info.getActivityId() + "", ActivityForumDetail.this);
						task.start();
					}
				}
			});
		} else if (item.getItemId() == 2) {
			// The share dialog is created and configured once, then reused for later taps. The
			// post description is used as both title and text, with the app logo URL and the
			// material URL.
			if (shareDialog == null) {
				shareDialog = new ShareDialog(this);
				shareDialog.shareDataConfig(info.getActivityDescription(), info.getActivityDescription(), getResources().getString(R.string.logo_url), info.getMaterialUrl());
				shareDialog.setSize(4);
				shareDialog.setCanShareForum(false);
				shareDialog.show();
			} else {
				shareDialog.show();
			}
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Nine image cells. initHeadView fills these three arrays from the matching id arrays below,
	 * so index i is the same cell in each array and the same position in the image list.
	 */
	ImageView[] imgview = new ImageView[9];
	TextView[] textList = new TextView[9];
	RelativeLayout[] rel = new RelativeLayout[9];
	private int[] ImagaId = new int[] { R.id.img_0, R.id.img_1, R.id.img_2,
			R.id.img_3, R.id.img_4, R.id.img_5, R.id.img_6, R.id.img_7,
			R.id.img_8 };

	private int[] RelId = new int[] { R.id.rel_0, R.id.rel_1, R.id.rel_2,
			R.id.rel_3, R.id.rel_4, R.id.rel_5, R.id.rel_6, R.id.rel_7,
			R.id.rel_8, };

	private int[] TextId = new int[] { R.id.text_0, R.id.text_1, R.id.text_2,
			R.id.text_3, R.id.text_4, R.id.text_5, R.id.text_6, R.id.text_7,
			R.id.text_8, };
	private JZVideoPlayerStandard video_choose;
	private RelativeLayout head;

	// 头部
	View head_tab;

	/**
	 * 头部
	 */
	public void initHeadView() {

		// Inflates the post layout as the first header and the comment-count tab as the second.
		// The tab stays hidden until the post arrives.
		headView = LayoutInflater.from(mcontext).inflate(
				R.layout.adapter_forum_list, null);

		for (int i = 0; i < imgview.length; i++) {
			imgview[i] = (ImageView) headView.findViewById(ImagaId[i]);
			rel[i] = (RelativeLayout) headView.findViewById(RelId[i]);
			textList[i] = (TextView) headView.findViewById(TextId[i]);
		}

		video_choose = (JZVideoPlayerStandard) headView.findViewById(R.id.video_choose);

		head = (RelativeLayout) headView.findViewById(R.id.head);
		recyc_view.addHeaderView(headView);
		head_tab = LayoutInflater.from(mcontext).inflate(R.layout.head_forum_tab, null);
		head_tab.setVisibility(View.GONE);
		recyc_view.addHeaderView(head_tab);
		// Runs view injection against the header view, so the annotated fields whose views live in
		// the header layout get bound here. They are unusable before this call.
		FinalActivity.initInjectedView(this, headView);
	}

	/**
	 * 把内容插入到头部view
	 */
	public void refreshHead() {
		// Needs info, and head_tab from initHeadView, so it may only run after initDataView.
		ViewUtile.setHeadIcon(mcontext, head_icon, info.getHeadPic());
		user_name.setText(ViewUtile.getUserName(info.getShowName()));
		
		setData(forum_content, info);
		
		forum_content.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				TextUtil.showPopupwindow(v, mcontext);
				return true;
			}
		});
		create_time.setText(UtileUse.getFromNow(info.getCreateDate()));
		// Tapping image n opens the photo viewer at position n over the image list with its tag
		// data.
		GridOnclick listener = new GridOnclick() {

			@Override
			public void onclick(int position) {
				TurnUtile.showPhotoLabelList(mcontext, position, info.getImage_list());
			}
		};

		showImageList(info.getImage_arr(), listener);
		// 评论数 （详情列表）
		comment_num = (TextView) head_tab.findViewById(R.id.comment_num);
		if (info != null) {
			commentNum = info.getNum();
			comment_num.setText(commentNum + getContent(R.string.people_comment));
		}
		// The count row is hidden for a post with no comments; onCommenBack and onSendCommentBack
		// show it again once comments exist.
		if (info.getNum() == 0) {
			comment_num.setVisibility(View.GONE);
		} else {
			comment_num.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Builds the post text in two passes. checkUrl first makes the web addresses clickable, then
	 * each #topic# match gets a click span if the matched text equals the name of a topic attached
	 * to the post. Only the first equal topic is used per match.
	 */
	private void setData(TextView tv, final FourmInfo info2) {

		final String string = info2.getActivityDescription();
		Pattern p = Pattern.compile(topicRegex);
		Matcher m = p.matcher(string);
		SpannableStringBuilder bulider = checkUrl(this, string);

		AdapterForumList2 adapterForumList = new AdapterForumList2(this, null, 0);
		
		final List<ForumTopicResponseBean> toplist = info2.getToplist();
		if (toplist != null && toplist.size() > 0) {
			
			while (m.find()) {
				// group() includes both hashes. In "Hi #Shoes# now" the match is "#Shoes#" at 3 to
				// 10, and it is linked only if a topic name is exactly "#Shoes#".
				String id = m.group();
				for (int j = 0; j < toplist.size(); j++) {
					final ForumTopicResponseBean topicBean = toplist.get(j);
					if (id.equals(topicBean.getTopicName())) {
						bulider.setSpan(
								new SpannableClickable(mcontext.getResources().getColor(R.color.title_blue)) {

									@Override
									public void onClick(View widget) {
										if(!mcontext.getClass().getName().equals(
												ActivityForumTopicDetailList.class.getName())){

											// Topic clicks are ignored while the activity is
											// paused.
											if(!isPause) {
												Intent intent = new Intent(
														mcontext,
														ActivityForumTopicDetailList.class);
												intent.putExtra("ForumTopicResponseBean", topicBean);
												startActivity(intent);
											}
										} 
									}
								}
								, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						break;
					}
				}
			}
			
		}
		
		tv.setText(bulider);
		// A movement method is needed for the spans to receive clicks at all.
		tv.setMovementMethod(new CircleMovementMethod(mcontext));
	}

	/**
	 * The lazy group takes the shortest run of non-hash characters between two hashes, so "#a##b#"
	 * yields "#a#" and then "#b#".
	 */
	private static final String topicRegex = "#([^#]+?)#";

	public void showImageList(String[] list, final GridOnclick listener) {
		int num = 0;
		// Video posts never show images, and neither do posts with no image array.
		if (!(list != null && list.length > 0) || !TextUtil.isEmpty(info.getVideo())) {
			gridview.setVisibility(View.GONE);
			single_img_rel.setVisibility(View.GONE);
			return;
		}
		// An empty first entry is treated the same as having no images.
		if (UtileUse.notEmpty(list[0])) {
			num = list.length;
			if (num == 1) {
				gridview.setVisibility(View.GONE);
				single_img_rel.setVisibility(View.VISIBLE);

				single_img_rel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (listener != null) {
							listener.onclick(0);
						}
					}
				});

				if (info.getImage_list() != null && info.getImage_list().get(0) != null && info.getImage_list().get(0).isHasTags()) {
					text_.setVisibility(View.VISIBLE);
				} else {
					text_.setVisibility(View.GONE);
				}
				// The single image is sized from the screen width; with Width 1080, 1080/3*2-50
				// gives 670, and the second size argument is 660.
				int width = Width / 3 * 2 - 50;
				BitmapManager.loadIntoUseFitWidth(this, FileManager.getPublicURL(list[0], FileManager.Type.img_w640), single_img, width, Width / 3 * 2 - 50 - 10, 2);
			}

			else {
				single_img_rel.setVisibility(View.GONE);
				gridview.setVisibility(View.VISIBLE);
				// Cell size comes from the screen width minus 75dp, split according to the image
				// count.
				PicFormatPackaging pfp = TextUtil.setPicPadding(Width - UtileUse.dip2px(75), info.getImage_arr().length);
				int pic_width = pfp.getPic_width();
				int pic_hight = pfp.getPic_hight();
				FileManager.Type t = pfp.getType();
				// The loop covers only the nine cells, so at most the first nine images are shown;
				// cells at or beyond the count are hidden.
				for (int i = 0; i < 9; i++) {
					if (i < num) {
						rel[i].setVisibility(View.VISIBLE);
						rel[i].getLayoutParams().width = pic_width;
						rel[i].getLayoutParams().height = pic_hight;

						// The index is copied to a final local so each click listener reports its
						// own position.
						final int position = i;
						rel[i].setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (listener != null) {
									listener.onclick(position);
								}
							}
						});
						TextUtil.setImageLayout(rel[i], i, info.getImage_arr().length, this, false);
						BitmapManager.loadroundBitmapByShader(this, FileManager.getPublicURL(list[i], t), imgview[i], 2);

						if (info.getImage_list() != null && info.getImage_list().get(i) != null && info.getImage_list().get(i).isHasTags()) {
							textList[i].setVisibility(View.VISIBLE);
						} else {
							textList[i].setVisibility(View.GONE);
						}

					} else {
						rel[i].setVisibility(View.GONE);
					}
				}
			}
		} else {
			gridview.setVisibility(View.GONE);
			single_img_rel.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// The like toggle is optimistic. The icon colour, favour id and like count change at once,
		// without waiting for the task. "1" asks the server to add the like and "2" to remove it.
		if (v == like_bt) {
			if (info == null)
				return;
			// 点赞 / 取消点赞
			if (info.getFavourId() <= 0) {
				new TaskAddOrDelBbsFavour(ActivityForumDetail.this, "1", info.getActivityId(), "1", info.getActivityId()).start();
				like_bt.setTextColor(getResources().getColor(R.color.user_color));
				info.setFavourId(1);
				info.setActivityFavour(info.getActivityFavour() + 1);
				addSelfLike();
				ViewUtile.annimateSuofang(like_bt);
			} else {
				new TaskAddOrDelBbsFavour(ActivityForumDetail.this, "2", info.getActivityId(), "1", info.getActivityId()).start();
				like_bt.setTextColor(getResources().getColor(R.color.base_black));
				info.setFavourId(0);
				info.setActivityFavour(info.getActivityFavour() - 1);
				removeSelfLike();
				ViewUtile.annimateSuofang(like_bt);
			}
		} else if (v == send_bt) {
			callbackForum();
		} else if (v.getId() == R.id.head_icon) {
			if (info == null)
				return;
			TurnUtile.turnUserInfo(mcontext, info.getCreateUser());
		} else if (v.getTag() != null && v.getTag() instanceof Integer) {
			if (info == null)
				return;
			int postion = (Integer) v.getTag();
			TurnUtile.showPhotoList(mcontext, postion, info.getImage_arr());
		} else if (v == share_layout) {
			if (info == null)
				return;
			ForumShareBean forumShareBean = info.getShareBean();
			// Share type "0" opens the linked article and "2" the linked activity; any other type
			// does nothing.
			if ("0".equals(forumShareBean.getShareType())) { // 分享到文章
				Intent intent = new Intent(this, ActivityDynamicArticleBack.class);
				intent.putExtra("name", getContent(R.string.article));
				intent.putExtra("articleId", forumShareBean.getRelationId());
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				intent.putExtra("tag", 4);
				startActivity(intent);
			} else if ("2".equals(forumShareBean.getShareType())) { // 分享到活动
				Intent intent = new Intent(this, ActivityActivitiesDetails.class);
				intent.putExtra("actId", forumShareBean.getRelationId());
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
			}
		} else if (v == single_img_rel) {
			if (info == null)
				return;
			TurnUtile.showPhotoList(this, 0, info.getImage_arr());
		}

		// Clicks not matched above still reach the base class, and matched ones do too.
		super.onClick(v);
	}

	/**
	 * Comment page counter used only by the load-more listener.
	 */
	int page_comment = 1;
	/**
	 * Blocks double submission while a comment is in flight; onSendCommentBack clears it.
	 */
	boolean hasSubmit = false;
	String content_back = "";
	/**
	 * Prefix prepended to the comment text; cleared after each successful send.
	 */
	String callSom = "";

	// 点评论
	public void callbackForum() {
		// Empty input shows a toast instead of sending. Non-empty input is sent only when no
		// earlier send is pending, as a type "2" comment flagged for the detail screen.
		if (info == null)
			return;
		content_back = ed_content.getText().toString();
		if (UtileUse.notEmpty(content_back)) {

			if (!hasSubmit) {
				hasSubmit = true;
				loading_views.load(true);
				TaskAddChildBbsForum t = new TaskAddChildBbsForum(this, info.getActivityId(), callSom + content_back);
				t.setIsdetail(true);
				t.setType("2");
				t.start();
			}
		} else {
			ToastUtil.toast(mcontext, getContent(R.string.content_is_empty));
		}
	}

	/**
	 * Appends each page to the shared list and refreshes the adapter. The count row is then shown
	 * if comments exist, or hidden if the list is still empty.
	 */
	public void onCommenBack(List<CommentItem> list2, boolean isLoad) {
		loading_views.stop();
		recyc_view.initRecyclerView(isLoad, list2, 10);
		if (list2 != null && list2.size() > 0) {
			list.addAll(list2);
			mWrapAdapter.notifyDataSetChanged();
		}
		if(comment_num.getVisibility() == View.GONE && list.size() > 0)
			comment_num.setVisibility(View.VISIBLE);
		else if(list.size() == 0)
			comment_num.setVisibility(View.GONE);
	}

	/**
	 * activity返回时执行
	 */
	@Override
	public void executeActivityBack() {
		// 覆盖info中的最新评论数据，从第一页获取的数据有可能不足5条
		if (info != null) {
			// Keeps at most the first five comments; with 12 loaded it copies indices 0 to 4, with
			// 3 it copies all three.
			List<CommentItem> listNew = new ArrayList<CommentItem>();
			for (int k = 0; k < list.size(); k++) {
				if (k == 5)
					break;
				listNew.add(list.get(k));
			}
			info.setBbsTopicReply(listNew);
			EventBus.getDefault().post(info);
		}
	}

	/**
	 * Without a loaded post it simply finishes and posts nothing. Otherwise the base back handling
	 * runs first, and the trimmed comments are still written into info and posted afterwards.
	 */
	@Override
	public void onBackPressed() {
		if (info == null) {
			finish();
			return;
		}

		super.onBackPressed();

		// 覆盖info中的最新评论数据，从第一页获取的数据有可能不足5条
		List<CommentItem> listNew = new ArrayList<CommentItem>();
		for (int k = 0; k < list.size(); k++) {

			if (k == 5)
				break;

			listNew.add(list.get(k));
		}
		info.setBbsTopicReply(listNew);

		// 同步首页数据
		EventBus.getDefault().post(info);
	}

	/**
	 * A null list means the send failed; only the pending flag and the loader are reset, so the
	 * user can retry. On success the first element is the new comment and is appended at the end.
	 */
	public void onSendCommentBack(List<CommentItem> list2) {
		hasSubmit = false;
		loading_views.stop();
		if (list2 != null) {
			list.add(list2.get(0));
			mWrapAdapter.notifyDataSetChanged();
			ToastUtil.toast(mcontext, getContent(R.string.comment_success));
			// Also adds it to the post's own reply list, when present, so listeners of the posted
			// info see it.
			if (info.getBbsTopicReply() != null)
				info.getBbsTopicReply().add(list2.get(0));
			UtileUse.hideSoftKeyboard(this);
			if(info != null) {
				commentNum++;
				info.setNum(commentNum);
				comment_num.setText(commentNum + "人评论");
			}
			ed_content.setText("");
			ed_content.setHint("");
			content_back = "";
			callSom = "";

			// Scrolls to the last comment, which is the one just added.
			recyc_view.scrollToPosition(list.size()-1);
			
			if (comment_num.getVisibility() == View.GONE)
				comment_num.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * On success it returns result code 102 with the post id, finishes, broadcasts a topic-list
	 * refresh event and sets ActivityOnePost.needRefrash.
	 */
	public void onDelBbsBack(boolean success) {
		if (success) {
			Intent intent = new Intent();
			intent.putExtra("activityId", info.getActivityId());
			setResult(102, intent);
			ToastUtil.toast(mcontext, getContent(R.string.delete_success));
			finish();
			EventUtil.sendMessage(new TopicListRefreshEvent(), getClass().getName());
			ActivityOnePost.needRefrash = true;
		}
	}

	public void onTopicInfoBack(FourmInfo info) {
		if (info != null) {

			// Only the first result becomes info; later results only update its favour count and
			// material URL further down.
			if (this.info == null) {
				this.info = info;
			}

			setBusinessId(this.info.getActivityId());

			// Must run before refreshHead, which needs head_tab and the header fields created
			// inside it.
			initDataView();

			initFabView(this.info);

			loadForumCommentData();
			head.setVisibility(View.VISIBLE);

			head_tab.setVisibility(View.VISIBLE);

			forum_content.setVisibility(View.VISIBLE);

			this.info.setActivityFavour(info.getActivityFavour());
			// The favourite list from the passed-in post is kept, because the loaded post is not
			// used for it.
			if(mInfo != null)
				this.info.setFavortItemList(mInfo.getFavortItemList());
			this.info.setMaterialUrl(info.getMaterialUrl());

			// Runs before refreshHead so that showImageList, called from there, has the final say
			// on image visibility for posts without video.
			deleteHeadDataShowAndGone();

			refreshHead();

			initLikeAdapter(head_tab, this.info.getActivityId(), this.info.getActivityFavour(), 1);
			shareDataConfig(this.info.getShareBean());

			// An attached share bean shows the in-page share card, so the menu share item is
			// suppressed.
			if (this.info.getShareBean() != null) {
				isShowShareBtn = false;
			} else if (this.info.getShareBean() == null) {
				isShowShareBtn = true;
			}
		}
		// Runs even when the result is null, so the menu is rebuilt in either case.
		invalidateOptionsMenu();
	}

	
	// 产品
	private void initFabView(FourmInfo fInfo2) {

		// The product card is shown only when the goods name is non-empty. For a comma-separated
		// image field only the first URL is loaded, and tapping the card opens the product detail
		// by fabId.
		final QaProductBean productBean = fInfo2.getGoodsInfo();

		if (productBean != null && !TextUtils.isEmpty(productBean.getGoodsName())) {

			product_content.setVisibility(View.VISIBLE);
			product_code.setText(String.valueOf(TextUtil.checkTextLength(getContent(R.string.item_num) + ": " + productBean.getGoodsCode())));
			product_name.setText(productBean.getGoodsName());
			if (!TextUtils.isEmpty(productBean.getGoodsImg())) {
				if (productBean.getGoodsImg().contains(",")) {
					String[] imgUri = productBean.getGoodsImg().split(",");
					if(imgUri.length > 0)
						BitmapManager.loadroundBitmapByShader(this, imgUri[0], product_icon);
				} else {
					BitmapManager.loadroundBitmapByShader(this, productBean.getGoodsImg(), product_icon);
				}
			} else {
				BitmapManager.loadroundBitmapByShader(this, "", product_icon);
			}

			product_content.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(ActivityForumDetail.this, ActivityProductDetail.class);
					intent.putExtra("fabId", productBean.getFabId());
					startActivity(intent);
				}
			});
		} else if (productBean == null || TextUtils.isEmpty(productBean.getGoodsId()) || TextUtils.isEmpty(productBean.getGoodsName())) {
			product_content.setVisibility(View.GONE);
		}
		
	}
	
	// 视频相关
	private void deleteHeadDataShowAndGone() {
		// For video posts it hides both image views and shows the player at 16:9 of the screen
		// width, for example 1080*9/16 = 607. The video URL is MyConst.VIDEO_PATH plus the video
		// path.
		if (!TextUtil.isEmpty(info.getVideo())) {
			if(video_choose != null)
				video_choose.setVisibility(View.VISIBLE);
			if(gridview != null)
				gridview.setVisibility(View.GONE);
			if(single_img_rel != null)
				single_img_rel.setVisibility(View.GONE);

			video_choose.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			int targetHeight = Width * 9 / 16;
			video_choose.getLayoutParams().height = targetHeight;
			video_choose.setUp(MyConst.VIDEO_PATH + info.getVideo(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
			initCountlyVideoListern(video_choose, MyConst.VIDEO_PATH + info.getVideo());
			// A thumbnail path without "http" is treated as relative and gets a host prefix; one
			// containing "http" is loaded as is.
			if (!TextUtils.isEmpty(info.getImg()) && !info.getImg().contains("http")) {
				BitmapManager.loadPic(this, "http://video-cdn.example/" + info.getImg(), video_choose.thumbImageView);
			} else if (!TextUtils.isEmpty(info.getImg()) && info.getImg().contains("http")){
				BitmapManager.loadPic(this, info.getImg(), video_choose.thumbImageView);
			}
		} else {
			if(video_choose != null)
				video_choose.setVisibility(View.GONE);
			if(gridview != null)
				gridview.setVisibility(View.GONE);
			if(single_img_rel != null)
				single_img_rel.setVisibility(View.VISIBLE);
		}
	}
	
	// 分享其他
	private void shareDataConfig(ForumShareBean shareBean) {
		// Shows a card for the attached share item with its title and optional image. Its click is
		// handled by the share_layout branch of onClick.
		if (shareBean == null) {
			share_layout.setVisibility(View.GONE);
		} else {
			share_layout.setVisibility(View.VISIBLE);
			share_layout.setOnClickListener(this);
			share_content.setText(shareBean.getTitle());
			String picUrl = shareBean.getImg();
			if (!TextUtils.isEmpty(picUrl)) {
				BitmapManager.loadPic(this, picUrl, share_icon);
			}
		}
	}
	
	@Override
	public void onFavourListBack(List<InfoFaviour> list) {
		super.onFavourListBack(list);
		
		// Converts favour records into FavortItems only when the post has none yet. Inside the
		// loop the local info is the favour record, while the call after the loop refers to the
		// post field.
		if(info.getFavortItemList() == null) {
			List<FavortItem> items = new ArrayList<FavortItem>();
			for(int i = 0; i < list.size(); i++) {
				InfoFaviour info = list.get(i);
				FavortItem item = new FavortItem();
				item.setCreateUser(info.getCreateUser());
				item.setFavourRelId(info.getFavourRelId());
				item.setName(info.getName());
				item.setNickName(info.getNickName());
				item.setHeadPic(info.getHeadPic());
				items.add(item);
			}
			info.setFavortItemList(items);
		}
	}

	// 暂停时不响应话题点击
	private boolean isPause;

	@Override
	protected void onResume() {
		super.onResume();
		isPause = false;
	}
	
	/**
	 * Marks the activity as paused, so topic links stop responding, and closes any playing video.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		isPause = true;
		ViewUtile.closeVideo();
	}
	
	/**
	 * 把文本中的网址变为可点击的链接
	 */
	private SpannableStringBuilder checkUrl(Context context, String str) {
		Pattern pattern = Pattern
				.compile("(http://|ftp://|https://|www){0,1}[^\u4e00-\u9fa5\\s]*?\\.(com|net|cn|me|tw|fr)[^\u4e00-\u9fa5\\s]*");
		Matcher matcher = pattern.matcher(str);
		final SpannableStringBuilder style = new SpannableStringBuilder(str);
		while (matcher.find()) {
			final String url = matcher.group();
			style.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					if(url.contains("http") || url.contains("https"))
						TurnUtile.turnWebViewAct(context, url, url);
					else
						TurnUtile.turnWebViewAct(context, "http://" + url, "http://" + url);
					
				}
			}, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			
		}
		return style;
	}
}
