/*
 * Shows tutorial video dialogs, using RomUtils checks to choose which CourseType matches the
 * running device's ROM. Each public show method picks a type with a `when` whose first matching
 * branch wins, then hands it to showCourseDialog. showCourseDialog wraps a CourseVideoDialog in an
 * XPopup with no shadow background. The object holds no state, so the ROM checks run again on
 * every call. showRomCourse is the only method that can end without a dialog: when
 * pickDecorateType finds no match, it logs through Tag.infoTag instead.
 */
package unnamed

import android.content.Context
import com.blankj.utilcode.util.RomUtils
import com.brimelor.wallpaper.base.CourseType
import com.brimelor.wallpaper.base.CourseVideoDialog
import com.brimelor.wallpaper.base.constants.Tag
import com.lxj.xpopup.XPopup

object CourseDialogLauncher {

    /**
     * Returns null when no ROM check matches, where the other pickers fall back to a default type.
     * showRomCourse relies on that null to skip the dialog.
     */
    private fun pickDecorateType(): CourseType? {
        return when {
            RomUtils.isHuawei() -> CourseType.PERMISSION_FOR_DECORATE_HW
            // This name comparison runs after isHuawei, so a device that isHuawei accepts gets
            // PERMISSION_FOR_DECORATE_HW even if its ROM name also matches here.
            StringDecoder.decode("") == RomUtils.getRomInfo().name -> CourseType.PERMISSION_FOR_DECORATE_HONOR
            RomUtils.isOppo() -> CourseType.PERMISSION_FOR_DECORATE_OPPO
            RomUtils.isVivo() -> CourseType.PERMISSION_FOR_DECORATE_VIVO
            RomUtils.isXiaomi() -> CourseType.PERMISSION_FOR_DECORATE_XM
            else -> null
        }
    }

    /**
     * The cancelable flag only sets whether the back button dismisses the dialog.
     * hasShadowBg(false) turns off the dimmed backdrop for every course.
     */
    private fun showCourseDialog(context: Context, type: CourseType, cancelable: Boolean) {
        XPopup.Builder(context)
            .hasShadowBg(false)
            .dismissOnBackPressed(cancelable)
            .asCustom(CourseVideoDialog(context, type))
            .show()
    }

    /**
     * Every public method defaults cancelable to false, so callers must pass true to let the back
     * button close the course.
     */
    fun showThemeCourse(context: Context, cancelable: Boolean = false) {
        showCourseDialog(context, CourseType.THEME, cancelable)
    }

    fun showPushWidgetCourse(context: Context, cancelable: Boolean = false) {
        // Only two outcomes: isVivo gets its own type, and every other ROM, including those
        // isHuawei accepts, gets PUSH_WIDGET_FOR_XM.
        val type = when {
            RomUtils.isVivo() -> CourseType.PUSH_WIDGET_FOR_VIVO
            else -> CourseType.PUSH_WIDGET_FOR_XM
        }
        showCourseDialog(context, type, cancelable)
    }

    fun showSuperWidgetCourse(context: Context, cancelable: Boolean = false) {
        // The else branch repeats the HW type, so an unmatched ROM sees the same course as a
        // device that isHuawei accepts.
        val type = when {
            RomUtils.isHuawei() -> CourseType.NEW_SUPER_WIDGET_FOR_HW
            RomUtils.isOppo() -> CourseType.NEW_SUPER_WIDGET_FOR_OPPO
            RomUtils.isVivo() -> CourseType.NEW_SUPER_WIDGET_FOR_VIVO
            RomUtils.isXiaomi() -> CourseType.NEW_SUPER_WIDGET_FOR_XM
            else -> CourseType.NEW_SUPER_WIDGET_FOR_HW
        }
        showCourseDialog(context, type, cancelable)
    }

    fun showNewWidgetCourse(context: Context, cancelable: Boolean = false) {
        val type = when {
            RomUtils.isHuawei() -> CourseType.NEW_WIDGET_FOR_HW
            RomUtils.isOppo() -> CourseType.NEW_WIDGET_FOR_OPPO
            RomUtils.isVivo() -> CourseType.NEW_WIDGET_FOR_VIVO
            RomUtils.isXiaomi() -> CourseType.NEW_WIDGET_FOR_XM
            else -> CourseType.NEW_WIDGET_FOR_HW
        }
        showCourseDialog(context, type, cancelable)
    }

