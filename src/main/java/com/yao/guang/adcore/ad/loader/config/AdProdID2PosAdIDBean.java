package com.yao.guang.adcore.ad.loader.config;

import java.io.Serializable;

/** Maps a product's ad id to the SDK's ad position id. */
public class AdProdID2PosAdIDBean implements Serializable {
    public String productID;
    public String positionId;
}
