/*
 * Carries the data an effects feature hands on for event reporting and unlock checks: the executed
 * item in bean, several tracking strings and a scene that starts as UNKNOWN. The unlock mode is
 * read from bean's execVipFeatures, and the feature kind from bean's runtime class.
 */
package com.dalritro.pipi.wallpaper.detail

import com.brimelor.wallpaper.base.EventHelper
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.functions.age_change.AgeChangeBean
import com.dalritro.pipi.wallpaper.functions.hair_change.bean.HairChangeBean
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import unnamed.ExecInfo

class MakeEffectsExtParams : EventHelper() {
    var bean: ExecInfo? = null

    var objectId: String = ""

    var activityEnter: String = ""

    var eventType = ""

    var algExpName = ""

    var objectState = ""

    var nicePayType = ""

    var scene: FunctionScene = FunctionScene.UNKNOWN

    /**
     * When bean is null, both unlock checks return false because null never equals 0 or 1; any
     * value other than 0 or 1 also leaves both false.
     */
    fun adUnlock(): Boolean =
        bean?.execVipFeatures == 0


    fun vipUnlock(): Boolean =
        bean?.execVipFeatures == 1


    val isStyleDesign: Boolean
        get() {
            return bean is HairChangeBean
        }

    val isAgeChange: Boolean
        get() {
            return bean is AgeChangeBean
        }

    val isVideoChange: Boolean
        get() {
            return bean is MaterialBean
        }
}
