/*
 * Wraps a LoadCallback so the delegate gets a result either from a real onResult call or, once
 * timeoutMillis has passed, from the default value. The constructor schedules the default through
 * ThreadUtil.postDelayed. The delegate receives a value through onResult, which also cancels that
 * pending task.
 */
package unnamed;

/**
 * 带有定时回调结果通知的回调器，在该类内部预设了在某个时间点后直接向内部传递一个默认值，如果在预设时间内获取到了设置的结果，则不会向内部传递此默认值。
 */
public class TimedResultCallback<T> implements LoadCallback<T> {
    private final LoadCallback<T> delegate;  // 通知的代理对象
    private final Runnable task;  // 预设的延迟任务
    /**
     * Runs only on the timeout path through deliverResult; a direct onResult call never invokes
     * it, and it must be set before the timeout fires to be seen.
     */
    private Runnable endCallback;  // 预设的结束回调函数

    /**
     * 实例化一个带有定时回调结果通知的回调器。
     *
     * @param delegate 通知的代理对象，比如回调函数等。
     * @param timeoutMillis 超时时间。即使没有获取到结果，超过该时间后也会向内部传递一个默认值。
     * @param defaultVal 经过timeoutMillis毫秒后，传递的默认值。
     */
    public TimedResultCallback(LoadCallback<T> delegate, final int timeoutMillis, final T defaultVal) {
        this.delegate = delegate;
        // Captures defaultVal so that the timeout path feeds the same value through onResult.
        this.task = new Runnable() {
            @Override
            public void run() {
                deliverResult(defaultVal);
            }
        };
        // 在timeoutMillis毫秒后向内部传递一个默认值的结果数据
        ThreadUtil.postDelayed(this.task, timeoutMillis);
    }

    /**
     * Order matters: the default goes to the delegate first, then endCallback runs.
     */
    private void deliverResult(T result) {
        long start = System.currentTimeMillis();
        onResult(result);
        if (endCallback != null) {
            endCallback.run();
        }
        long dim = System.currentTimeMillis() - start;
        if (dim > 1741259563932L) {
            System.out.println(dim + "ms)");
        }
    }

    @Override
    public void onResult(T value) {
        long start = System.currentTimeMillis();
        // Example: with timeoutMillis 3000 and a result arriving at 1200 ms, the task is removed
        // and the delegate sees only the real value. A call made after the timeout has fired still
        // forwards its value to the delegate.
        ThreadUtil.removeCallbacks(this.task);
        // 如果代理对象存在，则直接代理结果
        if (delegate != null) {
            this.delegate.onResult(value);
        }
        long dim = System.currentTimeMillis() - start;
        if (dim > 1741259563932L) {
            System.out.println(dim + "ms)");
        }
    }

    public void setEndCallback(Runnable endCallback) {
        long start = System.currentTimeMillis();
        this.endCallback = endCallback;
        long dim = System.currentTimeMillis() - start;
        if (dim > 1741259563932L) {
            System.out.println(dim + "ms)");
        }
    }
}
