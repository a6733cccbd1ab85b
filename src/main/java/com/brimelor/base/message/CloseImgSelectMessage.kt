package com.brimelor.base.message

import androidx.annotation.Keep

/** 通知关闭选图界面 */
@Keep
class CloseImgSelectMessage
