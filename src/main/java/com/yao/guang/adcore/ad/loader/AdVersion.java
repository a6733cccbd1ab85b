package com.yao.guang.adcore.ad.loader;

/** The ad networks this SDK has adapters for, each with the network SDK version the adapter is built against. */
public enum AdVersion {
    CSJ(5900, "5.9.0.0"),
    GDT(4570, "4.570.1440"),
    KuaiShou(3360, "3.3.60"),
    MOBVISTA(16530, "16.5.31"),
    BAIDU(9340, "9.34"),
    Sigmob(4150, "4.15.0"),
    Vloveplay(100, "1.0.0"),
    MUSTANG(100, "1.0.0"),
    CSJMediation(5900, "5.9.0.0"),
    TopOn(6240, "6.2.40"),
    Bingomobi(100, "1.0.0"),
    OPPO(5300, "5.3.0"),
    VIVO(5820, "5.8.2.0"),
    TANX(3450, "3.4.5"),
    ZJ(100, "1.0.0"),
    METEOR(100, "1.0.0");

    private final int targetCode;
    private final String targetName;

    AdVersion(int targetCode, String targetName) {
        this.targetCode = targetCode;
        this.targetName = targetName;
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return targetName;
    }
}
