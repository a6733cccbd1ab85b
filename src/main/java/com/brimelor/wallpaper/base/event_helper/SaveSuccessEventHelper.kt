/*
 * An EventHelper subclass with two mutable string fields that default to empty.
 */
package com.brimelor.wallpaper.base.event_helper

import com.brimelor.wallpaper.base.EventHelper

/**
 * 类描述：保存成功事件
 */
class SaveSuccessEventHelper : EventHelper() {
    var unlockScene = ""
    var ageId = ""

}
