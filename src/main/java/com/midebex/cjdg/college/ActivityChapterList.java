package com.midebex.cjdg.college;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.BookInfo;
import com.midebex.cjdg.info.ChapterInfo;
import com.midebex.cjdg.info.ElementInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * @描述: 课程目录
 */
public class ActivityChapterList extends BaseActivity {

	@ViewInject(id = R.id.exp_list_view)
	ExpandableListView exp_list_view;
	@ViewInject(id = R.id.course_img)
	ImageView course_img;
	@ViewInject(id = R.id.course_name)
	TextView course_name;
	@ViewInject(id = R.id.chapter_num)
	TextView chapter_num;

	AdapterCourseList adapter;
	List<ElementInfo> list = new ArrayList<>();
	BookInfo bookInfo;
	public static boolean needRefresh;
	View headView;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_course_list);
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void initView() {
		bookInfo = (BookInfo) getIntent().getSerializableExtra("bookInfo");
		if (bookInfo != null) {
			toolbar.setBackgroundResource(R.color.transparent);
			toolbar.setNavigationIcon(R.drawable.title_back_icon);
			setTitle(" ");
			adapter = new AdapterCourseList(mcontext, list);
			headView = LayoutInflater.from(mcontext).inflate(R.layout.course_list_head, null);
			FinalActivity.initInjectedView(this, headView);
			BitmapManager.loadPic(this, bookInfo.getImg(), course_img);
			course_img.getLayoutParams().height = (int) (Width / 16f * 9d);
			course_name.setText(bookInfo.getBook_name());
			chapter_num.setText(
					"—— " + TextUtil.getContent(this, R.string.altogether) + bookInfo.getChapterNum() + TextUtil.getContent(this, R.string.chapter) + " ——");
			exp_list_view.addHeaderView(headView);
			exp_list_view.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
			exp_list_view.setOnChildClickListener((parent, view, groupPosition, childPosition, id) -> {
				ChapterInfo info = list.get(groupPosition).getChapter_list().get(childPosition);
				if (info.getType() == 1) {
					if (info.getStatus() == 4) {
						ToastUtil.toast(mcontext, TextUtil.getContent(this, R.string.unlock));
					} else {
						Intent intent = new Intent(this, ActivityCourseDetailNew1.class);
						intent.putExtra("interface_type", "3");
						intent.putExtra("chapter_id", info.getId());
						intent.putExtra("title", info.getName());
						startActivity(intent);
					}
				} else if (info.getType() == 2) {
					if (info.getStatus() == 4) {
						ToastUtil.toast(mcontext, TextUtil.getContent(this, R.string.unlock));
					} else {
						Intent intent = new Intent(this, ActivityExam.class);
						intent.putExtra("exam_id", info.getExam_id());
						intent.putExtra("name", info.getName());
						startActivity(intent);
					}
				}
				return true;
			});
			exp_list_view.setAdapter(adapter);
			headView.setVisibility(View.GONE);
			loading_views.load(false);
			new TaskGetBookDir(this, bookInfo.getBook_id()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (needRefresh) {
			needRefresh = false;
			new TaskGetBookDir(this, bookInfo.getBook_id()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	public void onCourseListBack(List<ElementInfo> list) {
		loading_views.stop();
		headView.setVisibility(View.VISIBLE);
		if (list != null) {
			this.list.clear();
			this.list.addAll(list);
			adapter.notifyDataSetChanged();
			for (int i = 0; i < this.list.size(); i++) {
				exp_list_view.expandGroup(i);
			}
		}
	}

	@Override
	public void onClick(View v) {
	}

}
