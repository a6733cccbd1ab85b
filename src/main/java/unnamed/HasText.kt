package unnamed

/** 非空字符串 */
fun CharSequence?.hasText(): Boolean = !isNullOrEmpty()
