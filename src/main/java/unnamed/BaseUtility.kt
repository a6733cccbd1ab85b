package unnamed

// Base of the non-instantiable utility holder PrivateUtils.
internal abstract class BaseUtility
