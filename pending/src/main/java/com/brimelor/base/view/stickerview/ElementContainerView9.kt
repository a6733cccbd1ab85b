package com.brimelor.base.view.stickerview

import unnamed.Sticker

class ElementContainerView9(private val sticker: Sticker) : ElementContainerView.Consumer<ElementContainerView.ContainerElement?> {
    override fun accept(containerElement: ElementContainerView.ContainerElement?) {
        containerElement?.updateSticker(sticker)
    }
}
