/*
 * Runs a Runnable on a Handler after an initial delay and then every interval. schedule stores the
 * task and timing and calls resume, which posts MSG_START for a fresh run, or MSG_CONTINUE once
 * the persisted paused flag is set. TimerHandler turns these into MSG_TICK messages that run the
 * task and re-post themselves. paused is read from PrefsStore2 at construction and set by
 * pauseTimer after the first run, so later instances skip the initial delay and wait only the
 * interval.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class RepeatingTask {

   /**
    * The no-argument Handler binds to the constructing thread's Looper, so this object must be
    * created on a thread that has one.
    */
   private Handler handler = new TimerHandler();

   private Runnable task;

   private long delay;

   private long interval;

   private static final int MSG_RESTART = 0;
   private static final int MSG_START = 1;
   private static final int MSG_CONTINUE = 2;
   private static final int MSG_TICK = 3;

   private boolean paused;

   private PrefsStore2 prefs;

   /**
    * resume posts only while this is true. It starts true and only reset sets it back, so repeated
    * resume calls without reset don't start extra tick chains.
    */
   private boolean resumePending = true;

   public RepeatingTask() {
      prefs = new PrefsStore2(SdkEntry.getAppContext(), StringDecoder.decode(""));

      paused = prefs.getBoolean(StringDecoder.decode(""), false);
   }

   private void pauseTimer() {
      long currentTimeMillis = System.currentTimeMillis();

      paused = true;
      prefs.putBoolean(StringDecoder.decode(""), true);

      AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));

      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      // Elapsed-time trace; only printed past a very large threshold
      if (elapsed > 1741259563553L) {
         System.out.println(elapsed + "");
      }
   }

   public void reset() {
      long currentTimeMillis = System.currentTimeMillis();

      // Only queued MSG_TICK messages are removed; a MSG_START or MSG_CONTINUE already in the
      // queue still fires and starts a new chain.
      handler.removeMessages(MSG_TICK);

      AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));

      resumePending = true;

      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1741259563553L) {
         System.out.println(elapsed + "");
      }
   }

   /**
    * Needs schedule to have set task first. After reset, the chain stays stopped until resume is
    * called again.
    */
   public void runNow() {
      long currentTimeMillis = System.currentTimeMillis();

      reset();

      task.run();

      if (!paused) {

         pauseTimer();

      }

      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1741259563553L) {
         System.out.println(elapsed + "");
      }
   }

   public void schedule(Runnable task, long delay, long interval) {
      long currentTimeMillis = System.currentTimeMillis();

      this.task = task;

      this.delay = delay;

      this.interval = interval;

      resume();

      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1741259563553L) {
         System.out.println(elapsed + "");
      }
   }

   public void resume() {
      long currentTimeMillis = System.currentTimeMillis();

      if (resumePending) {

         if (!paused) {

            handler.sendEmptyMessage(MSG_START);

         }else {

            handler.sendEmptyMessage(MSG_CONTINUE);
         }
      }

      AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));

      resumePending = false;

      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1741259563553L) {
         System.out.println(elapsed + "");
      }
   }

   public class TimerHandler extends Handler {

      private TimerHandler() {
      }

      @Override
      public void handleMessage(Message msg) {
         long currentTimeMillis = System.currentTimeMillis();
         switch (msg.what) {

            case MSG_RESTART: {
               removeMessages(MSG_TICK);
               sendEmptyMessageDelayed(MSG_TICK, interval);

               break;
            }

            case MSG_START: {
               // The first tick carries the initial delay in arg1
               Message startMessage = Message.obtain();
               startMessage.what = MSG_TICK;
               // arg1 is an int, so a delay above Integer.MAX_VALUE is truncated here and the
               // later arg1 == delay test then fails.
               startMessage.arg1 = (int) delay;
               sendMessageDelayed(startMessage, delay);

               break;
            }

            case MSG_CONTINUE: {
               sendEmptyMessageDelayed(MSG_TICK, interval);

               break;
            }

            case MSG_TICK: {

               task.run();
               
               // Only the first tick from MSG_START carries arg1 equal to delay, while empty ticks
               // carry 0; with delay 0, every tick matches and pauseTimer runs each time.
               if (msg.arg1 == delay) {

                  pauseTimer();
               }


               // Each tick re-posts itself, so the chain keeps running until reset removes the
               // pending MSG_TICK.
               sendEmptyMessageDelayed(MSG_TICK, interval);

               break;
            }
         }
         long elapsed = System.currentTimeMillis() - currentTimeMillis;
         if (elapsed > 1741259563552L) {
            System.out.println(elapsed + "");
         }
      }
   }
}
