/*
 * Hands each element to its matting source update with the held watermark item, but only when the
 * element is a matting target.
 */
package com.brimelor.base.view.stickerview

import unnamed.BaseWaterMarkItem

class MattingSourceListener(private val baseItem: BaseWaterMarkItem) :
    ElementContainerView.ElementListener<ElementContainerView.ContainerElement?> {
    override fun accept(element: ElementContainerView.ContainerElement?) {
        // A null element or any non-target element is skipped, so this is safe to run over every
        // container element.
        if (element is ImageMattingView.MattingTarget) element.updateSource(baseItem)
    }
}
