/* Stand-in for Kuaishou's ad template model (the stand-in ads carry none; the callers reach for it by reflection). */
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();
}
