// Stand-in for XPopup's PopupAnimation (com.github.li-xiaojun:XPopup, not served).
package com.lxj.xpopup.enums

enum class PopupAnimation { NoAnimation, ScrollAlphaFromBottom }
