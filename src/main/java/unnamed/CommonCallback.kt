package unnamed

/** 结果回调：成功带 [S]，失败带 [F] */
interface CommonCallback<S, F> {
    fun onSuccess(result: S)

    fun onFail(error: F)
}
