package unnamed

/**
 * 带类型参数的空标记接口
 */
interface Marker<R>
