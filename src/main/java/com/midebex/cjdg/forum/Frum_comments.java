/*
 * Lets the user write a comment on a forum post, either top-level or nested, and sends it.
 * initView reads the target id, an optional user name to mention and the isFrist flag from the
 * intent; onClick picks the request task by that flag, and getIntType handles the result, updating
 * Froum_detail_activity's static fields and closing on success.
 */
package com.midebex.cjdg.forum;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;

public class Frum_comments extends MyActivity implements View.OnClickListener {

	private ImageView froum_back;
	private TextView froum_send;
	private EditText froum_edit_neirong;

	int id;
	String username;
	boolean isFrist;

	private String neiRong;

	private View_Loading loading_ev_view_comme;

	@Override
	public void setContent() {
		setContentView(R.layout.forum_comments);
	}

	@Override
	public void initView() {
		// Missing extras fall back to 0 for id and false for isFrist, so the nested path is taken
		// by default.
		id = getIntent().getIntExtra("id", 0);
		username = getIntent().getStringExtra("username");
		isFrist = getIntent().getBooleanExtra("isFrist", false);

		froum_back = (ImageView) findViewById(R.id.froum_back);
		froum_back.setOnClickListener(this);
		froum_send = (TextView) findViewById(R.id.froum_send);
		froum_send.setOnClickListener(this);
		froum_edit_neirong = (EditText) findViewById(R.id.froum_edit_neirong);
		froum_edit_neirong.setOnClickListener(this);
		loading_ev_view_comme = (View_Loading) findViewById(R.id.loading_ev_view_comme);
		if (username != null) {
			// Prefills the mention as "@name:" and places the cursor after it.
			froum_edit_neirong.setText("@" + username + ":");
			froum_edit_neirong.setSelection(froum_edit_neirong.length());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.froum_back:
			finish();
			break;
		case R.id.froum_send:
			loading_ev_view_comme.load();
			neiRong = froum_edit_neirong.getText().toString();
			// With isFrist false the text goes through My_Task_to with this activity, the id, the
			// text and an empty image string; with it true, MyTask_commt below is used.
			if (!isFrist) {
				// 楼中楼

				String image = "";
				My_Task_to my_Task_to = new My_Task_to();
				my_Task_to.execute(this, id, neiRong, image);
			} else {
				MyTask_commt commit = new MyTask_commt(id, neiRong);
				commit.execute();
			}
			break;

		}
	}

	public void getIntType(int relus) {
		loading_ev_view_comme.stop();
		// 102 means success: str is set, and pinglun_num grows only for top-level comments. On
		// failure the loading view stops but the screen stays open so the text can be resent.
		if (relus == 102) {
			Froum_detail_activity.str = true;
			if (isFrist) {
				Froum_detail_activity.pinglun_num++;
			}
			finish();
		} else {
			ToastUtil.toast(Frum_comments.this, "评论失败");
		}
	}

	class MyTask_commt extends AsyncTask<Object, Void, Integer> {
		String cont;
		int forum_id;

		MyTask_commt(int forum_id, String cont) {
			this.cont = cont;
			this.forum_id = forum_id;
		}

		@Override
		protected Integer doInBackground(Object... params) {
			Log.i("回复的内容:", cont);
			return HTTP_Froum.addChildBbsForum(Frum_comments.this, forum_id,
					cont, null);
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			getIntType(result);
		}
	}

}
