package unnamed;

import android.media.metrics.LogSessionId;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class AudioSessionProvider {

  /**
   * Shared instance. On API 31 and above it wraps {@link LogSessionId#LOG_SESSION_ID_NONE}.
   */
  public static final AudioSessionProvider DEFAULT =
      Util.SDK_INT < 31 ? new AudioSessionProvider() : new AudioSessionProvider(SessionIdHolder.NONE);

  /** Returns the wrapped {@link LogSessionId}. */
  @RequiresApi(31)
  public LogSessionId getSessionId() {
    return Assertions.checkNotNull(sessionIdHolder).sessionId;
  }

  /**
   * Creates an instance.
   *
   * <p>Should only be used if the version number is less than 31.
   */
  public AudioSessionProvider() {
    this((SessionIdHolder) null);
    Assertions.checkState(Util.SDK_INT < 31);
  }

  /** Creates an instance with a {@link LogSessionId}. */
  @RequiresApi(31)
  public AudioSessionProvider(LogSessionId logSessionId) {
    this(new SessionIdHolder(logSessionId));
  }

  @Nullable private final SessionIdHolder sessionIdHolder;

  private AudioSessionProvider(@Nullable SessionIdHolder sessionIdHolder) {
    this.sessionIdHolder = sessionIdHolder;
  }

  /** Wraps a {@link LogSessionId}. */
  @RequiresApi(31)
  public static final class SessionIdHolder {

    public static final SessionIdHolder NONE =
        new SessionIdHolder(LogSessionId.LOG_SESSION_ID_NONE);

    public final LogSessionId sessionId;

    public SessionIdHolder(LogSessionId sessionId) {
      this.sessionId = sessionId;
    }
  }
}
