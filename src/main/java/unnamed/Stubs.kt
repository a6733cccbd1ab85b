/*
 * Empty top-level functions whose only content is a SinceKotlin marker. Calling any of them has no
 * effect. The marker only limits which Kotlin API versions can see each function: thirteen are
 * marked 1.1 and two are marked 1.3.
 */
package unnamed

// 仅带版本标注的空方法

@SinceKotlin(version = "1.1")
fun since11Alpha() {}

@SinceKotlin(version = "1.1")
fun since11Beta() {}

@SinceKotlin(version = "1.1")
fun since11Gamma() {}

@SinceKotlin(version = "1.1")
fun since11Delta() {}

/**
 * Hidden from callers that compile against an API version below 1.3.
 */
@SinceKotlin(version = "1.3")
fun since13Alpha() {}

@SinceKotlin(version = "1.1")
fun since11Epsilon() {}

@SinceKotlin(version = "1.1")
fun since11Zeta() {}

@SinceKotlin(version = "1.1")
fun since11Eta() {}

/**
 * Hidden from callers that compile against an API version below 1.3.
 */
@SinceKotlin(version = "1.3")
fun since13Beta() {}

@SinceKotlin(version = "1.1")
fun since11Theta() {}

@SinceKotlin(version = "1.1")
fun since11Iota() {}

@SinceKotlin(version = "1.1")
fun since11Kappa() {}

@SinceKotlin(version = "1.1")
fun since11Lambda() {}

@SinceKotlin(version = "1.1")
fun since11Mu() {}

@SinceKotlin(version = "1.1")
fun since11Nu() {}
