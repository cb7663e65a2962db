/*
 * Hosts FragmentAlreadyUploadAchieve under the title 我的上报 and hands it, through the fragment's
 * arguments, the PkBaseData received as the intent extra named data.
 */
package com.midebex.cjdg.pkactivity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.midebex.cjdg.BaseActivity
import com.midebex.cjdg.R
import com.midebex.cjdg.databinding.ActivityMeUploadNew1Binding

class ActivityMeUploadNew1 :BaseActivity() {
    lateinit var activityMeUploadNew1Binding:ActivityMeUploadNew1Binding
    override fun setContent() {
        activityMeUploadNew1Binding = DataBindingUtil.setContentView(this, R.layout.activity_me_upload_new1)
    }



    override fun initView() {
        setTitle("我的上报")
        // The !! throws if the extra is missing, so whoever starts this activity must pass it.
        val data: PkBaseData = intent.getParcelableExtra<PkBaseData>("data")!!
        val fragment = FragmentAlreadyUploadAchieve()
        val bundle = Bundle()
        bundle.putParcelable("data", data)
        fragment.arguments = bundle
        // Adds the fragment only when the container is empty, so a fragment the manager restored
        // after recreation isn't added a second time.
        if (supportFragmentManager.findFragmentById(R.id.fragment_already) == null) supportFragmentManager.beginTransaction().add(R.id.fragment_already, fragment).show(fragment).commit()
        activityMeUploadNew1Binding. fragmentAlready
    }

    override fun onClick(v: View?) {
    }
}
