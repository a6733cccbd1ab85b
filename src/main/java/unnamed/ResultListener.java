package unnamed;

public interface ResultListener {

    /**
     * 结果回调方法
     *
     * @param success   成功？
     * @param videoInfo 回调数据信息
     */
    void onResult(boolean success, String videoInfo);
}
