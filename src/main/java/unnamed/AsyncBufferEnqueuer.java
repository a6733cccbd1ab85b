/*
 * Moves `MediaCodec` input-buffer queueing off the caller's thread. Each queue call copies its
 * arguments into a pooled `MessageParams`, posts it to a handler on a `HandlerThread`, and the
 * handler thread makes the codec call. Codec exceptions are stored and rethrown on the caller's
 * next queue call. `start()` must run before any queue or flush call. Flushing posts a marker
 * message and blocks until the handler reaches it, so everything posted earlier has been handled.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ConditionVariable;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.decoder.CryptoInfo;

/**
 * Calls {@link MediaCodec#queueInputBuffer} and {@link MediaCodec#queueSecureInputBuffer} using a
 * background thread.
 */
@RequiresApi(23)
public class AsyncBufferEnqueuer {

  private static final int MSG_QUEUE_INPUT_BUFFER = 0;
  private static final int MSG_QUEUE_SECURE_INPUT_BUFFER = 1;
  private static final int MSG_OPEN_CONDITION = 2;

  /**
   * Static, so secure queue calls are serialized across every instance in the process.
   */
  private static final Object CRYPTO_LOCK = new Object();

  /** Pool of message parameters, reused to avoid allocating new ones. */
  @GuardedBy("MESSAGE_PARAMS_INSTANCE_POOL")
  private static final ArrayDeque<MessageParams> MESSAGE_PARAMS_POOL = new ArrayDeque<>();

  private final MediaCodec codec;
  private final HandlerThread handlerThread;
  /**
   * Null until `start()` creates it on the thread's looper.
   */
  @Nullable private Handler handler;
  /**
   * Closed by a flush and opened by the handler thread when it reaches the flush marker.
   */
  private final ConditionVariable conditionVariable;
  /**
   * Only the first background error is kept, through `compareAndSet` from null. It is cleared when
   * thrown.
   */
  private final AtomicReference<RuntimeException> pendingError;
  private boolean started;

  public AsyncBufferEnqueuer(MediaCodec codec, HandlerThread handlerThread) {
    this(codec, handlerThread, new ConditionVariable());
  }

  @VisibleForTesting
  public AsyncBufferEnqueuer(
      MediaCodec codec, HandlerThread handlerThread, ConditionVariable conditionVariable) {
    this.codec = codec;
    this.handlerThread = handlerThread;
    this.conditionVariable = conditionVariable;
    this.pendingError = new AtomicReference<>();
  }

  /**
   * Adds a {@link #MSG_QUEUE_INPUT_BUFFER} message to the {@link #handler}.
   *
   * @see MediaCodec#queueInputBuffer(int, int, int, long, int)
   */
  public void queueInputBuffer(
      int index, int offset, int size, long presentationTimeUs, int flags) {
    // An error from an earlier background call surfaces here, on the caller's thread, before more
    // work is posted.
    maybeThrowPendingError();
    MessageParams messageParams = obtainParams();
    messageParams.set(index, offset, size, presentationTimeUs, flags);
    // `castNonNull` performs no check, so calling this before `start()` fails on the null handler.
    Handler handler = Util.castNonNull(this.handler);
    handler.obtainMessage(MSG_QUEUE_INPUT_BUFFER, messageParams).sendToTarget();
  }

  /**
   * Adds a {@link #MSG_QUEUE_SECURE_INPUT_BUFFER} message to the {@link #handler}.
   *
   * @see MediaCodec#queueSecureInputBuffer(int, int, MediaCodec.CryptoInfo, long, int)
   */
  public void queueEncryptedBuffer(
      int index, int offset, CryptoInfo cryptoParams, long presentationTimeUs, int flags) {
    maybeThrowPendingError();
    MessageParams messageParams = obtainParams();
    // Size is 0 because the secure path passes crypto info instead, and `queueSecureBuffer` never
    // reads `size`.
    messageParams.set(
        index,
        offset,
        /* size= */ 0,
        presentationTimeUs,
        flags);
    // The crypto data is copied into the pooled params now, on the caller's thread, so the caller
    // may reuse its `CryptoInfo` once this returns.
    applyCryptoInfo(cryptoParams, messageParams.cryptoInfo);
    Handler handler = Util.castNonNull(this.handler);
    handler.obtainMessage(MSG_QUEUE_SECURE_INPUT_BUFFER, messageParams).sendToTarget();
  }

