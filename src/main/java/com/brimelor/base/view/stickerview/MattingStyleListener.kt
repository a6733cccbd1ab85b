/*
 * Hands each element to its matting style update with the held watermark item, but only when the
 * element is a matting target.
 */
package com.brimelor.base.view.stickerview

import unnamed.BaseWaterMarkItem

class MattingStyleListener(private val baseItem: BaseWaterMarkItem) :
    ElementContainerView.ElementListener<ElementContainerView.ContainerElement?> {
    override fun accept(element: ElementContainerView.ContainerElement?) {
        // A null element or any non-target element fails the is check and is left untouched.
        if (element is ImageMattingView.MattingTarget) element.updateStyle(baseItem)
    }
}
