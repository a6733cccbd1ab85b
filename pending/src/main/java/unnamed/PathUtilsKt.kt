package unnamed

internal fun Path.joinPath(): String = segments.joinToString("/")
