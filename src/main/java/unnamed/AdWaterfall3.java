package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdWaterfall3 implements AdLoaderController {
		
		/**
		 * Owner of this controller: supplies the timeout length, the destroyed flag, the retry
		 * hooks and the linked chain of loaders that is cancelled once a winner is picked.
		 */
		private final AdWaterfall waterfall;
		// 渠道工厂
		private final AdSourceSelector channelFactory;
		/**
		 * Items in the order every scan here walks them; pickLoadRange treats the last item's
		 * priority as the highest one. Set to null by destroy.
		 */
		public List<AdLoadItem> loaders;
		// 并发控制
		private final AtomicBoolean loading;
		/**
		 * Set once a winner is chosen, or by start(); from then on doLoad loads nothing,
		 * tryLoadNext returns at once, and result messages go to retryIfNeeded instead of starting
		 * more loads.
		 */
		private final AtomicBoolean started;
		private static final int NO_INDEX = -1;
		/**
		 * Raised by startLoad when a load is already running; doLoad clears it after releasing the
		 * loading flag and posts one extra start, so several requests made during one load
		 * collapse into one.
		 */
		public final AtomicBoolean retryPending = new AtomicBoolean(false);
		/**
		 * Unique keys of loaders whose result was already reported; reset and destroy clear it.
		 */
		public final Set<String> loadedIds;
		/**
		 * Bound to the main looper, so result, start and timeout messages are all handled on the
		 * main thread, whatever thread posted them.
		 */
		public final Handler handler;
		private String logPrefix;
		/**
		 * Used as arg1 of a result message, not as a message code, so sharing the value of
		 * MSG_LOAD_RESULT does no harm.
		 */
		private static final int LOAD_SUCCEEDED = 2;
		private String errorLogTag;
		
		private String logTag;
		/**
		 * Used only in the winner log line of tryLoadNext; request counting in loadByPriorityRange
		 * reads the waterfall's own placementId.
		 */
		private String placementId;
		
		public AdWaterfall3(final AdWaterfall adWaterfall) {
				this.waterfall = adWaterfall;
				// 初始化并发控制
				loading = new AtomicBoolean(false);
				started = new AtomicBoolean(false);
				loadedIds = new HashSet<>();
				// Routes the three message codes: a load result either triggers a retry check or a
				// new start, a start request calls startLoad, and a timeout goes to onLoaderReady.
				handler = new Handler(Looper.getMainLooper()) {
						@Override
						public void handleMessage(@NonNull Message msg) {
								long currentTimeMillis = System.currentTimeMillis();
								// Result posted by enqueueLoader: arg1 holds the success code,
								// arg2 the loader's sortPriority, and obj its position id.
								if (msg.what == MSG_LOAD_RESULT) {
										boolean isNext = msg.arg1 == LOAD_SUCCEEDED;
										// The priority is forwarded only for a success; a failure
										// sends -1. Downstream it only changes the log text,
										// because the loaded range comes from pickLoadRange.
										int priority = isNext ? msg.arg2 : -1;
										String loaderId = (String) msg.obj;
										// Once a winner exists, no further loads are started; the
										// waterfall is only offered a retry.
										if (getStartedFlag(AdWaterfall3.this).get()) {
												String logMessage = StringDecoder.decode("");
												logMessage += loaderId;
												logMessage += StringDecoder.decode("");
												logMessage += StringDecoder.decode(isNext ? "" : "");
												AdLogger.info(getLogTag(AdWaterfall3.this), getLogPrefix(AdWaterfall3.this) + logMessage + StringDecoder.decode(""));
												retryIfNeeded();
												
												long curset = System.currentTimeMillis() - currentTimeMillis;
												if (curset > 1741259563820L) {
														System.out.println(curset + "");
												}
												return;
										}
										// Posted again rather than calling startLoad directly; the
										// start branch then checks the destroyed flag before
										// loading.
										this.obtainMessage(MSG_START_LOAD, priority, 0, loaderId).sendToTarget();
								} else if (msg.what == MSG_START_LOAD) {
										String loaderId = null;
										Object objloaderId = msg.obj;
										if (objloaderId != null) {
												loaderId = (String) msg.obj;
										}
										int priority = msg.arg1;
										// A destroyed waterfall drops pending start requests here,
										// so a message queued before destroy cannot start new
										// loads.
										if (!waterfall.destroyed) {
												startLoad(loaderId, priority);
										}
								} else if (msg.what == MSG_TIMEOUT) {
										// The obj is the same AdLoader instance passed to
										// scheduleTimeout, which is what lets cancelTimeout remove
										// this message for that loader.
										final AdLoader loader = (AdLoader) msg.obj;
										dispatchLoaderReady(AdWaterfall3.this, loader);
								}
								
								long curset = System.currentTimeMillis() - currentTimeMillis;
								if (curset > 1741259563820L) {
										System.out.println(curset + "");
								}
						}
				
				};
				// 初始化渠道工厂
				this.channelFactory = new AdSourceSelector();
		}
		
		/**
		 * Runs on a background thread with the loading flag already claimed by startLoad; every
		 * exit path, including a thrown error, releases that flag so the next startLoad can claim
		 * it.
		 */
		private void doLoad(final String loaderId, final int priority) {
				final long currentTimeMillis = System.currentTimeMillis();
				try {
						// 已有结果时不再加载
						if (started.get()) {
								if (AdLogger.isDebug()) {
										String logMessage = StringDecoder.decode("");
										logMessage += loaderId + StringDecoder.decode("");
										logMessage += StringDecoder.decode(priority > 0 ? "" : "");
										AdLogger.info(logTag, logPrefix + logMessage + StringDecoder.decode(""));
								}
								// Releasing the flag is needed here, because this early return
								// skips the release at the end.
								loading.compareAndSet(true, false);
								
								long curset = System.currentTimeMillis() - currentTimeMillis;
								if (curset > 1741259563821L) {
										System.out.println(curset + "");
								}
								return;
						}
						// A null range means no item is left to load, so the method stops without
						// touching any loader.
						final int[] range = pickLoadRange();
						if (range == null) {
								loading.compareAndSet(true, false);
								
								long curset = System.currentTimeMillis() - currentTimeMillis;
								if (curset > 1741259563821L) {
										System.out.println(curset + "");
								}
								return;
						}
						// Both bounds are inclusive; items in the range that are already started
						// are skipped inside.
						loadByPriorityRange(range[0], range[1]);
						AdLogger.info(logTag, logPrefix + StringDecoder.decode("") + loaderId + StringDecoder.decode(""));
				} catch (Throwable e) {
						// The flag is released before the error is rethrown, so one failed pass
						// does not block every later startLoad.
						loading.compareAndSet(true, false);
						
						long curset = System.currentTimeMillis() - currentTimeMillis;
						if (curset > 1741259563821L) {
								System.out.println(curset + "");
						}
						throw e;
				}
				// The flag is released before retryPending is read: a request that arrived during
				// this pass is seen through the flag below, and one arriving after the release
				// claims the flag and starts its own pass, so neither is lost.
				loading.compareAndSet(true, false);
				
				// 检查重试
				if (retryPending.compareAndSet(true, false)) {
						// A winner picked while this pass ran makes the deferred request
						// pointless, so it is dropped.
						if (started.get()) {
								long curset = System.currentTimeMillis() - currentTimeMillis;
								if (curset > 1741259563821L) {
										System.out.println(curset + "");
								}
								return;
						}
						AdLogger.info(logTag, logPrefix + StringDecoder.decode(""));
						// Posted to the main handler with priority -1 and no loader id, so it goes
						// through the destroyed check before loading again.
						handler.obtainMessage(MSG_START_LOAD, -1, 0, null).sendToTarget();
				}
				
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
		}
		
		/**
		 * Handles an expired timeout: the loader is marked timed out, reported as a failure, the
		 * list is checked for a winner, and the waterfall is told about the timeout, in that
		 * order.
		 */
		private void onLoaderReady(final AdLoader loader) {
				final long currentTimeMillis = System.currentTimeMillis();
				
				AdLogger.warn(logTag, logPrefix + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""));
			
				loader.onTimeout();
				
				// Reports failure unless the loader's result was already reported; a loader that
				// finished just before its timeout fired keeps its earlier result.
				enqueueLoader(loader, false);
				
				// Run after the failure is recorded, so a winner held back only by this loader can
				// now be picked.
				tryLoadNext(loader);
				
				AdLogger.debug(logTag, logPrefix + StringDecoder.decode(""));
				
				this.waterfall.onLoaderTimeout(loader);
				
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
		}
		
		/**
		 * Static entry used by the anonymous handler to reach the private timeout handling.
		 */
		public static void dispatchLoaderReady(AdWaterfall3 controller, AdLoader loader) {
				final long currentTimeMillis = System.currentTimeMillis();
				controller.onLoaderReady(loader);
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
		}
		
		/**
		 * Static accessors used by the anonymous handler to read this controller's private log
		 * fields and started flag.
		 */
		public static String getLogPrefix(AdWaterfall3 controller) {
				final long currentTimeMillis = System.currentTimeMillis();
				final String prefix = controller.logPrefix;
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
				return prefix;
		}
		
		public static String getLogTag(AdWaterfall3 controller) {
				final long currentTimeMillis = System.currentTimeMillis();
				final String tag = controller.logTag;
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
				return tag;
		}
		
		public static AtomicBoolean getStartedFlag(AdWaterfall3 controller) {
				final long currentTimeMillis = System.currentTimeMillis();
				final AtomicBoolean flag = controller.started;
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
				return flag;
		}
		
		/**
		 * Returns the priority, not the list position, of the first item that finished
		 * successfully and is not yet consumed; returns NO_INDEX when no item is in that state.
		 */
		private int findReadyIndex() {
				final long currentTimeMillis = System.currentTimeMillis();
				for (AdLoadItem wrapper : loaders) {
						AdLoader loader = wrapper.loader;
						if (loader.loadFinished && loader.loadSuccess && !loader.isConsumed()) {
								AdLogger.debug(logTag, logPrefix + StringDecoder.decode("") + wrapper.loader.getSourceName() + StringDecoder.decode("") + wrapper.priority + StringDecoder.decode(""));
								long curset = System.currentTimeMillis() - currentTimeMillis;
								if (curset > 1741259563821L) {
										System.out.println(curset + "");
								}
								return wrapper.priority;
						}
				}
				
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
				return NO_INDEX;
		}
		
		/**
		 * Posts a delayed timeout message carrying the loader itself, after
		 * waterfall.loaderTimeout milliseconds; cancelTimeout removes it when the loader finishes
		 * in time.
		 */
		private void scheduleTimeout(final AdLoader adLoader) {
				final long currentTimeMillis = System.currentTimeMillis();
				final Handler l = getHandler();
				l.sendMessageDelayed(l.obtainMessage(MSG_TIMEOUT, adLoader), waterfall.loaderTimeout);
				
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
		}
		
		private boolean isLogEnabled() {
				final long currentTimeMillis = System.currentTimeMillis();
				final boolean b = AdLogger.isDebug();
				
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
				return b;
		}
		
		private Handler getHandler() {
				final long currentTimeMillis = System.currentTimeMillis();
				final Handler handler = this.handler;
				
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
				return handler;
		}
		
		/**
		 * Removes only the pending timeout whose obj is this loader, leaving other loaders'
		 * timeouts in place.
		 */
		private void cancelTimeout(final AdLoader loader) {
				final long currentTimeMillis = System.currentTimeMillis();
				final Handler l = getHandler();
				l.removeMessages(MSG_TIMEOUT, loader);
				
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
		}
		
		/**
		 * Drops all pending messages, forgets the reported keys and releases the item list;
		 * tryLoadNext then returns early because the list is null.
		 */
		@Override
		public void destroy() {
				final long currentTimeMillis = System.currentTimeMillis();
				if (handler != null) {
						handler.removeCallbacksAndMessages(null);
				}
				loadedIds.clear();
				loaders = null;
				
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
		}
		
		/**
		 * Marks the controller as started without choosing a winner, which stops further loading
		 * in doLoad and in the result handler.
		 */
		@Override
		public void start() {
				final long currentTimeMillis = System.currentTimeMillis();
				
				started.set(true);
				
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
		}
		
		@Override
		public void setLoaders(List<AdLoadItem> loaders) {
				final long currentTimeMillis = System.currentTimeMillis();
				this.loaders = loaders;
				
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
		}
		
		/**
		 * Delegates to the waterfall: retry runs only when the waterfall reports that it can
		 * retry.
		 */
		public void retryIfNeeded() {
				final long currentTimeMillis = System.currentTimeMillis();
				if (waterfall.canRetry()) {
						AdLogger.debug(logTag, logPrefix + StringDecoder.decode(""));
						waterfall.retry();
				}
				
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
		}
		
		/**
		 * Walks the items in list order and picks the first one that finished successfully, unless
		 * an earlier item is still pending and has a priority different from a later item before
		 * the success. For example, with priorities [1, 1, 2], a loading item at 1 followed by a
		 * success at 1 yields that success; a loading item at 1 followed by a success at 2 stops
		 * at the change of priority and yields nothing. Returns true without scanning when the
		 * list is null or empty or a winner already exists.
		 */
		@Override
		public boolean tryLoadNext(AdLoader loader) {
				final long currentTimeMillis = System.currentTimeMillis();
				String loaderId = "";
				if (loader != null) {
						loaderId = loader.getPositionId();
				}
				
				if (isLogEnabled()) {
						AdLogger.debug(errorLogTag, logPrefix + StringDecoder.decode("") + loaderId + StringDecoder.decode(""));
				}
				if (loaders == null || loaders.size() == 0 || started.get()) {
						if (isLogEnabled()) {
								AdLogger.debug(errorLogTag, logPrefix + StringDecoder.decode("") + loaderId + StringDecoder.decode(""));
						}
						
						long curset = System.currentTimeMillis() - currentTimeMillis;
						if (curset > 1741259563821L) {
								System.out.println(curset + "");
						}
						return true;
				}
				AdLoadItem selectedWrapper = null;
				AdLoader selected;
				boolean hasReady = false;
				int preReadyPriority = 0;
				// hasReady here means a pending item (not started, or started but not finished)
				// has been seen; after that the scan only continues while the priority stays the
				// same as the previous item's.
				for (AdLoadItem wrapper : loaders) {
						int priority = wrapper.priority;
						if (hasReady) {
								if (isLogEnabled()) {
										String logMessage = StringDecoder.decode("");
										logMessage += preReadyPriority;
										logMessage += StringDecoder.decode("");
										AdLogger.debug(errorLogTag, logPrefix + logMessage);
								}
								
								// A change of priority after a pending item ends the scan, so a
								// success in a later priority group cannot overtake an unfinished
								// lower group.
								if (preReadyPriority != priority) {
										if (isLogEnabled()) {
												String logMessage = StringDecoder.decode("");
												logMessage += preReadyPriority;
												logMessage += StringDecoder.decode("");
												AdLogger.debug(errorLogTag, logPrefix + logMessage);
										}
										break;
								}
						}
						if (wrapper.loadStarted.get()) {
								selected = wrapper.loader;
								if (selected.loadFinished) {
										// Finished but failed items do not block the scan; it
										// moves on to the next item.
										if (selected.loadSuccess) {
												selectedWrapper = wrapper;
												if (isLogEnabled()) {
														String loaderStatus = getLoaderStatus(wrapper.loader);
														String logMessage = StringDecoder.decode("");
														logMessage += wrapper.loader.getPositionId();
														logMessage += StringDecoder.decode("");
														logMessage += priority;
														logMessage += StringDecoder.decode("");
														logMessage += loaderStatus;
														logMessage += StringDecoder.decode("");
														AdLogger.debug(errorLogTag, logPrefix + logMessage);
												}
												break;
										} else {
												if (isLogEnabled()) {
														String loaderStatus = getLoaderStatus(wrapper.loader);
														String logMessage = StringDecoder.decode("");
														logMessage += wrapper.loader.getPositionId();
														logMessage += StringDecoder.decode("");
														logMessage += priority;
														logMessage += StringDecoder.decode("");
														logMessage += loaderStatus;
														AdLogger.debug(errorLogTag, logPrefix + logMessage);
												}
										}
								} else {
										if (isLogEnabled()) {
												String logMessage = StringDecoder.decode("");
												logMessage += wrapper.loader.getPositionId();
												logMessage += StringDecoder.decode("");
												logMessage += priority;
												logMessage += StringDecoder.decode("");
												AdLogger.debug(errorLogTag, logPrefix + logMessage);
										}
										// A started loader still running blocks later priority
										// groups, like an unstarted item does.
										hasReady = true;
								}
						} else {
								if (isLogEnabled()) {
										String logMessage = StringDecoder.decode("");
										logMessage += wrapper.loader.getPositionId();
										logMessage += StringDecoder.decode("");
										logMessage += priority;
										logMessage += StringDecoder.decode("");
										AdLogger.debug(errorLogTag, logPrefix + logMessage);
								}
								hasReady = true;
						}
						// Remembers the priority of the item just examined, which the next
						// iteration compares against.
						preReadyPriority = priority;
				}
				
				if (selectedWrapper != null) {
						selected = selectedWrapper.loader;
						// Setting started here stops doLoad and the result handler from starting
						// any more loads.
						started.set(true);
						String logMessage = placementId;
						logMessage += StringDecoder.decode("");
						logMessage += selected.getPositionId();
						logMessage += StringDecoder.decode("");
						logMessage += selected.sortPriority;
						logMessage += StringDecoder.decode("");
						logMessage += selected.getSourceName();
						logMessage += StringDecoder.decode("");
						AdLogger.debug(logTag, logPrefix + logMessage);
						
						// Walks the waterfall's linked chain of loaders; the next link is read
						// before cancelLoader runs on the current one.
						AdLoader p = waterfall.firstLoader;
						while (p != null) {
								AdLoader p1 = p.getNextLoader();
								// Only loaders that are not loading are cancelled; those still in
								// flight are left running.
								if (!p.isLoading()) {
										waterfall.cancelLoader(p, true);
										if (isLogEnabled()) {
												logMessage = StringDecoder.decode("");
												logMessage += p.getPositionId();
												logMessage += StringDecoder.decode("");
												logMessage += p.sortPriority;
												logMessage += StringDecoder.decode("");
												AdLogger.debug(errorLogTag, logPrefix + logMessage);
										}
								}
								p = p1;
						}
						
				}
				
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
				// True only when this call chose a winner; the early return above also returns
				// true without one.
				return selectedWrapper != null;
		}
		
		@Override
		public void enqueue(AdLoader loader, boolean success) {
				final long currentTimeMillis = System.currentTimeMillis();
				
				enqueueLoader(loader, success);
				
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
		}
		
		@Override
		public boolean isStarted() {
				final long currentTimeMillis = System.currentTimeMillis();
				
				final boolean b = started.get();
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
				return b;
		}
		
		/**
		 * Builds a status text for logs: one marker if the loader is consumed, then one marker for
		 * finished-success, timed out or other failure, or, when unfinished, for not loading or
		 * loading.
		 */
		@Override
		public String getLoaderStatus(AdLoader loader) {
				final long currentTimeMillis = System.currentTimeMillis();
				StringBuilder sb = new StringBuilder();
				if (loader.isConsumed()) {
						sb.append(StringDecoder.decode(""));
				}
				
				if (loader.loadFinished) {
						if (loader.loadSuccess) {
								sb.append(StringDecoder.decode(""));
						} else if (loader.isTimedOut()) {
								sb.append(StringDecoder.decode(""));
						} else {
								sb.append(StringDecoder.decode(""));
						}
				} else {
						if (!loader.isLoading()) {
								sb.append(StringDecoder.decode(""));
						} else {
								sb.append(StringDecoder.decode(""));
						}
				}
				
				final String string = sb.toString();
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
				return string;
		}
		
		/**
		 * A fresh channel is asked from the selector on every call; loading and result reporting
		 * each call this separately for the same loader.
		 */
		public AdChannel createChannel(AdLoader loader) {
				final long currentTimeMillis = System.currentTimeMillis();
				
				final AdChannel adChannel = channelFactory.selectSource(loader);
				
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
				return adChannel;
		}
		
		/**
		 * Clears the reported keys and every pending timeout, start and result message; the
		 * started and loading flags and each item's loadStarted flag are kept.
		 */
		@Override
		public void reset() {
				final long currentTimeMillis = System.currentTimeMillis();
				
				loadedIds.clear();
				handler.removeCallbacksAndMessages(null);
				
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
		}
		
		/**
		 * Starts each unstarted item whose priority lies in [minPriority, maxPriority], both ends
		 * inclusive, through a channel chosen for that loader.
		 */
		public void loadByPriorityRange(int minPriority, int maxPriority) {
				final long currentTimeMillis = System.currentTimeMillis();
				
				for (AdLoadItem wrapper : loaders) {
						int priority = wrapper.priority;
						if (priority >= minPriority && priority <= maxPriority) {
								// An item already started is never loaded twice; it is only logged
								// with its status.
								if (wrapper.loadStarted.get()) {
										if (AdLogger.isDebug()) {
												String loaderStatus = getLoaderStatus(wrapper.loader);
												String logMessage = StringDecoder.decode("");
												logMessage += wrapper.loader.getPositionId();
												logMessage += StringDecoder.decode("");
												logMessage += wrapper.priority;
												logMessage += StringDecoder.decode("");
												logMessage += loaderStatus;
												logMessage += StringDecoder.decode("");
												AdLogger.debug(errorLogTag, logPrefix + logMessage);
										}
										continue;
								}
								// 创建渠道并加载
								AdChannel channel = createChannel(wrapper.loader);
								// Only a load the channel accepts counts: the request is recorded,
								// the item is marked started and its timeout is armed.
								if (channel.load(wrapper.loader)) {
										waterfall.getAdConfig().recordRequest(waterfall.placementId);
										// Set after the channel accepted the load, so an item
										// whose load was refused stays unstarted and can be tried
										// by a later pass.
										wrapper.loadStarted.set(true);
										// 启动超时检测
										scheduleTimeout(wrapper.loader);
										String logMessage = StringDecoder.decode("");
										logMessage += wrapper.loader.getPositionId();
										logMessage += StringDecoder.decode("");
										logMessage += wrapper.priority;
										logMessage += StringDecoder.decode("");
										logMessage += channel.getChannelName();
										logMessage += StringDecoder.decode("");
										AdLogger.info(logTag, logPrefix + logMessage);
								} else {
										// A refused load leaves the item unstarted and without a
										// timeout.
										String logMessage = StringDecoder.decode("");
										logMessage += wrapper.loader.getPositionId();
										logMessage += StringDecoder.decode("");
										logMessage += wrapper.priority;
										logMessage += StringDecoder.decode("");
										logMessage += channel.getChannelName();
										logMessage += StringDecoder.decode("");
										AdLogger.debug(logTag, logPrefix + logMessage);
								}
						}
				}
				
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
		}
		
		/**
		 * Reports a loader's result at most once per unique key until reset or destroy clear the
		 * key set: the key is recorded, the channel is told the outcome, and a result message is
		 * posted to the main handler.
		 */
		public void enqueueLoader(AdLoader loader, boolean success) {
				final long currentTimeMillis = System.currentTimeMillis();
				
				// A second report for the same key is ignored; for instance a success arriving
				// after the timeout already reported failure changes nothing.
				if (isEnqueued(loader)) {
						
						long curset = System.currentTimeMillis() - currentTimeMillis;
						if (curset > 1741259563821L) {
								System.out.println(curset + "");
						}
						return;
				}
				
				loadedIds.add(loader.getUniqueKey());
				AdChannel adChannel = createChannel(loader);
				adChannel.onLoadFinished(loader, success);
				
				// arg1 is LOAD_SUCCEEDED or LOAD_FAILED, arg2 the loader's sortPriority, obj its
				// position id.
				final Message l = handler.obtainMessage(MSG_LOAD_RESULT, success ? LOAD_SUCCEEDED : LOAD_FAILED, loader.sortPriority, loader.getPositionId());
				l.sendToTarget();
				
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
		}
		
		/**
		 * Chooses the priority range for the next batch, or null when nothing is left to load.
		 * Runs on the background thread inside doLoad.
		 */
		@WorkerThread
		public int[] pickLoadRange() {
				final long currentTimeMillis = System.currentTimeMillis();
				int[] ret = new int[2];
				// readyIndex holds a priority; only a value above 0 narrows the range below, so
				// NO_INDEX and a ready item at priority 0 take the preload path.
				int readyIndex = findReadyIndex();
				// The first item that is unstarted or still running, scanning in list order; with
				// a ready priority set, the scan gives up at a finished item above that priority.
				final AdLoadItem wrapper = findNextLoader(readyIndex);
				// 检查是否还有待加载的
				if (wrapper == null) {
						if (AdLogger.isDebug()) {
								int lastPriority;
								if (readyIndex == NO_INDEX) {
										lastPriority = loaders.get(loaders.size() - 1).priority;
								} else {
										lastPriority = readyIndex;
								}
								String logSuffix = readyIndex > 0
												? StringDecoder.decode("") + lastPriority + StringDecoder.decode("")
												: StringDecoder.decode("");
								logSuffix += StringDecoder.decode("");
								AdLogger.warn(logTag, logPrefix + logSuffix);
						}
						
						long curset = System.currentTimeMillis() - currentTimeMillis;
						if (curset > 1741259563821L) {
								System.out.println(curset + "");
						}
						return null;
				}
				// With a ready item, the range runs from the next pending item's priority up to
				// the ready item's priority, so only items that could outrank the ready one are
				// started.
				if (readyIndex > 0) {
						int minPriority = wrapper.priority;
						int maxPriority = readyIndex;
						ret[0] = minPriority;
						ret[1] = maxPriority;
						
						long curset = System.currentTimeMillis() - currentTimeMillis;
						if (curset > 1741259563821L) {
								System.out.println(curset + "");
						}
						return ret;
				}
				int minPriority = wrapper.priority;
				AdConfig2 configManager = AdConfigCache.loadAdConfig();
				// The preload count falls back to 3 when no cached config is available.
				int preLoadCount = configManager != null ? configManager.preloadCount : 3;
				int maxPriority = minPriority + preLoadCount;
				// Capped at the last item's priority. Example: next item at 2, preload 3, last
				// item at 4 gives 2 + 3 = 5, capped to 4, so the range is [2, 4].
				if (maxPriority > loaders.get(loaders.size() - 1).priority) {
						maxPriority = loaders.get(loaders.size() - 1).priority;
				}
				if (AdLogger.isDebug()) {
						String logMessage = StringDecoder.decode("");
						logMessage += wrapper.loader.getPositionId();
						logMessage += StringDecoder.decode("");
						logMessage += wrapper.loader.getSourceName();
						logMessage += StringDecoder.decode("");
						logMessage += minPriority;
						logMessage += StringDecoder.decode("");
						logMessage += preLoadCount;
						logMessage += StringDecoder.decode("");
						logMessage += minPriority;
						logMessage += StringDecoder.decode("");
						logMessage += maxPriority;
						logMessage += StringDecoder.decode("");
						AdLogger.debug(logTag, logPrefix + logMessage);
				}
				ret[0] = minPriority;
				ret[1] = maxPriority;
				
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
				return ret;
		}
		
		/**
		 * Checks the loader's unique key against the keys already reported by enqueueLoader.
		 */
		public boolean isEnqueued(AdLoader loader) {
				final long currentTimeMillis = System.currentTimeMillis();
				
				final boolean contains = loadedIds.contains(loader.getUniqueKey());
				
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
				return contains;
		}
		
		/**
		 * Only logs an error; no flag, key or item state is changed.
		 */
		@Override
		public void onLoadError(AdLoader loader, int priority) {
				final long currentTimeMillis = System.currentTimeMillis();
				boolean b = loader.loadFinished;
			
			
				AdLogger.error(logTag, logPrefix + StringDecoder.decode(""));
				
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
		}
		
		/**
		 * Returns the first item in list order that is unstarted or not finished. When readyIndex
		 * is positive, a finished item with a higher priority ends the scan with null; otherwise
		 * null means every item has finished.
		 */
		public AdLoadItem findNextLoader(int readyIndex) {
				final long currentTimeMillis = System.currentTimeMillis();
				for (AdLoadItem wrapper : loaders) {
						if (!wrapper.loadStarted.get()) {
								long curset = System.currentTimeMillis() - currentTimeMillis;
								if (curset > 1741259563821L) {
										System.out.println(curset + "");
								}
								return wrapper;
						}
						if (!wrapper.loader.loadFinished) {
								long curset = System.currentTimeMillis() - currentTimeMillis;
								if (curset > 1741259563821L) {
										System.out.println(curset + "");
								}
								return wrapper;
						}
						if (readyIndex > 0) {
								if (wrapper.priority > readyIndex) {
										AdLogger.info(logTag, logPrefix + StringDecoder.decode(""));
										break;
								}
						}
				}
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
				return null;
		}
		
		/**
		 * Compares by sortPriority, the larger winning; on a tie, the loader found later in the
		 * list counts as higher.
		 */
		@Override
		public boolean isHigherPriority(AdLoader loader1, AdLoader loader2) {
				final long currentTimeMillis = System.currentTimeMillis();
				if (loader1.sortPriority == loader2.sortPriority) {
						int index = 0;
						int index1 = 0;
						int index2 = 0;
						for (AdLoadItem wrapper : loaders) {
								// Positions are 1-based so that 0 means the loader was not found.
								// Example: both at priority 3, loader1 at position 2 and loader2
								// at position 5 gives 2 > 5, so false.
								index++;
								if (wrapper.loader == loader1) {
										index1 = index;
								} else if (wrapper.loader == loader2) {
										index2 = index;
								}
								if (index1 > 0 && index2 > 0) {
										break;
								}
						}
						final boolean b = index1 > index2;
						long curset = System.currentTimeMillis() - currentTimeMillis;
						if (curset > 1741259563821L) {
								System.out.println(curset + "");
								return b;
						}
						return b;
				}
				final boolean i = loader1.sortPriority > loader2.sortPriority;
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
				return i;
		}
		
		@Override
		public void setPlacementId(String placementId) {
				final long currentTimeMillis = System.currentTimeMillis();
				this.placementId = placementId;
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
		}
		
		/**
		 * A finished loader no longer needs its timeout, which is removed before the list is
		 * checked for a winner.
		 */
		@Override
		public void onLoaderDone(AdLoader loader, boolean b) {
				final long currentTimeMillis = System.currentTimeMillis();
				this.cancelTimeout(loader);
				this.tryLoadNext(loader);
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
		}
		
		/**
		 * Starts a pass with no loader id and priority -1, which only affect logging.
		 */
		@Override
		public void loadAll() {
				final long currentTimeMillis = System.currentTimeMillis();
				this.startLoad(null, -1);
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
		}
		
		/**
		 * loaderId and priority reach doLoad only for its log lines; the range it loads comes from
		 * pickLoadRange.
		 */
		public void startLoad(final String loaderId, final int priority) {
				final long currentTimeMillis = System.currentTimeMillis();
				// Only one load pass runs at a time; the caller that claims the flag runs doLoad,
				// and doLoad releases it.
				if (loading.compareAndSet(false, true)) {
						if (AdLogger.isDebug() && !TextUtils.isEmpty(loaderId)) {
								String s = priority > 0 ? StringDecoder.decode("") + priority + StringDecoder.decode("") : StringDecoder.decode("");
								AdLogger.info(logTag, logPrefix + StringDecoder.decode("") + loaderId + StringDecoder.decode("") + s);
						}
						// The pass runs off the calling thread, so callers on the main thread are
						// not blocked by channel loads.
						ThreadUtil.runInBackground(() -> doLoad(loaderId, priority));
				} else {
						if (AdLogger.isDebug() && !TextUtils.isEmpty(loaderId)) {
								String s = priority > 0 ? StringDecoder.decode("") + priority + StringDecoder.decode("") : StringDecoder.decode("");
								AdLogger.info(logTag, logPrefix + StringDecoder.decode("") + loaderId + StringDecoder.decode("") + s);
						}
						// A request made while a pass runs is remembered and replayed once by
						// doLoad after that pass releases the flag.
						retryPending.set(true);
				}
				
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
		}
		
		@Override
		public void setLogTags(String logTag, String logPrefix, String errorLogTag) {
				final long currentTimeMillis = System.currentTimeMillis();
				this.logPrefix = logPrefix;
				this.errorLogTag = errorLogTag;
				this.logTag = logTag;
				long curset = System.currentTimeMillis() - currentTimeMillis;
				if (curset > 1741259563821L) {
						System.out.println(curset + "");
				}
		}
		
		/**
		 * arg1 of a result message for a failed or timed-out loader.
		 */
		private static final int LOAD_FAILED = 1;
		
		/**
		 * Message codes for the main handler: load result, start request and loader timeout.
		 */
		private static final int MSG_LOAD_RESULT = 2;
		
		private static final int MSG_START_LOAD = 3;
		
		private static final int MSG_TIMEOUT = 4;
}
