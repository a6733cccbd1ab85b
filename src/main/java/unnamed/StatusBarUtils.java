/*
 * Measures the status bar height and configures how the status bar looks on an Activity or Window,
 * branching at API levels 19, 21 and 23. The height lookup uses a static cache that is filled by a
 * reflective resource-ID read, then a named system resource lookup, then a 36 dp fallback; only a
 * positive value counts as found. setStatusBarDarkMode maps a dark or light choice onto
 * setStatusBarColor, which calls setLightStatusBar on API 23 and above, or StatusBarCompat on API
 * 19 to 20.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

/**
 * 状态栏工具
 */
public class StatusBarUtils {


    /**
     * A positive value is reused by later calls; a value of zero or less sends the next call
     * through the lookup chain again.
     */
    private static int cachedStatusBarHeight;
    /**
     * Converted with DensityUtils.dpToPx when no resource lookup yields a positive height.
     */
    private static final int FALLBACK_HEIGHT_DP = 36;

    /**
     * 获取状态栏高度
     * @param resources resources
     * @return int
     */
    public static int getStatusBarHeight(Resources resources) {
        
        long startTime = System.currentTimeMillis();

        int height;
        // A null Resources bypasses the cache entirely and returns the dp fallback without storing
        // it.
        if (resources == null) {
            height = getDefaultStatusBarHeight();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259566207L) {
                System.out.println(elapsed + "");
            }

            return height;
        } else {
            //优先使用缓存结果
            if (cachedStatusBarHeight <= 0) {
                try {
                    // Loads a class named by a decoded string, creates an instance of it and reads
                    // a public field whose string form is parsed as a resource ID; any failure,
                    // including a non-numeric value, is printed and falls through to the next
                    // step.
                    Class<?> clazz = Class.forName(StringDecoder.decode(""));
                    Object obj = clazz.newInstance();
                    Field field = clazz.getField(StringDecoder.decode(""));
                    int id = Integer.parseInt(field.get(obj).toString());
                    cachedStatusBarHeight = resources.getDimensionPixelSize(id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //系统资源加载
            if (cachedStatusBarHeight <= 0) {
                // Returns -1 when the named resource is absent, which leaves the cache unresolved
                // so the fallback below applies.
                cachedStatusBarHeight = getStatusBarHeightFromResources(resources);
            }

            if (cachedStatusBarHeight <= 0) {
                // The fallback is stored in the cache as well; when it is positive, later calls
                // return it without retrying the resource lookups.
                cachedStatusBarHeight = getDefaultStatusBarHeight();
            }

            height = cachedStatusBarHeight;

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259566207L) {
                System.out.println(elapsed + "");
            }

            return height;
        }
    }

    /**
     * 测量时设置
     * @param context context
     * @param view    view
     * @return void
     */
    public static void setViewHeightToStatusBar(Context context, View view) {
        
        long startTime = System.currentTimeMillis();

        // Below API 19 the view is left untouched, and a view with no LayoutParams is skipped as
        // well.
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(context.getResources());
            if (params != null) {
                params.height = statusBarHeight;
                view.setLayoutParams(params);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259566207L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 安全获取状态栏高度 带系统版本检查
     * @param resources resources
     * @return int 状态栏高度
     */
    public static int getStatusBarHeightSafe(Resources resources) {
        
        long startTime = System.currentTimeMillis();

        int height = 0;
        // Returns 0 below API 19 rather than any measured or fallback height.
        if (Build.VERSION.SDK_INT >= 19) {
            height = getStatusBarHeight(resources);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259566207L) {
            System.out.println(elapsed + "");
        }

        return height;
    }

    /**
     * 从系统资源获取状态栏高度
     * @param resources resources
     * @return int
     */
    private static int getStatusBarHeightFromResources(Resources resources) {
        
        long startTime = System.currentTimeMillis();

        // Looks up a resource by decoded name, type and package; getIdentifier returns 0 when no
        // such resource exists.
        int resourceId = resources.getIdentifier(StringDecoder.decode(""), 
        		StringDecoder.decode(""), StringDecoder.decode(""));
        // -1 means not found to getStatusBarHeight, which treats any value of zero or less as a
        // miss.
        int height = -1;
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259566207L) {
            System.out.println(elapsed + "");
        }

        return height;
    }

    /**
     * 设置透明状态栏
     * @param activity activity
     * @return void
     */
    public static void setTransparentStatusBar(Activity activity) {
        
        long startTime = System.currentTimeMillis();

        // A null activity or window makes this a no-op, and nothing changes below API 19 either.
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                if (Build.VERSION.SDK_INT >= 21) {
                    //透明状态栏
                    //UI_FLAG_LAYOUT_STABLE状态栏浮于界面上
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    // These layout flags let content extend beneath the status bar;
                    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the following
                    // setStatusBarColor call to take effect.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else if (Build.VERSION.SDK_INT >= 19) {
                    // API 19 to 20 cannot set a color, so only the translucent flag is applied.
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259566207L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 设置浅色状态栏
     * 状态栏文字图标为深色，适用于6.0以上
     * @param activity activity
     * @return void
     */
    public static void setLightStatusBar(Activity activity) {
        
        long startTime = System.currentTimeMillis();

        // The activity must be non-null on API 23 and above, because it is dereferenced without a
        // check.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            // 状态栏文字图标为深色
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259566207L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 半透明窗口
     * @param window window
     * @return void
     */
    public static void setTranslucentWindow(Window window) {

        long startTime = System.currentTimeMillis();

        if (Build.VERSION.SDK_INT < 19) {
            // Below API 19 there is no translucent status flag, so the window goes fullscreen
            // instead.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                    , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    , WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259566207L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 设置状态栏颜色
     * @param activity      activity
     * @param isLightStatus 是否浅色状态栏
     * @param color         6.0以上状态栏颜色
     * @param color5        6.0以下状态栏颜色
     * @return void
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean isLightStatus, int color, int color5) {
        
        long startTime = System.currentTimeMillis();

        Window window = activity.getWindow();
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 21 and above this applies the same transparent-bar setup as
        // setTransparentStatusBar, then sets color on 23 and above or color5 on 21 to 22.
        if (sdkInt >= 21) {
            //透明状态栏
            //UI_FLAG_LAYOUT_STABLE状态栏浮于界面上
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (sdkInt >= 23) {
                //Android6.+增加了状态栏文字黑色（灰色）
                window.setStatusBarColor(color);
                // isLightStatus only has an effect on API 23 and above; on 21 to 22 it is ignored.
                if (isLightStatus) {
                    setLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(color5);
            }
        } else if (sdkInt >= 19) {
            //透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // On API 19 to 20 a light status bar is always requested, whatever isLightStatus says,
            // and any exception from StatusBarCompat is swallowed so the translucent flag stays
            // applied.
            try{
                StatusBarCompat statusBarCompat = new StatusBarCompat(activity);
                statusBarCompat.setLightStatusBar(true);
                statusBarCompat.setStatusBarColor(color5);
            }catch (Exception ignored){

            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259566207L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 按深浅模式设置状态栏
     * @param activity     activity
     * @param isDarkStatus 是否深色状态栏
     * @return void
     */
    public static void setStatusBarDarkMode(Activity activity, boolean isDarkStatus) {

        long startTime = System.currentTimeMillis();

        // A null activity returns early without touching any window.
        if (activity == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259566207L) {
                System.out.println(elapsed + "");
            }

            return;
        }

        int fallbackColor;
        //6.0以下浅色模式使用半透明黑色状态栏
        if (!isDarkStatus) {
            // Example: isDarkStatus false gives fallbackColor 0x33000000 (alpha 0x33, about 20%
            // black) and flag true, so API 23 and above gets a transparent bar with dark icons
            // while lower levels get the tinted bar.
            fallbackColor = 0x33000000;
        } else {
            fallbackColor = 0x00000000;
        }

        //是否浅色显示
        boolean flag;
        if (!isDarkStatus) {
            flag = true;
        } else {
            flag = false;
        }

        // The primary color is always fully transparent; only API levels below 23 use
        // fallbackColor.
        setStatusBarColor(activity, flag, 0x00000000, fallbackColor);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259566207L) {
            System.out.println(elapsed + "");
        }
    }


    /**
     * 默认状态栏高度
     * @return int
     */
    private static int getDefaultStatusBarHeight() {
        
        long startTime = System.currentTimeMillis();

        int height = DensityUtils.dpToPx(FALLBACK_HEIGHT_DP);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259566207L) {
            System.out.println(elapsed + "");
        }

        return height;
    }
}
