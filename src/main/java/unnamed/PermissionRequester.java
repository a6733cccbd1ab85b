/*
 * Decides whether to run a runtime permission request, throttles repeat prompts to once per 24
 * hours, and falls back to a dialog that opens the app's settings page. requestPermission first
 * checks the current grant state and runs the grant callback at once if granted. Otherwise it
 * applies the throttle, saves the prompt time through saveTimestamp, records the request, and
 * hands the permission list to PermissionUtils. The single lazily created instance loads
 * lastPromptTime from PrefsStore2 in its constructor, so the throttle holds across process
 * restarts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.yao.guang.standard.PermissionTipDialog;

import java.util.List;

/**
 * 权限请求专用类，负责处理存储权限的请求、结果检查、重试逻辑以及设置页跳转
 * 提供统一的权限管理接口，隐藏内部实现细节
 */
public class PermissionRequester {
    // 日志标签
    private static final String LOG_TAG = StringDecoder.decode("");

    // 私有构造函数，防止外部直接实例化
    private PermissionRequester() {
        // 从PrefsStore2加载保存的时间
        PrefsStore2 prefsStore = new PrefsStore2(SdkEntry.getAppContext(), StringDecoder.decode(""));
        // Both timestamps come from the same preferences file that saveTimestamp writes, so the
        // cached fields start equal to whatever was last persisted; a missing key is treated as
        // zero by the throttle check.
        lastSettingsTime = prefsStore.getLong(StringDecoder.decode(""));
        lastPromptTime = prefsStore.getLong(StringDecoder.decode(""));
        requestStore = new RequestRecordStore();
    }

    // 单例实例
    private static PermissionRequester instance;

    // 按键保存的时间戳之一，在saveTimestamp中更新
    private long lastSettingsTime;

    // 上次提示过权限申请的时间
    private long lastPromptTime;

    // 一天的毫秒数
    private static final int DAY_MILLIS = 24 * 60 * 60 * 1000;

    // 保存上一次请求记录
    private RequestRecordStore requestStore;

    /**
     * 显示跳转设置页面的弹窗
     * @param activity 上下文Activity
     * @param message 提示消息
     */
    private void showSettingsDialog(final Activity activity, String message) {
        // 创建自定义弹窗，展示权限文案
        PermissionTipDialog dialog = new PermissionTipDialog(activity);
        String title = StringDecoder.decode("");
        // The first Runnable handles confirm and the second handles cancel; cancel leaves state
        // untouched, so the throttle window still applies.
        dialog.show(title, message, new Runnable() {
            @Override
            public void run() { // 点击确定，跳转到应用详情设置页面
                // 显示提示
                ToastUtils.showLong(StringDecoder.decode(""));

                // 创建Intent跳转到应用详情页
                Intent intent = new Intent(StringDecoder.decode(""));
                // The URI carries this activity's package name, so the settings screen opened is
                // this app's own page.
                Uri uri = Uri.fromParts(StringDecoder.decode(""), activity.getPackageName(), null);
                intent.setData(uri);
                // NEW_TASK lets the settings screen start in its own task, separate from the
                // caller's back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        }, new Runnable() {
            @Override
            public void run() {
                // 取消时不做任何处理
            }
        });
    }

    /**
     * Delegates to the private showSettingsDialog on the instance passed in.
     */
    public static void showSettingsDialogOn(PermissionRequester instance, Activity activity, String message) {
        instance.showSettingsDialog(activity, message);
    }

    /**
     * 获取单例实例
     * @return PermissionRequester实例
     */
    public static PermissionRequester getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each building one.
        if (instance == null) {
            synchronized (PermissionRequester.class) {
                if (instance == null) {
                    instance = new PermissionRequester();
                }
            }
        }
        return instance;
    }

    /**
     * 获取指定键的保存时间
     * @param key 保存时间的键
     * @return 保存的时间戳
     */
    public long getSavedTime(String key) {
        // Reads preferences directly instead of the cached fields, so it returns values for any
        // key saved through saveTimestamp.
        return  new PrefsStore2(SdkEntry.getAppContext(), StringDecoder.decode("")).getLong(key);
    }

