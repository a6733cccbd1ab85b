/*
 * Tracks how long the user stays once a target Activity has been seen and how many times a day
 * that Activity is paused, saving the daily count and posting it with the elapsed time from a
 * repeating timer. onActivityStarted creates the RepeatingTask the first time the target Activity
 * starts, scheduled with SHORT_DELAY_MS and LONG_DELAY_MS (1 and 3 minutes). Later start and
 * visible callbacks update startTimeMillis and elapsedMillis. Each ShowAdTask run calls
 * reportSession, which counts, saves and posts a ShowStateEvent, then hands reportTask to
 * ThreadUtil.runOnMain, which logs and resets the timing. pendingReset, set by onActivityVisible
 * before it forces the timer, makes that reset clear startTimeMillis instead of restarting it.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

/**
 * 统计目标页面的停留时长与每日次数，并由计时器定时上报
 */
public class AdShowLimiter {

    /** 日志标识 */
    public static final String LOG_TAG = StringDecoder.decode("");

    public static final String STORAGE_KEY_COUNT = StringDecoder.decode("");

    public static final String STORAGE_KEY_DAY = StringDecoder.decode("");

    /** 初始延迟时长（毫秒） */
    private static final int SHORT_DELAY_MS = 1 * 60 * 1000;

    /** 重复执行间隔（毫秒） */
    private static final int LONG_DELAY_MS = 3 * 60 * 1000;

    /** 不计入统计的 Activity 类名关键字 */
    public static final String[] EXCLUDED_ACTIVITY_NAMES = {};

    /** 计时器回调后执行的任务 */
    private final Runnable reportTask;

    /** 目标页面完整类名 */
    private final String targetActivityName;

    /**
     * Null until the target Activity first starts, and this class never sets it back to null;
     * hasTimer gates the timing work in onActivityStarted and onActivityVisible on it.
     */
    private RepeatingTask timer;
    /**
     * Created in loadState during construction, so saveState can rely on it being set.
     */
    private PrefsStore2 store;

    /** 开始计时的时间戳（毫秒），0 表示未开始 */
    private long startTimeMillis;

    /** 已计时长（毫秒） */
    private long elapsedMillis;

    /** 当日计数 */
    private int showCount;

    /** 当前记录的日期（年份中的天数） */
    private int savedDay;

    /** 为 true 时，下次重置将开始时间清零 */
    private boolean pendingReset;

    /**
     * 构造函数
     *
     * @param activityName 目标 Activity 完整类名
     */
    public AdShowLimiter(String activityName) {
        targetActivityName = activityName;
        // A method reference bound to this instance, so getTaskRunnable hands out the same
        // Runnable on every call.
        reportTask = this::onTimerFire;
        startTimeMillis = 0;
        elapsedMillis = 0;
        pendingReset = false;
        // Runs last, after the timing fields are set, and is what creates store.
        loadState(); // 加载记录状态
    }

    /**
     * 持久化计数状态
     */
    private void saveState() {
        long t0 = System.currentTimeMillis();
        store.putInt(StringDecoder.decode(""), showCount);
        store.putInt(StringDecoder.decode(""), savedDay);
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259563551L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 更新今日计数；跨天时计数重置为 1
     *
     * @param actual 同一天内是否累加
     */
    private void updateDailyCount(boolean actual) {
        long t0 = System.currentTimeMillis();
        // Only the day of the year is compared, with no year.
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Example: savedDay 64 and today 64 with actual true turns showCount 2 into 3, while
        // actual false leaves it at 2. On day 65 the count becomes 1 and savedDay 65 whatever
        // actual is, so even reportSession starts a new day at 1.
        if (savedDay == currentDay) {
            if (actual) showCount += 1;
        } else {
            showCount = 1;
            savedDay = currentDay;
        }
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259563551L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 加载本地计数状态
     */
    private void loadState() {
        long t0 = System.currentTimeMillis();
        store = new PrefsStore2(SdkEntry.getAppContext(), StringDecoder.decode(""));
        showCount = store.getInt(StringDecoder.decode(""));
        savedDay = store.getInt(StringDecoder.decode(""));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // A new day found at load time starts the count at 0 and is not saved here. Example:
        // stored day 64, constructed on day 65, gives showCount 0 and savedDay 65; the first pause
        // that day then takes the same-day branch of updateDailyCount and raises it to 1.
        if (savedDay != today) {
            showCount = 0;
            savedDay = today;
        }
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259563551L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 获取已计时长（秒）
     *
     * @return 已计时长
     */
    private int getElapsedSeconds() {
        long t0 = System.currentTimeMillis();
        // Integer division truncates, e.g. 2999 ms gives 2 seconds.
        int result = (int) (elapsedMillis / 1000L);
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259563552L) {
            System.out.println((t1 - t0) + "");
        }
        return result;
    }

    /**
     * 获取距开始计时的毫秒数
     *
     * @return 毫秒数
     */
    private long getSinceStartMillis() {
        long t0 = System.currentTimeMillis();
        // When startTimeMillis is 0 (timing not started, or cleared by a pending reset), the
        // result is the current epoch time itself rather than a duration.
        long result = System.currentTimeMillis() - startTimeMillis;
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259563552L) {
            System.out.println((t1 - t0) + "");
        }
        return result;
    }

    /**
     * 判断传入的 Activity 是否为目标页面
     *
     * @param activity 当前页面
     * @return 是否为目标页面
     */
    private boolean isTargetActivity(Activity activity) {
        long t0 = System.currentTimeMillis();
        // Compares the canonical, package-qualified class name, so targetActivityName must be
        // given in that form.
        boolean result = activity.getClass().getCanonicalName().equals(targetActivityName);
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259563552L) {
            System.out.println((t1 - t0) + "");
        }
        return result;
    }

