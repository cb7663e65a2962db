package com.midebex.cjdg.main.deppon;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.countly.CountlyConfig;
import com.midebex.cjdg.main.FragmentDepponNewV6Mine;

/**
 * Hosts FragmentDepponNewV6Mine in a plain activity titled from the "name" extra.
 */
public class ActivityDepponMy extends BaseActivity {

	@Override
	public void setContent() {
		setContentView(R.layout.activity_task_list);
	}

	@Override
	public void initView() {
		Intent intentData = getIntent();
		String title = intentData.getStringExtra("name");
		setTitle(title);

		FragmentDepponNewV6Mine fragment = new FragmentDepponNewV6Mine();

		setFragment(fragment);

		CountlyConfig.newInstance().setModuleType(51);

	}

	private void setFragment(FragmentDepponNewV6Mine fragment) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		// Both flags are set before the transaction, so they are already true when the fragment is
		// attached.
		fragment.isPrepared = true;
		fragment.isVisible = true;
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(R.id.id_content, fragment);
		transaction.commit();

	}

	@Override
	@NonNull
	public AppCompatDelegate getDelegate() {
		// Routes this screen through the skin-aware delegate instead of the default AppCompat one.
		return SkinAppCompatDelegateImpl.get(this, this);
	}

	@Override
	public void onClick(View v) {

	}
}