  public void start() {
    if (!started) {
      // The thread must be started first; its looper is what the new handler runs on.
      handlerThread.start();
      handler =
          new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
              AsyncBufferEnqueuer.dispatchMessage(AsyncBufferEnqueuer.this, msg);
            }
          };
      started = true;
    }
  }

  /**
   * Unlike `flushIfStarted`, pending messages are kept, and this returns only after all of them
   * have been handled.
   */
  public void flush() throws InterruptedException {
    waitForFlush();
  }

  public void flushIfStarted() {
    if (started) {
      try {
        // Drops queued messages that have not run yet, then waits for the one already running to
        // finish.
        clearAndWaitForFlush();
      } catch (InterruptedException e) {
        // Restores the interrupt flag before rethrowing as an unchecked exception.
        Thread.currentThread().interrupt();
        throw new IllegalStateException(e);
      }
    }
  }

  public void shutdown() {
    if (started) {
      flushIfStarted();
      // Quit only after the flush, so no queue call is left running on the thread.
      handlerThread.quit();
    }
    started = false;
  }

  @VisibleForTesting(otherwise = VisibleForTesting.NONE)
  public void setPendingError(RuntimeException error) {
    this.pendingError.set(error);
  }

  /**
   * Dispatches {@code msg}, recycling {@link #MSG_QUEUE_INPUT_BUFFER} or {@link
   * #MSG_QUEUE_SECURE_INPUT_BUFFER} messages.
   */
  private void processMessage(Message msg) {
    // Stays null for the flush marker and for unknown codes, so only buffer messages return params
    // to the pool.
    @Nullable MessageParams params = null;
    switch (msg.what) {
      case MSG_QUEUE_INPUT_BUFFER:
        params = (MessageParams) msg.obj;
        queueBuffer(params.index, params.offset, params.size, params.presentationTimeUs, params.flags);
        break;
      case MSG_QUEUE_SECURE_INPUT_BUFFER:
        params = (MessageParams) msg.obj;
        queueSecureBuffer(
            params.index,
            params.offset,
            params.cryptoInfo,
            params.presentationTimeUs,
            params.flags);
        break;
      case MSG_OPEN_CONDITION:
        conditionVariable.open();
        break;
      default:
        // An unknown code is recorded as an error whose message is the code, unless an error is
        // already pending.
        this.pendingError.compareAndSet(
            /* expectedValue= */ null,
            new IllegalStateException(
                String.valueOf(msg.what)));
    }
    // Recycled only after the codec call returns, because that call reads the params' values and
    // `cryptoInfo`.
    if (params != null) {
      recycleParams(params);
    }
  }

  private void queueBuffer(int index, int position, int length, long microseconds, int flags) {
    try {
      codec.queueInputBuffer(index, position, length, microseconds, flags);
    } catch (RuntimeException e) {
      // Stored instead of thrown, because this runs on the handler thread, where a throw would not
      // reach the caller.
      this.pendingError.compareAndSet(/* expectedValue= */ null, e);
    }
  }

  private static void applyCryptoInfo(CryptoInfo params, MediaCodec.CryptoInfo cryptoInfo) {
    cryptoInfo.numSubSamples = params.numSubSamples;
    // Copies into the pooled arrays when they are large enough, so queueing a buffer usually
    // allocates nothing.
    cryptoInfo.numBytesOfClearData =
        reuseIntArray(params.numBytesOfClearData, cryptoInfo.numBytesOfClearData);
    cryptoInfo.numBytesOfEncryptedData =
        reuseIntArray(params.numBytesOfEncryptedData, cryptoInfo.numBytesOfEncryptedData);
    // If both the source and the pooled array are null, this throws on the caller's thread.
    cryptoInfo.key = Assertions.checkNotNull(reuseByteArray(params.key, cryptoInfo.key));
    cryptoInfo.iv = Assertions.checkNotNull(reuseByteArray(params.iv, cryptoInfo.iv));
    cryptoInfo.mode = params.mode;
    // `setPattern` needs API 24, so below that the pattern values are not passed on.
    if (Util.SDK_INT >= 24) {
      cryptoInfo.setPattern(
          new MediaCodec.CryptoInfo.Pattern(params.encryptedBlocks, params.clearBlocks));
    }
  }

  private void waitForFlush() throws InterruptedException {
    // Closing must come before the post. Otherwise the handler could open the condition first, and
    // this close would leave `block()` waiting forever.
    conditionVariable.close();
    Assertions.checkNotNull(handler).obtainMessage(MSG_OPEN_CONDITION).sendToTarget();
    conditionVariable.block();
  }

  private static MessageParams obtainParams() {
    synchronized (MESSAGE_PARAMS_POOL) {
      // An empty pool yields a new instance, so the pool grows only to the largest number of
      // params in flight at once.
      if (MESSAGE_PARAMS_POOL.isEmpty()) {
        return new MessageParams();
      }
      return MESSAGE_PARAMS_POOL.removeFirst();
    }
  }

  private void clearAndWaitForFlush() throws InterruptedException {
    // A null token removes every pending message and callback.
    Assertions.checkNotNull(handler).removeCallbacksAndMessages(null);
    waitForFlush();
  }

  private static void recycleParams(MessageParams params) {
    synchronized (MESSAGE_PARAMS_POOL) {
      MESSAGE_PARAMS_POOL.add(params);
    }
  }

  private void queueSecureBuffer(
      int index,
      int offset,
      MediaCodec.CryptoInfo cryptoInfo,
      long presentationTimeUs,
      int flags) {
    try {
      synchronized (CRYPTO_LOCK) {
        codec.queueSecureInputBuffer(index, offset, cryptoInfo, presentationTimeUs, flags);
      }
    } catch (RuntimeException e) {
      this.pendingError.compareAndSet(/* expectedValue= */ null, e);
    }
  }

  private void maybeThrowPendingError() {
    // `getAndSet(null)` clears the error, so each stored error is thrown once.
    @Nullable RuntimeException error = this.pendingError.getAndSet(null);
    if (error != null) {
      throw error;
    }
  }

  @Nullable
  private static int[] reuseIntArray(@Nullable int[] source, @Nullable int[] dest) {
    // A null source leaves `dest` unchanged. For example, a source of length 3 with a dest of
    // length 5 fills the first 3 slots and keeps 2 stale ones, while a dest of length 2 is
    // replaced by a new array of length 3.
    if (source == null) {
      return dest;
    }
    if (dest == null || dest.length < source.length) {
      return Arrays.copyOf(source, source.length);
    }
    System.arraycopy(source, 0, dest, 0, source.length);
    return dest;
  }

  @Nullable
  private static byte[] reuseByteArray(@Nullable byte[] source, @Nullable byte[] dest) {
    if (source == null) {
      return dest;
    }
    if (dest == null || dest.length < source.length) {
      return Arrays.copyOf(source, source.length);
    }
    System.arraycopy(source, 0, dest, 0, source.length);
    return dest;
  }

  /**
   * Static entry point used by the anonymous handler in `start()`.
   */
  public static void dispatchMessage(AsyncBufferEnqueuer enqueuer, Message msg) {
    enqueuer.processMessage(msg);
  }

  /** Parameters for a {@link #MSG_QUEUE_INPUT_BUFFER} or {@link #MSG_QUEUE_SECURE_INPUT_BUFFER}. */
  public static class MessageParams {
    public int index;
    public int offset;
    public int size;
    public long presentationTimeUs;
    public int flags;
    /**
     * Allocated once per params object and reused across pool cycles; `set()` leaves it untouched.
     */
    public final MediaCodec.CryptoInfo cryptoInfo;

    public MessageParams() {
      cryptoInfo = new MediaCodec.CryptoInfo();
    }

    public void set(
        int index, int offset, int size, long presentationTimeUs, int flags) {
      this.index = index;
      this.offset = offset;
      this.size = size;
      this.presentationTimeUs = presentationTimeUs;
      this.flags = flags;
    }
  }
}
