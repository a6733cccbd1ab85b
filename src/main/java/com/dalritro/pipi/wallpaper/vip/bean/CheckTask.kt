/*
 * Immutable data-class pair that carries a VipPayController together with a
 * FunctionInnerBuy.OrderResult as one value.
 */
package com.dalritro.pipi.wallpaper.vip.bean

import androidx.annotation.Keep
import com.yao.guang.base.services.function.FunctionInnerBuy
import unnamed.VipPayController

@Keep
data class CheckTask(
        val payTask: VipPayController,
        val orderResult: FunctionInnerBuy.OrderResult
)
