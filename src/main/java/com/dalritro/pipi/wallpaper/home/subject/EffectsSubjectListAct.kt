/*
 * Shows a subject's item list in a fragment container, with an optional banner image above it.
 * Callers open it through start, which puts the subject id into the launch intent, and the banner
 * URL only when it is non-null. onInitData reads both back, places a HomeItemFragment set to the
 * subject-list scene with the id as its source tag, and wires the back button to finish.
 */
package com.dalritro.pipi.wallpaper.home.subject

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.fragment.HomeItemFragment

import unnamed.ImageLoader
import unnamed.StringDecoder

class EffectsSubjectListAct : BaseActivity() {

    companion object {

        private val EXTRA_SUBJECT_ID = StringDecoder.decode("")
        private val EXTRA_BANNER_URL = StringDecoder.decode("")

        fun start(context: Context, subjectId: String, bannerUrl: String?) {
            val intent = Intent(context, EffectsSubjectListAct::class.java)
            intent.putExtra(StringDecoder.decode(""), subjectId)
            bannerUrl?.let { intent.putExtra(StringDecoder.decode(""), it) }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_effects_subject_list

    override fun onInitData() {
        super.onInitData()
        // orEmpty turns a missing extra into an empty string, so the fragment always gets a
        // non-null source tag.
        val subjectId = intent.getStringExtra(EXTRA_SUBJECT_ID).orEmpty()
        val bannerUrl = intent.getStringExtra(EXTRA_BANNER_URL).orEmpty()

        supportFragmentManager.beginTransaction()
            .replace(R.id.flContainer,
                HomeItemFragment().apply {
                    withScene(FunctionScene.SUBJECT_LIST)
                    withSourceTag(subjectId)
                })
            .commit()

        findViewById<View>(com.effect.kiyoduck.R.id.imgBack).setOnClickListener { finish() }

        findViewById<ImageView>(com.effect.kiyoduck.R.id.ivBanner).apply {
            // An empty or whitespace-only URL hides the banner with GONE, so it takes no layout
            // space. Any other value is loaded and shown.
            if (!bannerUrl.isNullOrBlank()) {
                ImageLoader.loadImage(this, bannerUrl)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

    }
}
