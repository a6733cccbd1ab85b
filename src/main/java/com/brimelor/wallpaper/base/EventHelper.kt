package com.brimelor.wallpaper.base

/** 事件上报参数的基类 */
open class EventHelper