    /**
     * 请求存储/媒体权限
     * @param activity 上下文Activity
     * @param message 提示消息
     * @param grantCallback 权限授予后的回调
     * @param denyCallback 权限拒绝后的回调
     */
    public void requestPermission(final Activity activity, String message, final Runnable grantCallback, final Runnable denyCallback) {
        // The API 33 branch needs both the device level and the app's target at 33 or higher; a
        // device on 34 with target 31 takes the single-permission path.
        int targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;
        int currentApiVersion = Build.VERSION.SDK_INT;

        // Android 13+ 权限检查
        if (currentApiVersion >= Build.VERSION_CODES.TIRAMISU
                && targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            boolean isImageGranted = ContextCompat.checkSelfPermission(activity, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED;
            boolean isVideoGranted = ContextCompat.checkSelfPermission(activity, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED;

            // Either one of the two permissions being granted counts as success.
            if (isImageGranted || isVideoGranted) {
                grantCallback.run();
                return;
            }
        } else { // 存储权限检查
            if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
                grantCallback.run();
                return;
            }
        }

        // 未传入提示消息时使用默认文案
        if (TextUtils.isEmpty(message)) {
            message = StringDecoder.decode("");
        }

        // 检查是否在24小时内已经提示过权限申请
        if (lastPromptTime != 0 && System.currentTimeMillis() - lastPromptTime < DAY_MILLIS) {
            // 24小时内已经提示过，不再请求权限，直接返回失败并显示弹窗
            AdLogger.log(LOG_TAG, StringDecoder.decode(""));
            // The throttle applies only when a prompt was ever saved; a prompt at 10:00 and a call
            // at 18:00 give 8 h, under 24 h, so the system request is skipped. The deny callback
            // runs before the dialog opens.
            denyCallback.run();
            showSettingsDialog(activity, message);
            return;
        }

        // 更新提示时间
        saveTimestamp(StringDecoder.decode(""));

        // 保存请求记录
        recordRequest(message);

        // Taken just before the request so onDenied can measure how fast the denial came back.
        final long startTime = System.currentTimeMillis();
        final String[] permissions;
        // message is reassigned above and so cannot be captured by the anonymous callback; this
        // copy is never reassigned and can be.
        String tipResId = message;

        if (currentApiVersion >= Build.VERSION_CODES.TIRAMISU
                && targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{StringDecoder.decode(""), StringDecoder.decode("")};
        } else {
            permissions = PermissionConstants.getPermissions(StringDecoder.decode(""));
        }

        PermissionUtils.permission(permissions).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                // Passing true lets the request go ahead after the rationale step instead of
                // stopping there.
                shouldRequest.again(true);
            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) { // 全部权限已经授予
                // Both outcomes clear the stored request before the caller's callback runs.
                resetRequestState();
                grantCallback.run();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) { // 权限被拒绝
                resetRequestState();

                // Null lists are treated the same as empty ones.
                boolean isAnyDeniedForever = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                boolean isAnyDenied = permissionsDenied != null && permissionsDenied.size() > 0;

                // 请求后很快被拒绝（系统未弹出权限框），则弹窗引导跳转设置页面
                if (isAnyDeniedForever
                        && isAnyDenied
                        && System.currentTimeMillis() - startTime < 500
                ) {
                    // Shown only when both lists are non-empty and the answer came in under 500
                    // ms; a denial after 120 ms shows it, one after 2 s does not.
                    showSettingsDialogOn(PermissionRequester.this, activity, tipResId);
                }
                // Runs on every denial, whether or not the settings dialog was shown.
                denyCallback.run();
            }
        }).theme(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(Activity activity) { // 设置全屏主题
                // Applied to the helper activity PermissionUtils creates to host the request.
                ScreenUtils.setFullScreen(activity);
            }
        }).request();
    }

    /**
     * 记录权限状态
     * @param context 上下文
     */
    public void recordPermissionState(Context context) {
        // Below API 23 the loading state becomes 1; the early return keeps the later assignment of
        // 2 from overwriting it.
        if (Build.VERSION.SDK_INT < 23){
            AdLogger.log(LOG_TAG, StringDecoder.decode(""));
            ConfigManager2.getInstance().setLoadingState(1);
            return;
        }

        ConfigManager2.getInstance().setLoadingState(2);
    }

    /**
     * 重置请求状态
     */
    public void resetRequestState() {
        requestStore.clear();
    }

    /**
     * 保存时间戳到PrefsStore2
     * @param key 保存时间的键
     */
    public void saveTimestamp(String key) {
        long currentTime = System.currentTimeMillis();
        PrefsStore2 prefsStore = new PrefsStore2(SdkEntry.getAppContext(), StringDecoder.decode(""));
        // Persists under any key; only the two keys checked below also refresh the cached fields.
        prefsStore.putLong(key, currentTime);

        // 更新内存中的变量
        if (StringDecoder.decode("").equals(key)) {
            lastSettingsTime = currentTime;
        } else if (StringDecoder.decode("").equals(key)) {
            lastPromptTime = currentTime;
        }
    }

    /**
     * 记录权限请求信息
     * @param message 提示消息
     */
    public void recordRequest(String message) {
        // The record stays until resetRequestState runs when a request finishes.
        requestStore.record(message);
    }
}
