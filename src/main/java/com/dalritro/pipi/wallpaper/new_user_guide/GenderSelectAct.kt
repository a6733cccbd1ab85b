/*
 * Runs a first-run guide screen where the user can pick a gender or skip. A tracking event is
 * logged on each start. Skipping goes to the hair-change detail page or the main screen, depending
 * on a stored UUID marker. Confirming stores the checked gender, then goes to FirstMakeAct or the
 * main screen by VIP status. Both paths finish this screen, and back presses do nothing.
 */
package com.dalritro.pipi.wallpaper.new_user_guide

import android.content.Context
import android.content.Intent
import com.brimelor.base.my_enum.GenderEnum
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.functions.hair_change.HairChangeDetailAct
import com.dalritro.pipi.wallpaper.main.MainActivity
import kotlinx.android.synthetic.main.activity_gender_select.*
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.UserManager

class GenderSelectAct : BaseActivity() {
    companion object {
        fun start(context: Context) {
            // Starts the screen with a plain Intent that carries no extras, so the screen needs no
            // input.
            context.startActivity(Intent(context, GenderSelectAct::class.java))
        }
    }

    /**
     * Runs on every onStart, so coming back to the screen from elsewhere logs the event again.
     */
    override fun onStart() {
        super.onStart()
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.copy(
                categoryId = StringDecoder.decode(""),
                actionId = StringDecoder.decode(""),
                actionIdExtra = StringDecoder.decode("")
            )
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gender_select
    }

    override fun onInitData() {
        super.onInitData()
    }

    /**
     * Both click handlers follow the same order: log an event, start the next screen, then call
     * finish so the guide is not left on the back stack.
     */
    override fun onLoadData() {
        super.onLoadData()
        tvPass.setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.copy(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            // If the UUID marker is present, the user goes straight to hair-change detail;
            // otherwise they land on the main screen.
            if (UserManager.containsUuidMarker()) {
                openHairChangeDetail()
            } else {
                MainActivity.start(this)
            }
            finish()
        }
        tvEntrance.setOnClickListener {
            // Girl is checked first. If neither option is checked, setGender is not called and the
            // gender UserManager already holds is kept.
            if (imgGirl.isChecked) {
                UserManager.setGender(GenderEnum.GIRL)
            } else if (imgBoy.isChecked) {
                UserManager.setGender(GenderEnum.BOY)
            }
            // This is logged after setGender, so appRecordExtra carries the code of the choice
            // just made.
            EventTracker.trackEvent(
                StringDecoder.decode(""), EventTracker.copy(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    appRecordExtra = UserManager.getGender().code
                )
            )
            // Non-VIP users go on to FirstMakeAct; VIP users skip it and open the main screen.
            if (!UserManager.isVip()) {
                FirstMakeAct.start(this)
            } else {
                MainActivity.start(this)
            }
            finish()
        }
    }

    private fun openHairChangeDetail() {
        HairChangeDetailAct.start(this, PageTag(StringDecoder.decode("")), true)
    }

    //屏蔽返回键
    override fun onBackPressed() {
    }

}
