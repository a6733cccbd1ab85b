package unnamed

// Base of the non-instantiable utility holder UtilityClass.
abstract class UtilityBase
