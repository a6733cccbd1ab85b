/*
 * Holds a BroadcastReceiver for the audio-becoming-noisy broadcast and registers or unregisters it
 * through setRegistered. The isRegistered flag makes repeated calls with the same value no-ops, so
 * the receiver is never registered twice or unregistered when it is not registered. The receiver
 * posts itself to the handler, and run checks the flag again before calling the listener.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;

/**
 * While registered, listens for the audio-becoming-noisy broadcast and notifies the callback on the
 * given handler's thread.
 */
public final class NoisyAudioController {

  public interface Listener {
    void onNoisy();
  }

  private final  Context            context;
  private final  BecomingNoisyReceiver receiver;
  private boolean                   isRegistered;

  public NoisyAudioController(Context context, Handler handler, Listener listener) {
    // Registers against the application context, so the registration does not depend on the
    // lifetime of whatever context the caller passed.
    this.context = context.getApplicationContext();
    this.receiver = new BecomingNoisyReceiver(handler, listener);
  }

  public void setRegistered(boolean enabled) {
    if (enabled && !isRegistered) {
      context.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
      isRegistered = true;
    } else if (!enabled && isRegistered) {
      // Android throws IllegalArgumentException when unregistering a receiver that is not
      // registered, which the isRegistered check prevents.
      context.unregisterReceiver(receiver);
      isRegistered = false;
    }
  }

  public static boolean wasRegistered(NoisyAudioController controller) {
    return controller.isRegistered;
  }

  public final class BecomingNoisyReceiver extends BroadcastReceiver implements Runnable {

    private final Handler               handler;
    private final Listener listener;

    public BecomingNoisyReceiver(Handler handler, Listener listener) {
      this.handler = handler;
      this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
        handler.post(this);
      }
    }

    @Override
    public void run() {
      // A broadcast posted just before setRegistered(false) runs after unregistering, so this
      // second check stops the listener from firing once it has been disabled.
      if (wasRegistered(NoisyAudioController.this)) {
        listener.onNoisy();
      }
    }
  }
}
