package unnamed

/**
 * Does nothing.
 */
fun noOp(): Unit { }
