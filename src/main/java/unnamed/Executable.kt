/*
 * Implementers supply the four steps, and execute runs them in a fixed order on the calling
 * thread.
 */
package unnamed

/** 会员弹窗的建立步骤：[execute] 依次铺界面、绑定点击、起播背景视频、拉取数据 */
interface Executable {
    fun initView()

    fun initEvent()

    fun initPlayback()

    fun postData()

    fun execute() {
        initView()
        initEvent()
        initPlayback()
        postData()
    }
}
