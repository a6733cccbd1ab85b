package com.yao.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** How a banner image is fitted: 1 (the default) keeps a 16:9 banner for wide pictures. */
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
