package unnamed;

/**
 * 价格结果回调接口
 */
public interface BidResultListener {
    /**
     * 成功获取价格
     * @param price 价格
     */
    void onPriceReceived(double price);

    /**
     * 获取价格失败
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    void onError(int errorCode, String errorMsg);
}
