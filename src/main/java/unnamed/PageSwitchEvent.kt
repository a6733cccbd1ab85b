package unnamed

import com.brimelor.wallpaper.base.enum_class.FunctionScene

/** EventBus 消息：主界面切到承载 [fragmentClassName] 的 Tab，并选中其中的 [scene] 页 */
class PageSwitchEvent(val fragmentClassName: String, val scene: FunctionScene = FunctionScene.UNKNOWN)
