/*
 * Previews a picked image next to a horizontal row of cartoon styles and lets the user save a
 * result. A presenter does the work. The activity registers as its listener in onInitData, asks it
 * for items in onSetupListeners and detaches in onDestroy. Item clicks go to presenter.selectItem.
 * The presenter answers through onItemsRefreshed, onItemSelected and onStatusChanged, which update
 * the adapter and the preview.
 */
package com.dalritro.pipi.wallpaper.functions.cartoon_change

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.R
import kotlinx.android.synthetic.main.act_cartoon_change_execute.*
import unnamed.AdReporter3
import unnamed.CartoonChangeListener
import unnamed.ImageLoader2
import unnamed.StringDecoder

class CartoonChangeExecAct : BaseActivity(), CartoonChangeListener {

    companion object {
        fun start(context: Context, media: LocalMedia) {
            val intent = Intent(context, CartoonChangeExecAct::class.java)
            // The media travels as a Parcelable extra under a decoded key, and mediaLazy reads it
            // back with the same decode call.
            intent.putExtra(StringDecoder.decode(""), media)
            context.startActivity(intent)
        }
    }

    private val adapter = CartoonListAdapter()
    private val presenter = CartoonChangeExecPresenter()
    /**
     * The extra is read once, on first access, and is null if missing.
     */
    private val mediaLazy: LocalMedia? by lazy {
        intent.getParcelableExtra<LocalMedia>(StringDecoder.decode(""))
    }


    override fun getLayoutId(): Int {
        return R.layout.act_cartoon_change_execute
    }

    override fun onInitData() {
        super.onInitData()
        presenter.setListener(this)

        cartoonList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        cartoonList.adapter = adapter

        // The preview shows the original image before any style is chosen.
        loadPreview()

    }

    override fun onSetupListeners() {
        super.onSetupListeners()

        presenter.refreshItems()

    }

    override fun onLoadData() {
        super.onLoadData()

        ivClose.setOnClickListener {
            finish()
        }

        btSave.setOnClickListener {
            presenter.saveResult(this)
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClicked(adapter, view, position)
        }
    }

    /**
     * 加载预览图
     */
    private fun loadPreview() {
        // Errors from parsing or loading the path are caught and printed, so the screen stays
        // open.
        try {
            val uri = Uri.parse(getLocalMedia()?.path)
            ImageLoader2.with(this)
                .load(uri)
                .into(imgPreView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getLocalMedia(): LocalMedia? {
        return mediaLazy
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachListener()

    }

    override fun onItemSelected(
        bean: CartoonChangeBean, position: Int, isDefault: Boolean
    ) {
        AdReporter3.reportEvent()
        if (isDefault) {
            // 默认图加载原图做效果
            loadPreview()
        } else {
            // 其他的加载结果
            ImageLoader2.with(this)
                .load(bean.result?.resultUrl ?: "")
                .into(imgPreView)
        }

        // Rebinding every row lets both the old and the new selected position redraw.
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()

    }

    override fun onStatusChanged(status: Int) {
        when (status) {
            // Only status 100 is handled, with a report and a toast, and other codes are ignored.
            100 -> {
                AdReporter3.reportEvent()
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        }

    }

    override fun onItemsRefreshed(list: ArrayList<CartoonChangeBean>) {
        adapter.setList(list)
    }

    private fun onItemClicked(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // Without the picked media there is nothing to process, so the click is dropped before
        // anything is reported.
        val localMedia = getLocalMedia() ?: return
        AdReporter3.report()
        presenter.selectItem(this, localMedia, position)
    }
}
