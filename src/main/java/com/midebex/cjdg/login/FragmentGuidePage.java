/*
 * Shows one page of a three-image guide, choosing the image from the "pos" argument. Only the last
 * page offers an enter button, which opens a login screen and closes the host activity.
 */
package com.midebex.cjdg.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.UtileUse;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentGuidePage extends BaseFragment implements View.OnClickListener {
	@ViewInject(id = R.id.img)
	ImageView img;

	@ViewInject(id = R.id.enter_tv, click = "onClick")
	TextView enter_tv;

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_gudie, null);
		return rootView;
	}

	@Override
	protected void lazyLoad() {

	}

	@Override
	protected void initView(View view) {
		// The fragment must be created with arguments holding "pos". Values 0 and 1 hide the enter
		// button, 2 shows it, and any other value leaves the layout's default image and button.
		int pos=getArguments().getInt("pos");
		if (pos==0){
			enter_tv.setVisibility(View.GONE);
			img.setImageResource(R.drawable.gudie_page1);
		}else if (pos==1){
			enter_tv.setVisibility(View.GONE);
			img.setImageResource(R.drawable.gudie_page2);
		}else if (pos==2){
			img.setImageResource(R.drawable.gudie_page3);
			enter_tv.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		if (v==enter_tv){
			// isDeppon chooses between ActivityDepponLogin and ActivityLogin. In both cases finish
			// closes the host activity, so going back from login does not return to the guide.
			if (UtileUse.isDeppon(getActivity())){
				startActivity(new Intent(getActivity(),ActivityDepponLogin.class));
				getActivity().finish();
			}else {
				startActivity(new Intent(getActivity(),ActivityLogin.class));
				getActivity().finish();
			}
		}
	}
}