    fun showNewBluetoothCourse(context: Context, cancelable: Boolean = false) {
        val type = when {
            RomUtils.isHuawei() -> CourseType.NEW_BLUETOOTH_FOR_HW
            RomUtils.isOppo() -> CourseType.NEW_BLUETOOTH_FOR_OPPO
            RomUtils.isVivo() -> CourseType.NEW_BLUETOOTH_FOR_VIVO
            RomUtils.isXiaomi() -> CourseType.NEW_BLUETOOTH_FOR_XM
            else -> CourseType.NEW_BLUETOOTH_FOR_HW
        }
        showCourseDialog(context, type, cancelable)
    }

    fun showAccessibleCourse(context: Context, cancelable: Boolean = false) {
        // The branch order matches pickDecorateType, but an unmatched ROM falls back to
        // ACCESSIBLE_FOR_HW instead of null.
        val type = when {
            RomUtils.isHuawei() -> CourseType.ACCESSIBLE_FOR_HW
            StringDecoder.decode("") == RomUtils.getRomInfo().name -> CourseType.ACCESSIBLE_FOR_HONOR
            RomUtils.isOppo() -> CourseType.ACCESSIBLE_FOR_OPPO
            RomUtils.isVivo() -> CourseType.ACCESSIBLE_FOR_VIVO
            RomUtils.isXiaomi() -> CourseType.ACCESSIBLE_FOR_XM
            else -> CourseType.ACCESSIBLE_FOR_HW
        }
        showCourseDialog(context, type, cancelable)
    }

    fun showWidgetCourse(context: Context, cancelable: Boolean = false) {
        val type = when {
            // Every non-vivo ROM gets the generic WIDGET course.
            RomUtils.isVivo() -> CourseType.WIDGET_FOR_VIVO
            else -> CourseType.WIDGET
        }
        showCourseDialog(context, type, cancelable)
    }


    fun showCustomIconCourse(context: Context, cancelable: Boolean = false) {
        showCourseDialog(context, CourseType.CUSTOM_ICON, cancelable)
    }

    fun showRomCourse(context: Context, cancelable: Boolean = false) {
        // The return inside run exits showRomCourse itself after logging, so unmatched ROMs never
        // reach showCourseDialog.
        val type = pickDecorateType() ?: run {
            Tag.infoTag(StringDecoder.decode(""))
            return
        }
        // Logs the chosen type's url appended to a decoded prefix, then shows that same type.
        Tag.infoTag(StringDecoder.decode("") + type.url)
        showCourseDialog(context, type, cancelable)
    }

    fun showMulticlassWallpaperCourse(context: Context, cancelable: Boolean = false) {
        showCourseDialog(context, CourseType.MULTICLASS_WALLPAPER, cancelable)
    }

    fun showTextLockCourse(context: Context, cancelable: Boolean = false) {
        showCourseDialog(context, CourseType.TEXT_LOCK, cancelable)
    }

    fun showFloatCourse(context: Context, cancelable: Boolean = false) {
        // Same branch order and HW fallback as showAccessibleCourse, so the same device maps to
        // matching FLOAT_ and ACCESSIBLE_ variants.
        val type = when {
            RomUtils.isHuawei() -> CourseType.FLOAT_FOR_HW
            StringDecoder.decode("") == RomUtils.getRomInfo().name -> CourseType.FLOAT_FOR_HONOR
            RomUtils.isOppo() -> CourseType.FLOAT_FOR_OPPO
            RomUtils.isVivo() -> CourseType.FLOAT_FOR_VIVO
            RomUtils.isXiaomi() -> CourseType.FLOAT_FOR_XM
            else -> CourseType.FLOAT_FOR_HW
        }
        showCourseDialog(context, type, cancelable)
    }

    fun showAssortedCourse(context: Context, cancelable: Boolean = false) {
        showCourseDialog(context, CourseType.ASSORTED, cancelable)
    }
}