    /**
     * 对给定实例执行一次上报
     *
     * @param limiter 当前实例
     */
    public static void reportSessionOf(AdShowLimiter limiter) {
        long t0 = System.currentTimeMillis();
        limiter.reportSession();
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259563552L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 计时器回调：记录日志并重置计时
     */
    private void onTimerFire() {
        long t0 = System.currentTimeMillis();
        AdLogger.info(LOG_TAG, StringDecoder.decode(""));
        // Runs through reportTask on the main thread after ShowAdTask has reported, so the posted
        // event still carries the elapsed time that is cleared here.
        resetTiming();
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259563552L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 重置计时：若已标记则将开始时间清零，否则从当前时间重新开始
     */
    private void resetTiming() {
        long t0 = System.currentTimeMillis();
        // After a forced run from onActivityVisible, startTimeMillis becomes 0, so the next
        // onActivityStarted takes its start branch and calls timer.resume(). Otherwise timing
        // restarts from now. elapsedMillis is cleared in both cases.
        if (pendingReset) {
            pendingReset = false;
            startTimeMillis = 0L;
        } else {
            startTimeMillis = System.currentTimeMillis();
        }
        elapsedMillis = 0L;
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259563552L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 返回实例的上报任务
     *
     * @param limiter 当前实例
     * @return Runnable 任务
     */
    public static Runnable getTaskRunnable(AdShowLimiter limiter) {
        long t0 = System.currentTimeMillis();
        Runnable result = limiter.reportTask;
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259563552L) {
            System.out.println((t1 - t0) + "");
        }
        return result;
    }

    /**
     * 首次进入目标 Activity 时创建计时器，并开始或更新计时
     *
     * @param activity 启动的 Activity
     * @param saved    未使用
     */
    public void onActivityStarted(Activity activity, int saved) {
        long t0 = System.currentTimeMillis();
        // The timer is created only once and only for the target Activity. After that, every
        // Activity start, target or not, goes through the timing branch below.
        if (timer == null && isTargetActivity(activity)) {
            timer = new RepeatingTask();
            timer.schedule(new ShowAdTask(), SHORT_DELAY_MS, LONG_DELAY_MS);
            AdLogger.info(LOG_TAG, StringDecoder.decode(""));
        }

        if (hasTimer()) {
            AdLogger.info(LOG_TAG, StringDecoder.decode(""));
            // A non-zero start means timing is already running, so only elapsedMillis is
            // refreshed. Zero means timing starts now unless the simple class name contains an
            // excluded keyword.
            if (startTimeMillis != 0) {
                elapsedMillis = getSinceStartMillis();
                AdLogger.info(LOG_TAG, StringDecoder.decode("") + getElapsedSeconds() + StringDecoder.decode(""));
            } else {
                String simpleName = activity.getClass().getSimpleName();
                if (!isExcludedName(simpleName)) {
                    startTimeMillis = System.currentTimeMillis();
                    if (timer != null) timer.resume();
                    AdLogger.info(LOG_TAG, StringDecoder.decode(""));
                } else {
                    AdLogger.warn(LOG_TAG, StringDecoder.decode("") + simpleName);
                }
            }
        }
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259563552L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 目标页面时累加今日计数并保存
     *
     * @param activity 暂停的 Activity
     */
    public void onActivityPaused(Activity activity) {
        long t0 = System.currentTimeMillis();
        // Pauses of other Activities are not counted.
        if (!isTargetActivity(activity)) {
            long t1 = System.currentTimeMillis();
            if ((t1 - t0) > 1741259563551L) {
                System.out.println((t1 - t0) + "");
            }
            return;
        }
        updateDailyCount(true);
        saveState();
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259563551L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 更新已计时长；extra 为 0 且页面未被排除时立即触发计时器
     *
     * @param activity 当前 Activity
     * @param extra    状态标志
     */
    public void onActivityVisible(Activity activity, int extra) {
        long t0 = System.currentTimeMillis();
        if (!hasTimer()) {
            long t1 = System.currentTimeMillis();
            if ((t1 - t0) > 1741259563552L) {
                System.out.println((t1 - t0) + "");
            }
            return;
        }

        // Refreshed before the branch, so the later log shows the time up to this call.
        elapsedMillis = getSinceStartMillis();
        if (extra == 0) {
            if (!isExcludedName(activity.getClass().getSimpleName())) {
                AdLogger.info(LOG_TAG, StringDecoder.decode(""));
                // The flag is set before runNow, so the reset that follows the report sees it
                // whenever that reset runs, and clears startTimeMillis.
                pendingReset = true;
                timer.runNow();
            } else {
                AdLogger.warn(LOG_TAG, StringDecoder.decode("") + activity.getClass().getSimpleName());
                long t1 = System.currentTimeMillis();
                if ((t1 - t0) > 1741259563552L) {
                    System.out.println((t1 - t0) + "");
                }
                return;
            }
        }

        AdLogger.info(LOG_TAG, StringDecoder.decode("") + getElapsedSeconds() + StringDecoder.decode(""));
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259563552L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 定时执行的上报任务
     */
    public class ShowAdTask implements Runnable {
        /**
         * Private, so only the outer class creates these tasks, as in onActivityStarted.
         */
        private ShowAdTask() {}

        @Override
        public void run() {
            long t0 = System.currentTimeMillis();
            // Reports on the timer's thread first, then posts the reset to the main thread.
            reportSessionOf(AdShowLimiter.this);
            ThreadUtil.runOnMain(AdShowLimiter.getTaskRunnable(AdShowLimiter.this));
            long t1 = System.currentTimeMillis();
            if ((t1 - t0) > 1741259563551L) {
                System.out.println((t1 - t0) + "");
            }
        }
    }

    /**
     * 判断是否已开启定时器
     *
     * @return true 表示定时器存在
     */
    private boolean hasTimer() {
        long t0 = System.currentTimeMillis();
        boolean result = timer != null;
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259563551L) {
            System.out.println((t1 - t0) + "");
        }
        return result;
    }

    /**
     * 记录已计时长并保存计数，随后发送状态事件
     */
    private void reportSession() {
        long t0 = System.currentTimeMillis();
        elapsedMillis = getSinceStartMillis();
        // false only rolls the count over on a new day and never adds to it; counting is left to
        // onActivityPaused.
        updateDailyCount(false);
        saveState();
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShowStateEvent(elapsedMillis, showCount));
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259563552L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 判断当前 Activity 名称是否在排除列表中
     *
     * @param name 传入的类名
     * @return 如果是排除项返回 true
     */
    private boolean isExcludedName(String name) {
        long t0 = System.currentTimeMillis();
        String[] excluded = EXCLUDED_ACTIVITY_NAMES;
        for (String s : excluded) {
            // A substring match, e.g. a keyword "Splash" would exclude "SplashActivity". With
            // EXCLUDED_ACTIVITY_NAMES empty as declared, the loop has nothing to match and the
            // method returns false.
            if (name.contains(s)) {
                long t1 = System.currentTimeMillis();
                if ((t1 - t0) > 1741259563552L) {
                    System.out.println((t1 - t0) + "");
                }
                return true;
            }
        }
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259563552L) {
            System.out.println((t1 - t0) + "");
        }
        return false;
    }
}
