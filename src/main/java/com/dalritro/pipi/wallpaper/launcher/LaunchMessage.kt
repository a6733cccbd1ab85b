/*
 * Numbers each startup step as a message code.
 */
package com.dalritro.pipi.wallpaper.launcher

/** 启动流程的各步，按先后排列；[code] 即 Handler 消息的 what */
enum class LaunchMessage(val code: Int) {
    /**
     * Codes run from 0 to 6 in declaration order, so each code equals its ordinal.
     */
    INIT(0),
    REQUEST_AB_CODE(1),
    REQUEST_MAIN_TAB(2),
    REQUEST_AD_SWITCH(3),
    REQUEST_APP_CONFIG(4),
    REQUEST_USER_INFO(5),
    EXECUTE_AD_AND_GO(6)
}
