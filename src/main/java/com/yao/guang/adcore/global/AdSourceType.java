package com.yao.guang.adcore.global;

/** The kind of ad a source delivers. */
public enum AdSourceType {
    SPLASH, FEED, INTERACTION, REWARD_VIDEO, FULL_VIDEO, BANNER, OTHER
}
