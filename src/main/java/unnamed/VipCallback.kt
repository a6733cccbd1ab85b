package unnamed

/** 会员弹窗回调：开通成功或关闭 */
interface VipCallback {
    /**
     * Both hooks do nothing by default; implementers override just what they need.
     */
    fun onGrantSuccess() {}

    fun close() {}
}
