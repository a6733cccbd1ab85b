package unnamed

/** 支付失败的原因：错误码与说明 */
class ErrorDetail(val code: Int, val message: String?)
