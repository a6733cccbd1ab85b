/*
 * Shows one tab of material tiles in a two-column grid, paging them in from HomeDataPresenter and
 * optionally putting a horizontal banner strip at the top as a list header. Loading starts in
 * onObserveData and pull-to-refresh through refreshList; the presenter answers through
 * execHomeItemList, onLoadFailed and onBannerLoaded, and ListDataHelper mixes ad placeholder items
 * into each page. A tap on a tile or banner either follows its RedirectInfo or opens a detail
 * screen with a list built from the adapter's current data. Scroll listeners report item
 * exposures, idle scrolls and reaching the end of the list. The with* setters must run before the
 * views are set up, because the adapter captures scene when it is first created.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.brimelor.base.helper.ListDataHelper
import com.brimelor.base.message.ModelCateSwitchMessage
import com.brimelor.base.my_enum.GenderEnum
import com.brimelor.wallpaper.base.BaseFragment
import com.brimelor.wallpaper.base.bean.EmptyMultiItemBean
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.activity.EffectsDetailAct
import com.dalritro.pipi.wallpaper.functions.age_change.AgeChangeDetailAct
import com.dalritro.pipi.wallpaper.functions.age_change.AgeChangeExecAct
import com.dalritro.pipi.wallpaper.functions.dual_face_change.detail.DualFaceDetailActivity
import com.dalritro.pipi.wallpaper.functions.hair_change.HairChangeDetailAct
import com.dalritro.pipi.wallpaper.functions.img2video.page.I2VListActivity
import com.dalritro.pipi.wallpaper.functions.last_name_avatar.list.LastNameAvatarListActivity
import com.dalritro.pipi.wallpaper.functions.portrait_driver.PortraitDriverAct
import com.dalritro.pipi.wallpaper.home.ItemExposureOnScrollListener
import com.dalritro.pipi.wallpaper.home.adapter.EffectListAdapter
import com.dalritro.pipi.wallpaper.home.adapter.HomeBannerAdapter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.HomeBannerBean
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.home.bean.MaterialListBean
import com.dalritro.pipi.wallpaper.home.bean.RedirectInfo
import com.dalritro.pipi.wallpaper.home.subject.EffectsSubjectListAct
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfig2
import unnamed.EventTracker
import unnamed.ExecItem
import unnamed.HomeDataPresenter
import unnamed.HomeItemView
import unnamed.SceneMapper
import unnamed.StringDecoder
import unnamed.UserManager

class HomeItemFragment : BaseFragment(), HomeItemView {
    private var category: CategoryBean? = null
    /**
     * Current page to request. refreshList resets it to 1, and it moves forward only after a full
     * page arrives; while it is 1, execHomeItemList replaces the list instead of appending to it.
     */
    private var pageIndex = 1
    /**
     * A page with fewer items than this marks the end of paging; the same value is used as the
     * load-more preload distance.
     */
    private val pageSize = 26
    private val listDataHelper = ListDataHelper()
    /**
     * Created on first access with the scene value at that moment. A later withScene call does not
     * change the adapter's scene.
     */
    private val effectAdapter by lazy {
        EffectListAdapter(requireActivity(), scene)
    }
    /**
     * The presenter holds this fragment as its view, so its results come back through the
     * HomeItemView callbacks below.
     */
    private val homePresenter by lazy { HomeDataPresenter(this) }
    private var bannerRecycler: RecyclerView? = null
    private var bannerAdapter: HomeBannerAdapter? = null
    /**
     * Controls whether initHeader adds the banner header and whether refreshList requests banners.
     * When it is false, onBannerLoaded hides the strip.
     */
    private var showBanner = false

    // 曝光埋点用的监听器
    private val exposureListener = object : ItemExposureOnScrollListener<String>() {
        // Positions with no item, or items that are not MaterialBean (such as ad placeholders),
        // are skipped. Only material tiles report their name, videoNo and faceType.
        override fun onItemExposed(position: Int, itemKey: String) {
            val materialBean = effectAdapter.getItemOrNull(position) as? MaterialBean
            if (materialBean == null) return
            reportEvent(
                StringDecoder.decode(""), propertyFour = StringDecoder.decode(""),
                searchPara = materialBean.videoNo ?: "",
                materName = materialBean.name ?: "",
                faceType = materialBean.faceType
            )
        }

        // Returns whether the position may be counted and the key used to remember it. Only
        // itemType 0 materials are eligible.
        override fun getExposureInfo(position: Int): Pair<Boolean, String?> {
            val materialBean = effectAdapter.getItemOrNull(position) as? MaterialBean
            if (materialBean == null) return Pair(false, null)
            val itemKey = materialBean.videoNo ?: ""
            val exposureAdItem = materialBean.itemType == 0
            return Pair(exposureAdItem, itemKey)
        }

        // Counts only the adapter's data list. The banner header view is not included.
        override fun getItemCount(): Int {
            return effectAdapter.data.size
        }
    }

    /**
     * Decides where taps lead, which presenter call reloadData makes and which banner tag is sent.
     * The default is VIDEO_FACE_CHANGE.
     */
    private var scene: FunctionScene = FunctionScene.VIDEO_FACE_CHANGE
    /**
     * Search key for the SUBJECT_LIST scene only; a null value is sent as an empty string.
     */
    private var sourceTag: String? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_item_list
    }

    /**
     * Returns the fragment so calls can be chained. The category is only read later, when data
     * loads or an event is reported.
     */
    fun withCategory(item: CategoryBean?) = apply {
        category = item
    }

    fun withBanner(show: Boolean) = apply {
        showBanner = show
    }

    /**
     * Same effect as withCategory without chaining; the new category applies from the next
     * reloadData.
     */
    fun setCategory(categoryBean: CategoryBean?) {
        category = categoryBean
    }

    fun getCategory() = category

    fun withScene(scene: FunctionScene) = apply {
        this.scene = scene
    }

    fun withSourceTag(tag: String) = apply {
        sourceTag = tag
    }

    /**
     * Assigning effectAdapter here is usually its first access, which fixes the scene the adapter
     * keeps.
     */
    override fun onInitData() {
        super.onInitData()
        requireView().findViewById<SmartRefreshLayout>(R.id.srlHomeTab).setRefreshHeader(ClassicsHeader(requireContext()))
        val gridLayoutManager = GridLayoutManager(context, 2)
        requireView().findViewById<RecyclerView>(R.id.listHomeTab).apply {
            layoutManager = gridLayoutManager
            adapter = effectAdapter
        }
    }

    override fun onSetListeners() {
        super.onSetListeners()

        // Page-view event carrying the category name, the user's gender code and the scene name;
        // the last field is chosen by whether this is the first launch.
        EventTracker.track(StringDecoder.decode(""), EventTracker.buildEventData(propertyOne = StringDecoder.decode(""), propertyTwo = StringDecoder.decode(""), propertyFour = StringDecoder.decode(""), materialCategoryName = category?.categoryName ?: "", gender = UserManager.getGender().code, eventProperty = SceneMapper.getSceneName(scene), CustomField1 = StringDecoder.decode(if (UserManager.getLaunchCount() == 1) "" else "")))

        // Both guards must pass before the first exposure pass is scheduled on the grid.
        if (view == null) return
        if (requireView().findViewById<RecyclerView>(R.id.listHomeTab) == null) return
        exposureListener.scheduleRefresh(requireView().findViewById<RecyclerView>(R.id.listHomeTab))
    }

    override fun onObserveData() {
        super.onObserveData()
        // First load of the tab's data.
        refreshList()
    }

    /**
     * Clearing the exposed set lets items report again after a refresh. Setting pageIndex back to
     * 1 makes the next result replace the list rather than extend it.
     */
    private fun refreshList() {
        exposureListener.clearExposedItems()
        pageIndex = 1
        reloadData()
        if (showBanner) {
            homePresenter.loadBanners(getSceneTag())
        }
    }

    override fun onInitViews() {
        super.onInitViews()
        // Pull-to-refresh runs the same path as the first load.
        requireView().findViewById<SmartRefreshLayout>(R.id.srlHomeTab).setOnRefreshListener {
            refreshList()
        }
        effectAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItemOrNull(position)
            if (item !is MaterialBean) return@setOnItemClickListener
            // Only itemType 0 materials react. If a tile carries redirect info, the redirect wins
            // and no detail screen opens.
            if (item.itemType == 0) {
                val redirectInfos = item.redirectInfo
                if (redirectInfos?.firstOrNull() != null) {
                    handleRedirect(item.redirectInfo?.firstOrNull())
                    return@setOnItemClickListener
                }
                reportEvent(
                    StringDecoder.decode(""), propertyFour = StringDecoder.decode(""),
                    searchPara = item.videoNo ?: "",
                    materName = item.name ?: "",
                    faceType = item.faceType
                )

                // 专题列表按 modelCode 决定场景，其余沿用当前场景并可在列表内滑动
                val (detailScene, scrollable) = when (scene) {
                    // Example: in a normal category tab with VIDEO_FACE_CHANGE, the tap calls
                    // startDetail(item, VIDEO_FACE_CHANGE, true), so the detail screen can swipe
                    // through every plain material on the tab. A modelCode that matches none of
                    // the branches gives UNKNOWN, and startDetail then stops.
                    FunctionScene.SUBJECT_LIST -> when (item.modelCode) {
                        StringDecoder.decode("") -> FunctionScene.VIDEO_FACE_CHANGE
                        StringDecoder.decode("") -> FunctionScene.IMG_FACE_CHANGE
                        StringDecoder.decode("") -> FunctionScene.LAST_NAME_AVATAR
                        else -> FunctionScene.UNKNOWN
                    } to false

                    else -> scene to true
                }

                startDetail(item, detailScene, scrollable)
            }
        }
        // Requests the current pageIndex, which the last full page has already advanced.
        effectAdapter.loadMoreModule.setOnLoadMoreListener {
            reloadData()
        }
        // The exposure listener checks which tiles are visible as the grid scrolls.
        requireView().findViewById<RecyclerView>(R.id.listHomeTab).addOnScrollListener(exposureListener)
        requireView().findViewById<RecyclerView>(R.id.listHomeTab).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView, newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Each time scrolling stops, an event is reported; the end check below runs
                    // only at that moment.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        reportEvent("", propertyFour = StringDecoder.decode(""))
                        val layoutManager = requireView().findViewById<RecyclerView>(R.id.listHomeTab).layoutManager as GridLayoutManager

                        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                        val totalItemCount = layoutManager.itemCount
                        // The bottom counts as reached when the last fully visible position is the
                        // layout manager's last position. Example: itemCount 27 and last visible
                        // 26 pass this check. The end event fires only when paging is already at
                        // End.
                        if (lastVisibleItemPosition == totalItemCount - 1) {
                            // 已滑到底且没有更多数据
                            if (effectAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                                EventTracker.track(StringDecoder.decode(""), EventTracker.buildEventData(propertyOne = StringDecoder.decode(""), propertyTwo = StringDecoder.decode(""), propertyThree = StringDecoder.decode(""), propertyFour = StringDecoder.decode(""), materialCategoryName = getCategory()?.categoryName ?: "", gender = UserManager.getGender().code, eventProperty = SceneMapper.getSceneName(scene)))
                            }
                        }
                    }
                }
            })
    }

    /**
     * A load-more request starts before the user reaches the last tile, at a distance of one page.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        effectAdapter.loadMoreModule.preLoadNumber = pageSize
        initHeader()
    }

    /**
     * The header is inflated against the list's parent only to get layout params, then attached to
     * the adapter at index 0. Banner taps go through the same handleRedirect as tile redirects.
     */
    private fun initHeader() {
        if (showBanner) {
            val headerView = LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_home_header, requireView().findViewById<RecyclerView>(R.id.listHomeTab).parent as? ViewGroup, false)
            bannerRecycler = headerView.findViewById(R.id.rvTopBanner)
            bannerRecycler!!.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            bannerAdapter = HomeBannerAdapter()
            bannerRecycler!!.adapter = bannerAdapter
            bannerAdapter!!.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position)
                if (item is HomeBannerBean) {
                    val info = item.redirectInfo?.firstOrNull()
                    handleRedirect(info)
                }
            }
            // 作为头部添加到列表顶部
            effectAdapter.addHeaderView(headerView, 0)
        }
    }

    /**
     * Results are dropped if the view is already gone. Page 1 resets the ad helper, ends the
     * refresh animation and replaces the data; later pages are appended. In both cases the helper
     * inserts placeholders: FIXED_AD becomes type 1, N21_AD type 2, and any other type 0.
     */
    override fun execHomeItemList(list: List<ExecItem>) {
        if (view == null) return
        if (pageIndex == 1) {
            // Resetting the helper makes ad positions count from the top of the new list again.
            listDataHelper.clear()
            requireView().findViewById<SmartRefreshLayout>(R.id.srlHomeTab).finishRefresh()
            val resultList = list.let {
                listDataHelper.insertAds(it) { adType ->
                    when(adType) {
                        ListDataHelper.ListAdType.FIXED_AD -> EmptyMultiItemBean(1)
                        ListDataHelper.ListAdType.N21_AD -> EmptyMultiItemBean(2)
                        else -> EmptyMultiItemBean(0) // 其余类型用空占位元素
                    }
                }
            }
            effectAdapter.setList(resultList)
        } else {
            effectAdapter.addData(list.let {
                listDataHelper.insertAds(it) { adType ->
                    when(adType) {
                        ListDataHelper.ListAdType.FIXED_AD -> EmptyMultiItemBean(1)
                        ListDataHelper.ListAdType.N21_AD -> EmptyMultiItemBean(2)
                        else -> EmptyMultiItemBean(0) // 其余类型用空占位元素
                    }
                }
            })
        }
        // The check uses the raw page size, before placeholders are added. Example: 26 items
        // complete the load and move pageIndex from 1 to 2; 10 items mark the end, and load-more
        // stops.
        if (list.size >= pageSize) {
            effectAdapter.loadMoreModule.loadMoreComplete()
            pageIndex++
        } else {
            effectAdapter.loadMoreModule.loadMoreEnd()
        }
        // New rows may be visible without any scroll, so exposure is checked again now.
        exposureListener.scheduleRefresh(requireView().findViewById<RecyclerView>(R.id.listHomeTab))
    }

    /**
     * pageIndex is left as it was, so the next load-more asks for the same page again.
     */
    override fun onLoadFailed(code: Int) {
        if (view == null) return
        requireView().findViewById<SmartRefreshLayout>(R.id.srlHomeTab).finishRefresh()
        effectAdapter.loadMoreModule.loadMoreComplete()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * SUBJECT_LIST searches by sourceTag. Every other scene needs a category, and without one no
     * request is made. The last argument is true only for the two face-change scenes.
     */
    private fun reloadData() {
        if (scene == FunctionScene.SUBJECT_LIST) {
            homePresenter.searchMaterials(sourceTag ?: "", pageIndex, pageSize)
        } else {
            val bean = category ?: return
            homePresenter.loadCategoryMaterials(bean, pageIndex, pageSize, scene == FunctionScene.VIDEO_FACE_CHANGE || scene == FunctionScene.IMG_FACE_CHANGE)
        }
    }

    /**
     * Tag sent with the banner request; scenes other than the two face-change ones send an empty
     * tag.
     */
    private fun getSceneTag(): String {
        return when (scene) {
            FunctionScene.VIDEO_FACE_CHANGE -> {
                StringDecoder.decode("")
            }

            FunctionScene.IMG_FACE_CHANGE -> {
                StringDecoder.decode("")
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Even when the strip is hidden, the list is still handed to the adapter, so banners shown
     * earlier are replaced.
     */
    override fun onBannerLoaded(list: List<HomeBannerBean>?) {
        if (!showBanner || list.isNullOrEmpty()) {
            bannerRecycler?.visibility = View.GONE
            bannerAdapter?.setList(list)
            return
        }
        bannerRecycler?.visibility = View.VISIBLE
        bannerAdapter?.setList(list)
    }

    /**
     * Dispatches on tapType 1 to 4; a null redirect or any other type does nothing.
     */
    private fun handleRedirect(redirectInfo: RedirectInfo?) {
        when (redirectInfo?.tapType) {
            1 -> { // 切换模型分类
                // Only the two listed model codes post the category switch; any other code is
                // ignored.
                if (redirectInfo.modelCode !in listOf(StringDecoder.decode(""), StringDecoder.decode(""))) {
                    return
                }
                EventBus.getDefault().post(ModelCateSwitchMessage(redirectInfo.modelCode, redirectInfo.categoryCode))
            }

            2 -> {//  专题列表
                val id = redirectInfo.tapId
                // A blank subject id opens nothing.
                if (id.isNotBlank()) {
                    EffectsSubjectListAct.start(requireContext(), id, redirectInfo.detailUrl)
                }
            }

            3 -> {//  按素材 id 跳转详情
                val id = redirectInfo.materialId
                if (id.isNotBlank()) {
                    // The detail is fetched asynchronously. The callback opens a one-item,
                    // non-swipeable detail whose scene comes from the bean's modelCode.
                    homePresenter.loadMaterialDetail(id) { bean ->
                        val scene = when(bean.modelCode) {
                            StringDecoder.decode("") -> FunctionScene.VIDEO_FACE_CHANGE
                            StringDecoder.decode("") -> FunctionScene.IMG_FACE_CHANGE
                            else -> FunctionScene.UNKNOWN
                        }
                        startDetail(bean, scene, false)
                    }
                }
            }

            4 -> {// 特殊跳转
                val specialType = redirectInfo.specialType
                // Branches are tried in order and the first matching specialType wins; no match
                // does nothing. Every branch except the "younger" one reports an event before
                // opening its screen.
                when (specialType) {
                    StringDecoder.decode("") -> {//  换发型详情
                        reportEvent(StringDecoder.decode(""), propertyFour = StringDecoder.decode(""), categoryName = StringDecoder.decode(""))
                        HairChangeDetailAct.start(requireContext(), PageTag(StringDecoder.decode("")))
                    }

                    StringDecoder.decode("") -> {    // 切换模型分类
                        reportEvent(StringDecoder.decode(""), propertyFour = StringDecoder.decode(""), categoryName = StringDecoder.decode(""))
                        EventBus.getDefault().post(ModelCateSwitchMessage(StringDecoder.decode(""), StringDecoder.decode("")))
                    }

                    StringDecoder.decode("") -> {//  变年轻详情
                        AgeChangeDetailAct.start(requireContext(), AgeChangeExecAct.Type.CHANGE_TO_YOUNG)
                    }

                    StringDecoder.decode("") -> {//  老化详情
                        reportEvent(StringDecoder.decode(""), propertyFour = StringDecoder.decode(""), categoryName = StringDecoder.decode(""))
                        AgeChangeDetailAct.start(requireContext(), AgeChangeExecAct.Type.CHANGE_TO_OLD)
                    }

                    StringDecoder.decode("") -> {//  人像驱动
                        reportEvent(StringDecoder.decode(""), propertyFour = StringDecoder.decode(""), categoryName = StringDecoder.decode(""))
                        PortraitDriverAct.start(requireContext())
                    }

                    StringDecoder.decode("") -> {//  图生视频
                        reportEvent(StringDecoder.decode(""), propertyFour = StringDecoder.decode(""), categoryName = StringDecoder.decode(""))
                        I2VListActivity.start(requireContext())
                    }

                    StringDecoder.decode("") -> {//  跳转百家姓
                        reportEvent(StringDecoder.decode(""), propertyFour = StringDecoder.decode(""), categoryName = StringDecoder.decode(""))
                        LastNameAvatarListActivity.start(requireContext())
                    }

                }
            }
        }
    }

    /**
     * The material list is built first, for every scene. LAST_NAME_AVATAR opens its own list
     * screen instead. Scenes other than the three supported ones stop here, with a toast in debug
     * builds only. Dual-face materials get their own detail activity; all others use
     * EffectsDetailAct.
     */
    private fun startDetail(
        item: MaterialBean,
        scene2: FunctionScene,
        scrollListAble: Boolean = true
    ) {
        val list = buildMaterialList(item, scrollListAble)

        if (scene2 == FunctionScene.LAST_NAME_AVATAR) {
            LastNameAvatarListActivity.start(requireContext())
            return
        }

        if (scene2 != FunctionScene.IMG_FACE_CHANGE && scene2 != FunctionScene.VIDEO_FACE_CHANGE && scene2 != FunctionScene.PORTRAIT_DRIVER) {
            if (AppConfig2.isDebug()) {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
            return
        }
        val ctx = context ?: return
        if (item.isDualFaceType()) {
            // 跳转双人换脸专用页
            DualFaceDetailActivity.start(ctx, list, EffectsDetailAct.Params(scene2))
        } else {
            EffectsDetailAct.start(ctx, list, EffectsDetailAct.Params(scene2))
        }
    }

    /**
     * isClick marks the tapped item for a moment so its index can be found in the filtered list,
     * and is cleared before returning. Example: data [M0, ad, M1 tapped, M2] gives the list [M0,
     * M1, M2] with position 1. When the list is not scrollable, it holds only the item, at
     * position 0.
     */
    private fun buildMaterialList(
        item: MaterialBean,
        scrollListAble: Boolean = true
    ): MaterialListBean {
        item.isClick = true
        // With no category set, an empty CategoryBean is passed instead.
        val bigCategory = category ?: CategoryBean()
        val list = if (scrollListAble) {
            arrayListOf<MaterialBean>().apply {
                addAll(effectAdapter.data.filter {
                    // Keeps only plain materials: ad placeholders and tiles with redirects never
                    // appear in the swipeable detail list.
                    it.itemType == 0 && it is MaterialBean && it.redirectInfo.isNullOrEmpty()
                }.map {
                    it as MaterialBean
                })
            }
        } else {
            arrayListOf(item)
        }
        val pos = list.indexOfFirst { it.isClick }
        item.isClick = false
        val bean = MaterialListBean(bigCategory, list, pos)
        return bean
    }

    /**
     * An empty categoryName falls back to the current category's name. Gender and scene name are
     * added to every event.
     */
    private fun reportEvent(propertyThree: String, propertyTwo: String = StringDecoder.decode(""), propertyFour: String = StringDecoder.decode(""), searchPara: String = "", categoryName: String = "", materName: String = "", faceType: Int = -1) {
        val materialCategoryName: String = if (categoryName.isEmpty()) getCategory()?.categoryName ?: "" else categoryName
        EventTracker.track(
            StringDecoder.decode(""), EventTracker.buildEventData(
                propertyOne = StringDecoder.decode(""), propertyTwo = propertyTwo, propertyThree = propertyThree, propertyFour = propertyFour, materialCategoryName = materialCategoryName, gender = UserManager.getGender().code, search_para = searchPara, eventProperty = SceneMapper.getSceneName(scene), materialName = materName, faceType = faceType
            )
        )
    }

    /**
     * Builds asset paths from the user's gender. Once the composition loads, it plays from the
     * start and loops forever (a repeatCount of -1).
     */
    private fun lottie(anim: LottieAnimationView) {
        var folder: String = StringDecoder.decode("")
        folder = if (UserManager.getGender() == GenderEnum.BOY) {
            folder + StringDecoder.decode("")
        } else {
            folder + StringDecoder.decode("")
        }
        // 动画文件
        val fileName = folder + StringDecoder.decode("")
        // 图片资源目录
        folder = folder + StringDecoder.decode("")

        LottieCompositionFactory.fromAsset(requireContext(), fileName).addListener {
            anim.setImageAssetsFolder(folder)
            anim.setComposition(it)
            anim.repeatCount = -1
            anim.progress = 0F
            anim.playAnimation()
        }
    }
}
