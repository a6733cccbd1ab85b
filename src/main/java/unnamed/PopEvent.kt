package unnamed

/** EventBus 消息：请求首页弹出插屏 AD_22002 */
class PopEvent
