// Stand-in for BRV's DividerOrientation (package name "annotaion" as in BRV).
package com.drake.brv.annotaion

enum class DividerOrientation { HORIZONTAL, VERTICAL, GRID }
