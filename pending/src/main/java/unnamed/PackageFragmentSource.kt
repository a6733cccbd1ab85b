package unnamed

interface PackageFragmentSource : PackageSource
