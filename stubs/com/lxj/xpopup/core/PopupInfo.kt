// Stand-in for XPopup's PopupInfo: the settings a popup is shown with.
package com.lxj.xpopup.core

import com.lxj.xpopup.enums.PopupAnimation

class PopupInfo {
    var isDismissOnTouchOutside = true
    var isDismissOnBackPressed = true
    var hasShadowBg = true
    var isDestroyOnDismiss = true
    var popupAnimation: PopupAnimation? = null
    var animationDuration = 300
}
