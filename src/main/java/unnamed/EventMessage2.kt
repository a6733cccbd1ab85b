package unnamed

/** EventBus 消息（首页订阅，不带数据） */
class EventMessage2
