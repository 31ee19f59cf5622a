/*
 * Screen hosting a tabbed classify pager under a title bar with a back button. Callers go through
 * start, which packs a tab index and a title into the Intent. initView reads both back, selects
 * that tab and shows the title. The pager is built lazily, so it is created and bound to
 * supportFragmentManager only when initView first touches it.
 */
package com.alvaza.app.main.home.c3_xm

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.phone.sing.grace.vocal.R
import shared.common.app.databinding.ActivityC3VideoBinding
import shared.common.app.ui.base.BaseActivity
import shared.common.app.ui.home.classify.ClassifyPager
import shared.common.app.utils.setup

class C3VideoActivity:BaseActivity<ActivityC3VideoBinding>() {

    private val classifyPager by lazy { ClassifyPager(supportFragmentManager, R.id.container_root, ClassifyAdapter()) }

    companion object {
        fun start(context: Context, index: Int, title: String) {
            val intent = Intent(context, C3VideoActivity::class.java)
            intent.putExtra("index", index)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    override fun init(inflater: LayoutInflater): ActivityC3VideoBinding {
        return ActivityC3VideoBinding.inflate(inflater)
    }

    override fun initView() {
        setup()
        // A missing index falls back to 0.
        val index = intent.getIntExtra("index", 0)
        classifyPager.selectTab(index)
        viewBinding.tvTitle.text = intent.getStringExtra("title")
        // Back simply finishes this activity.
        viewBinding.ivBack.setOnClickListener { finish() }
    }
}
