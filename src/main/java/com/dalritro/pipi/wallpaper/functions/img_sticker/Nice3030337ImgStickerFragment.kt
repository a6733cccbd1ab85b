/*
 * Requests sticker categories and turns the response into one tab and one pager page per category.
 * Pull-to-refresh and the first data load both run the same request. `categories` and the pager
 * adapter are replaced together on success, so that tab titles and pages stay aligned.
 */
package com.dalritro.pipi.wallpaper.functions.img_sticker

import com.blankj.utilcode.util.GsonUtils
import com.brimelor.wallpaper.base.BaseFragment
import com.brimelor.wallpaper.base.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.databinding.FragmentImgStickerNice3030337Binding
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.google.android.material.tabs.TabLayoutMediator
import com.oblato.photo.nature.OblaToImgStickerItemFragment
import org.json.JSONObject
import unnamed.BaseRequest
import unnamed.ImgStickerApi
import unnamed.StringDecoder

/**
 * 自然版首页的贴纸页：分类标签，每个分类一页贴纸网格；下拉重新加载分类
 */
class Nice3030337ImgStickerFragment : BaseFragment() {

    /**
     * Lazy, so it is created on first use in `onInitViews`.
     */
    private val adapter by lazy { ViewPagerFragmentAdapter(this) }
    /**
     * Holds the categories in the same order as the pager pages, so a tab title can be looked up
     * by position.
     */
    private val categories = mutableListOf<CategoryBean>()
    private lateinit var binding: FragmentImgStickerNice3030337Binding

    override fun getLayoutId(): Int = R.layout.fragment_img_sticker_nice_3030337

    override fun onInitViews() {
        binding = FragmentImgStickerNice3030337Binding.bind(requireView())
        binding.vpCategory.adapter = adapter
        // The mediator reads `categories[position]` whenever tabs are rebuilt, so the list must be
        // filled before the adapter is notified.
        TabLayoutMediator(binding.tbCategory, binding.vpCategory) { tab, position ->
            tab.text = categories[position].categoryName
        }.attach()
        // A pull-to-refresh runs the same request again.
        binding.srlImgSticker.setOnRefreshListener { loadCategories() }
    }

    override fun onLoadData() {
        loadCategories()
    }

    private fun loadCategories() {
        ImgStickerApi.requestCategories(
            JSONObject().put(StringDecoder.decode(""), StringDecoder.decode("")),
            object : BaseRequest.JsonCallback {
                override fun onFailure(json: JSONObject?) {
                    // Ends the refresh spinner as failed and keeps the current tabs.
                    binding.srlImgSticker.finishRefresh(false)
                }

                override fun onSuccess(json: JSONObject?) {
                    binding.srlImgSticker.finishRefresh()
                    // A null response or a null parse result gives an empty list, which removes
                    // every tab.
                    val list = json?.let {
                        GsonUtils.fromJson<List<CategoryBean>>(
                            it.optString(StringDecoder.decode("")),
                            GsonUtils.getListType(CategoryBean::class.java)
                        )
                    }.orEmpty()
                    // The categories are replaced before the adapter is notified, so the rebuilt
                    // tabs read the new titles.
                    categories.clear()
                    categories.addAll(list)
                    // Each category gets a fresh item fragment with its category set.
                    adapter.setFragments(list.map { OblaToImgStickerItemFragment().apply { category = it } })
                        .notifyDataSetChanged()
                }
            }
        )
    }
}
