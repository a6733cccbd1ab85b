package com.yao.guang.base.log;

/** One log channel of the SDK: its tag and whether it prints. */
public class LogConfigE {
    public final String tag;
    public final boolean enabled;

    public LogConfigE(String tag, boolean enabled) {
        this.tag = tag;
        this.enabled = enabled;
    }
}
