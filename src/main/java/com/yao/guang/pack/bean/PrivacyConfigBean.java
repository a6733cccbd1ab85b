package com.yao.guang.pack.bean;

/** One privacy statement of the assets' list: where it is shown and its text. */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
