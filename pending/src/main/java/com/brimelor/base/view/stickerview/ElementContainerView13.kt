package com.brimelor.base.view.stickerview

import unnamed.Sticker

class ElementContainerView13(private val sticker: Sticker) : ElementContainerView.Consumer<ElementContainerView.ContainerElement?> {
    override fun accept(containerElement: ElementContainerView.ContainerElement?) {
        containerElement?.addSticker(sticker)
    }
}
