/*
 * Runs one bidding round for a placement. The first trigger collects the best price per source
 * from the session's loader chain and reports the top one. It then sends a position-config request
 * and arms a 5-second timer. A success, a failure or the timer each cancel or override the others
 * and end in onWaterfallFailed. That method starts the bid loader if a config was accepted;
 * otherwise it resets the session flags and moves to the next loader or finishes the chain. The
 * started flag limits the round to one run per controller, and delayElapsed drops responses that
 * arrive after the timeout.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestController implements AdLifecycle, AdConfigListener {
   /**
    * Matches the literal 5000 ms delay used when the timeout task is posted.
    */
   public static final int RETRY_DELAY_MS = 5000;
   /**
    * Taken from the session's load manager; reportFailure and onFail allow it to be null.
    */
   private final AdLoadManager adSlot;
   /**
    * Flipped by compareAndSet in onAllBidFinished, so prepare and retryLoad together still start
    * at most one round.
    */
   private final AtomicBoolean started;
   /**
    * Set once the timer fires; volatile so response callbacks see the timer's write.
    */
   private volatile boolean delayElapsed;
   /**
    * True only after a non-empty config was handed to a BiddingAdLoader; it picks the startLoad
    * branch in onWaterfallFailed.
    */
   private volatile boolean hasResult;
   private final ChainHeadNode session;
   private final String logTag;
   private String logPrefix;
   /**
    * Uptime when the request was sent; used for the elapsed time and as each event's creation
    * time.
    */
   private long requestStartTime;
   private final Runnable timeoutTask;

   public AdRequestController(ChainHeadNode sessionContext) {
      this.session = sessionContext;
      this.logTag = sessionContext.logTag;
      this.adSlot = sessionContext.loadManager;
      this.started = new AtomicBoolean(false);
      this.delayElapsed = false;
      // Created once so the same instance can be posted and later removed with removeCallbacks.
      this.timeoutTask = () -> {
         this.markDelayElapsed();
      };
   }

   /** Reports the bidding round's failure (its code and reason) for the position. */
   private void reportFailure(int code, String message) {
      // The event spans from the request start to now; a null adSlot leaves the name null.
      ItemRecord event = new ItemRecord();
      event.setPlacementId(this.session.placementId);
      event.setName(this.adSlot != null ? this.adSlot.getPlacementName() : null);
      event.setCreatedAt(this.requestStartTime);
      event.setTimestamp(SystemClock.uptimeMillis());
      event.setRank2(code);
      event.setMessage(message);
      AnalyticsReporter.reportFullDetails(event);
   }

   /**
    * Reports code 500 and sets the flag before failing, so a late onSuccess or onFail is ignored.
    */
   private void markDelayElapsed() {
      this.reportFailure(500, StringDecoder.decode(""));
      this.delayElapsed = true;
      this.onWaterfallFailed();
   }

   private void reportBidResult(double price, String sourceKey, String slotId) {
      (new AdLoadManager.AdSlotApi(this.adSlot)).reportPrice(price, sourceKey, slotId);
   }

   /**
    * The flag is always set, but if the round already started, the compareAndSet in
    * onAllBidFinished makes the second call a no-op.
    */
   private void retryLoad() {
      this.session.retryFlag = true;
      AdLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(""));
      this.onAllBidFinished();
   }

   private boolean isLoaded() {
      return this.hasResult;
   }

   private String toJson(Map<?, ?> src) {
      // Skips serialization when logging is off; a null map also gives "".
      return src != null && AdLogger.isEnabled() ? JSON.toJSONString(src) : "";
   }

   /**
    * Walks the loader chain and keeps the highest price per source key. Bid loaders give their bid
    * price; other loaders give it only when hasBidPrice is set, else -1. For example, key A at 1.5
    * and 3.0 plus key B at -1 gives {A:3.0, B:-1.0} and reports 3.0 for A.
    */
   private Map<String, Double> collectPrices() {
      Map<String, Double> prices = new HashMap<>();
      AdLoader curr = this.session.firstLoader;
      String maxKey = StringDecoder.decode("");
      double maxValue = 0.0;

      while(curr != null) {
         // Loaders that are neither enabled nor locked are skipped entirely.
         if (!curr.isEnabled() && !curr.isLocked()) {
            curr = curr.getNext();
         } else {
            String key = curr.getSourceInfo().getSourceKey();
            boolean isBid = curr.isBidLoader();
            double value = isBid ? curr.getBidPrice() : (curr.hasBidPrice ? curr.getBidPrice() : -1.0);
            if (!prices.containsKey(key)) {
               prices.put(key, value);
            } else {
               Double oldValue = prices.get(key);
               if (oldValue == null) {
                  oldValue = -1.0;
               }

               if (value > oldValue) {
                  prices.put(key, value);
               }
            }

            // The overall maximum starts at 0, so prices at or below zero never win, and with none
            // above zero the default key is reported with 0.0.
            if (value > maxValue) {
               maxKey = key;
               maxValue = value;
            }

            curr = curr.getNext();
         }
      }

      this.reportBidResult(maxValue, maxKey, this.session.placementId);
      return prices;
   }

   private void resetState() {
      this.session.chainReset = true;
      this.session.chainCleared = true;
   }

   public void sendBidRequest(Map<String, Double> prices, AdConfigListener listener) {
      if (SdkEntry.isDebugMode()) {
         AdLogger.debug(this.logTag, this.logPrefix + StringDecoder.decode("") + this.toJson(prices));
      }

      AdRequestInfo options = AdRequestInfo.newBuilder().withScores(prices).withSource(listener).withLabel(this.session.placementId).withName(this.session.loadManager.getSessionId()).withWeight(this.session.loadManager.getBidPrice()).withMode(1).withCount(this.session.adType).build();
      // Stamped just before the request so the elapsed time measured in onSuccess covers only the
      // request.
      this.requestStartTime = SystemClock.uptimeMillis();
      AdPositionConfigLoader.getInstance(this.session.context).requestPosition(options);
   }

   @Override
   public void onSuccess(PositionConfigBean config) {
      AdLogger.debug(this.logTag, this.logPrefix + StringDecoder.decode(""));
      // Cancels the timer first so it cannot fire after a response has been handled.
      this.session.messageHandler.removeCallbacks(this.timeoutTask);
      if (this.delayElapsed) {
         AdLogger.debug(this.logTag, this.logPrefix + StringDecoder.decode(""));
      } else if (config != null && config.getAdConfig() != null && config.getAdConfig().size() != 0) {
         // A config is only usable by a BiddingAdLoader; any other loader gets a -500 failure.
         if (!(this.session.bidLoader instanceof BiddingAdLoader)) {
            AdLogger.debug(this.logTag, this.logPrefix + StringDecoder.decode(""));
            this.reportFailure(-500, StringDecoder.decode(""));
            this.onWaterfallFailed();
         } else {
            AdLogger.debug(this.logTag, this.logPrefix + StringDecoder.decode(""));
            // Set before onWaterfallFailed so that call starts the bid loader instead of moving
            // on.
            this.hasResult = true;
            long elapsed = SystemClock.uptimeMillis() - this.requestStartTime;
            BiddingAdLoader loader = (BiddingAdLoader)this.session.bidLoader;
            loader.setElapsed(elapsed);
            loader.setConfig(config);
            this.onWaterfallFailed();
         }
      } else {
         AdLogger.debug(this.logTag, this.logPrefix + StringDecoder.decode(""));
         this.reportFailure(-500, StringDecoder.decode(""));
         this.onWaterfallFailed();
      }

   }

   @Override
   public Runnable getTimeoutTask() {
      // A fresh runnable on each call, distinct from the timeoutTask field; it runs retryLoad.
      return () -> {
         this.retryLoad();
      };
   }

   @Override
   public boolean canLoad() {
      // The prefix is set here, so log lines written before canLoad has run lack it.
      this.logPrefix = this.session.adTag;
      // A missing bid loader resets the chain flags but does not stop loading.
      if (this.session.bidLoader == null) {
         this.resetState();
      }

      AdLogger.debug(this.logTag, this.logPrefix + StringDecoder.decode(""));
      // A cancelled session fails the waterfall and returns false.
      if (this.session.isCancelled()) {
         AdLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(""));
         this.resetState();
         this.onWaterfallFailed();
         return false;
      } else {
         return true;
      }
   }

   @Override
   public void onWaterfallFinished() {
      AdLoader loader = this.session.getCurrentLoader();
      this.session.hasLoader = loader != null;
      // With no current loader the chain's loaders are cleared; the next request is made either
      // way.
      if (!this.session.hasLoader) {
         this.session.clearLoaders(true);
      }

      this.session.requestNext();
   }

   @Override
   public void onWaterfallFailed() {
      // Reached on every outcome; only an accepted config plus a bid loader leads to startLoad.
      if (this.session.bidLoader != null && this.isLoaded()) {
         AdLogger.debug(this.logTag, this.logPrefix + StringDecoder.decode(""));
         this.session.bidLoader.startLoad();
      } else {
         if (!this.isLoaded()) {
            AdLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(""));
         } else {
            AdLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(""));
         }

         // Otherwise the session is marked loader-less and reset, then it moves to the next loader
         // or finishes the chain.
         this.session.hasLoader = false;
         this.resetState();
         if (this.session.hasNextLoader) {
            this.session.requestNext();
         } else {
            this.session.finishChain();
         }
      }

   }

   @Override
   public void onFail(int errorCode, String errorMessage) {
      AdLogger.debug(this.logTag, this.logPrefix + StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMessage);
      // The timer is removed even when the failure is then ignored.
      this.session.messageHandler.removeCallbacks(this.timeoutTask);
      // Failures after the timeout, or with a missing or destroyed slot, are neither reported nor
      // passed to the waterfall.
      if (!this.delayElapsed && this.adSlot != null && !this.adSlot.isDestroyed()) {
         long endTime = SystemClock.uptimeMillis();
         ItemRecord event = new ItemRecord();
         event.setSortOrder2(this.adSlot.hashCode());
         event.setPlacementId(this.session.placementId);
         event.setName(this.adSlot.getPlacementName());
         event.setCreatedAt(this.requestStartTime);
         event.setTimestamp(endTime);
         event.setContactUrl(StringDecoder.decode(""));
         event.setRank2(errorCode);
         event.setMessage(errorMessage);
         event.setLabel3(StringDecoder.decode(""));
         event.setAdPosition(this.adSlot.getFlagsBinary());
         event.setRetries2(4);
         AnalyticsReporter.reportFullDetails(event);
         this.onWaterfallFailed();
      }
   }

   @Override
   public void onAllBidFinished() {
      if (this.started.compareAndSet(false, true)) {
         // Prices are collected and the top price reported before the position is cleared. The
         // timer is posted before the request, so a response that arrives during the call can
         // still remove it.
         Map<String, Double> prices = this.collectPrices();
         (new AdLoadManager.AdSlotApi(this.session.loadManager)).clearPosition();
         // Fails the request if no position config arrives within the delay.
         this.session.messageHandler.postDelayed(this.timeoutTask, 5000L);
         this.sendBidRequest(prices, this);
      }
   }

   /** Asks the bidding round once, ahead of the sources' answers. */
   public void prepare() {
      // The session flag limits this to one call per session.
      if (!this.session.prepared) {
         this.session.prepared = true;
         AdLogger.debug(this.logTag, this.logPrefix + StringDecoder.decode(""));
         this.onAllBidFinished();
      }
   }
}
