package unnamed;

import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * High eCPM 广告位管理器。
 *
 * 负责管理 High eCPM 广告位的配置加载、广告预加载与补量控制。
 *
 * 核心功能：
 * 1. 从本地缓存或远程服务加载 high eCPM 广告位配置。
 * 2. 根据配置更新时间判断是否需要拉取最新配置。
 * 3. 根据广告位缓存情况，触发广告加载与补量逻辑。
 * 4. 广告位缓存不足时按配置的时长延迟重试。
 * 5. 管理广告加载状态，避免同一广告位重复并发加载。
 * 6. 管理待加载队列（pendingItems），实现批量广告拉取调度。
 * 7. 提供监听机制，在广告加载成功后通知外部调用方。
 * 8. 根据广告规则判断指定广告是否允许在当前广告位加载。
 */
public final class HighEcpmPositionManager {

  // region === 日志与全局常量 ===

  private static final String TAG = StringDecoder.decode("");

  /**
   * 正在加载中的广告位集合。
   * 用于防止同一个 adPositionType 被重复拉取广告。
   */
  private final Set<String> loadingPositions = new HashSet<>();

  /**
   * 广告位重试次数记录。
   * key - adPositionType, value - 当前的重试次数
   */
  private final Map<String, Integer> retryCounts = new HashMap<>();

  /**
   * 待加载的广告位队列。
   */
  private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();

  /**
   * 已调度延时重试任务的广告位集合。
   * 防止同一个广告位被重复调度重试任务。
   */
  private final Set<String> inFlightKeys = Collections.synchronizedSet(new HashSet<>());

  /**
   * 保护 loadingPositions 的读写锁。
   */
  private final ReadWriteLock lock = new ReentrantReadWriteLock();

  // endregion

  // region === 状态与配置 ===

  /**
   * 监听器列表
   */
  private final List<InfoCallback<AdInfo3>> listeners = new ArrayList<>();

  /**
   * 配置上次从远程更新的时间
   */
  private long cacheTime;

  /**
   * 上次配置请求完成的时间
   */
  private long lastRequestTime;

  /**
   * 配置请求开始的时间
   */
  private long requestStartTime;

  /**
   * 标记广告拉取流程是否已经启动。
   */
  private final AtomicBoolean loadingFlag = new AtomicBoolean(false);

  // endregion

  // region === 单例实现 ===

  /**
   * 单例实例持有者，利用 JVM 类加载机制保证线程安全。
   */
  public static class InstanceHolder {
    private static final HighEcpmPositionManager INSTANCE = new HighEcpmPositionManager();

    public static HighEcpmPositionManager getInstance() {
      return INSTANCE;
    }
  }

  /**
   * 获取全局唯一实例。
   */
  public static HighEcpmPositionManager getInstance() {
    return InstanceHolder.getInstance();
  }

  // endregion

  // region === 配置加载与管理 ===

  /**
   * 开始预加载逻辑。
   *
   * 流程：
   * 1. 标记加载流程已启动
   * 2. 拉取 high eCPM 广告位配置
   * 3. 过滤出还需要补量的广告位
   * 4. 依次加载这些广告位广告
   */
  public void start(int maxConcurrentLoads) {
    AdLogger.i(TAG, StringDecoder.decode(""));

    // CAS操作：flag 为 false 时置为 true
    loadingFlag.compareAndSet(false, true);
    fetchConfigAsync(new ResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
      @Override
      public void onFail(String error) {
        AdLogger.i(StringDecoder.decode(""), StringDecoder.decode("") + error);
        // 重置flag，允许下次调用 start 重新尝试
        loadingFlag.compareAndSet(true, false);
      }

      @Override
      public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
        // 赋值待处理的广告位
        pendingItems = data;
        // 处理等待的广告位
        processPendingItems(maxConcurrentLoads);
      }
    });
  }

  /**
   * 获取 high eCPM 广告位配置。
   * <p>策略：</p>
   * <ul>
   *   <li>先读取本地缓存，再请求远程配置。</li>
   *   <li>远程成功后更新配置并写入缓存，失败时回退到缓存。</li>
   * </ul>
   * @param callback 回调高优广告配置（成功/失败）
   */
  public void fetchConfig(ResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
    // 记录请求开始时间
    requestStartTime = System.currentTimeMillis();
    HighEcpmPositionConfigBean beanCache = AdConfigCache.loadHighEcpmConfig();
    AdPositionConfigLoader.getInstance(SdkEntry.getAppContext())
        .fetchHighEcpmConfig(new ResultCallback<HighEcpmPositionConfigBean>() {
          @Override
          public void onSuccess(HighEcpmPositionConfigBean data) {
            handleBean(data);
          }

          public void handleBean(HighEcpmPositionConfigBean data) {
            // 更新配置更新时间戳
            setCacheTime(HighEcpmPositionManager.this, System.currentTimeMillis());
            // 记录配置请求完成时间
            setLastRequestTime(HighEcpmPositionManager.this, System.currentTimeMillis());
            AdPoolManager.getInstance().updateHighEcpmConfig(data);
            callback.onSuccess(collectItems(HighEcpmPositionManager.this, data));
            // 缓存配置
            AdConfigCache.saveHighEcpmConfig(data);
          }

          @Override
          public void onFail(String errorMsg) {
            // 记录配置请求完成时间
            setLastRequestTime(HighEcpmPositionManager.this, System.currentTimeMillis());
            ErrorReport reportBean = new ErrorReport();
            reportBean.tag = StringDecoder.decode("");
            reportBean.message = errorMsg;
            AnalyticsReporter.reportBean(reportBean);
            if (beanCache != null) {
              AdLogger.i(StringDecoder.decode(""), StringDecoder.decode(""));
              AdPoolManager.getInstance().updateHighEcpmConfig(beanCache);
              callback.onSuccess(collectItems(HighEcpmPositionManager.this, beanCache));
            } else {
              AdLogger.i(StringDecoder.decode(""), StringDecoder.decode(""));
              callback.onFail(errorMsg);
            }
          }
        });
  }

  /**
   * 合并成功配置和错误配置列表为统一的广告位配置列表。
   */
  private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> mergePoolConfigs(HighEcpmPositionConfigBean bean) {
    List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> itemList = new ArrayList<>();
    // 将成功配置项加入合并结果
    List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> successItems = bean.poolConfigs;
    if (successItems != null && !successItems.isEmpty()) {
      itemList.addAll(successItems);
    }
    // 将错误配置项加入合并结果
    List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorItems = bean.errorPoolConfigs;
    if (errorItems != null && !errorItems.isEmpty()) {
      itemList.addAll(errorItems);
    }
    return itemList;
  }

  /**
   * 在后台线程读取缓存配置后再应用配置。
   * @param callback 结果回调
   */
  private void fetchConfigAsync(ResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
    // 记录请求开始时间
    requestStartTime = System.currentTimeMillis();
    // 在后台线程读取缓存
    ThreadUtil.execute(() -> loadConfigAsync(callback));
  }

  /**
   * 读取缓存中的广告配置，再投递应用配置的任务
   * @param callback 结果回调
   */
  private void loadConfigAsync(ResultCallback callback) {
    // 从缓存加载广告配置
    HighEcpmPositionConfigBean bean = AdConfigCache.loadHighEcpmConfig();

    ThreadUtil.post(() -> {
      // 应用配置，bean 可能为 null
      applyConfig(bean, callback);
    });
  }

  /**
   * 应用广告配置，包含缓存判断和远程请求等逻辑
   * @param bean 缓存中的广告配置
   * @param callback 结果回调
   */
  @SuppressWarnings("unchecked")
  private void applyConfig(HighEcpmPositionConfigBean bean, ResultCallback callback) {
    if (isConfigExpired(bean)) {
      // 缓存为空或者过期
      AdPositionConfigLoader.getInstance(SdkEntry.getAppContext())
          .fetchHighEcpmConfig(new ResultCallback<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean data) {
              handleBean(data);
            }

            public void handleBean(HighEcpmPositionConfigBean data) {
              // 更新缓存时间
              cacheTime = System.currentTimeMillis();
              // 记录最后请求时间
              lastRequestTime = System.currentTimeMillis();
              AdPoolManager.getInstance().updateHighEcpmConfig(data);
              callback.onSuccess(collectItems(HighEcpmPositionManager.this, data));
              // 缓存配置
              AdConfigCache.saveHighEcpmConfig(data);
            }

            @Override
            public void onFail(String errorMsg) {
              // 记录最后请求时间
              lastRequestTime = System.currentTimeMillis();
              ErrorReport reportBean = new ErrorReport();
              reportBean.tag = StringDecoder.decode("");
              reportBean.message = errorMsg;
              AnalyticsReporter.reportBean(reportBean);
              // 请求失败时如果缓存不为空则使用缓存数据
              if (bean != null) {
                AdPoolManager.getInstance().updateHighEcpmConfig(bean);
                callback.onSuccess(collectItems(HighEcpmPositionManager.this, bean));
              } else {
                callback.onFail(errorMsg);
              }
            }
          });
    } else {
      // 记录最后请求时间
      lastRequestTime = System.currentTimeMillis();
      // 更新广告配置缓存
      AdPoolManager.getInstance().updateHighEcpmConfig(bean);
      // 将合并的广告位配置交给处理函数
      callback.onSuccess(mergePoolConfigs(bean));
    }
  }

  /**
   * 判断配置是否为空或已超过 12 小时未更新
   * @param bean 广告配置
   * @return true 表示需要重新请求配置
   */
  public boolean isConfigExpired(HighEcpmPositionConfigBean bean) {
    // 判断配置更新时间是否已超过 12 小时，或缓存中没有配置
    return System.currentTimeMillis() - cacheTime > 43200000L || bean == null;
  }

  /**
   * 收集配置中的全部广告位列表。
   */
  public static List collectItems(HighEcpmPositionManager instance, HighEcpmPositionConfigBean config) {
    return instance.mergePoolConfigs(config);
  }

  // END region

  // region === 加载控制 & 补量 ===

  /**
   * 批量处理 high eCPM 广告位的待加载广告。
   *
   * 流程：
   * <ol>
   *     <li>待加载队列为空时，重置加载状态（{@code loadingFlag}）并初始化预加载。</li>
   *     <li>从 {@code pendingItems} 中移除缓存已足够的广告位（{@link #hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem)}）。</li>
   *     <li>若移除后队列为空，则初始化预加载并重置加载状态。</li>
   *     <li>若待加载项少于最大并发量，则按实际数量执行，否则按 {@code maxConcurrentLoads} 限制并发。</li>
   *     <li>循环调用 {@link #processPendingItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem)} 对每个广告位发起加载。</li>
   * </ol>
   *
   * @param maxConcurrentLoads 最大允许的并发广告加载数量。
   */
  private void processPendingItems(int maxConcurrentLoads) {
    // 检查待加载队列是否为空
    if (pendingItems == null || pendingItems.isEmpty()) {
      AdLogger.i(TAG, StringDecoder.decode(""));
      loadingFlag.compareAndSet(true, false);
      PreLoadManager.getManager().initialize();
      return;
    }

    // 找出所有缓存已足够的广告位
    List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> filledItems = new ArrayList<>();
    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : pendingItems) {
      if (hasEnoughCache(item)) {
        filledItems.add(item);
      }
    }

    // 从待加载列表中移除缓存已足够的广告位
    pendingItems.removeAll(filledItems);

    // 再次检查待加载队列是否为空
    if (pendingItems.isEmpty()) {
      // 所有广告位都不需要补量
      AdLogger.i(TAG, StringDecoder.decode(""));
      // 初始化预加载
      PreLoadManager.getManager().initialize();
      loadingFlag.compareAndSet(true, false);
      return;
    }

    // 确定此次实际处理的广告位数量
    int itemsToProcess = pendingItems.size() < maxConcurrentLoads ? pendingItems.size() : maxConcurrentLoads;

    // 依次处理每个待加载广告位
    for (int i = 0; i < itemsToProcess; i++) {
      if (pendingItems.isEmpty()) {
        break;
      }
      processPendingItem(pendingItems.get(0));
    }
  }

  /**
   * 处理待加载队列中指定广告位的加载，并将其移出队列
   * @param item 指定广告位配置
   */
  private void processPendingItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
    String adPosition = String.valueOf(item.getAdPositionType());
    String adId = item.getAdPoolId();
    if (isLoading(adPosition)) {
      AdLogger.i(TAG, StringDecoder.decode("")
          + adPosition + StringDecoder.decode("") + adId);
      pendingItems.remove(item);
      drainPending();
      return;
    }

    // 构建广告请求对象，传入广告池ID
    AdRequest adRequest = new AdRequest(adId);
    // 初始化广告加载管理器
    AdLoadManager loader = new AdLoadManager(
        SdkEntry.getAppContext(), adRequest, new AdState());
    loader.setLoadCallback(new AdCallback() {
      @Override
      public void onAdLoaded() {
        AdLogger.i(StringDecoder.decode(""),
            StringDecoder.decode("") + adPosition +
                StringDecoder.decode("")
                + adId);
        clearLoading(HighEcpmPositionManager.this, adPosition);
        drainPendingOf(HighEcpmPositionManager.this);
        dispatchNotify(HighEcpmPositionManager.this, loader.getLoaderInfo(), item.getAdPositionType());
        // 判断是否需要重试
        handleItemLoad(HighEcpmPositionManager.this, true, adPosition, item);
      }

      @Override
      public void onAdFailed(String error) {
        AdLogger.w(StringDecoder.decode(""),
            StringDecoder.decode("") + adPosition +
                StringDecoder.decode("")
                + adId);
        // 从加载中集合移除该广告位，标记为未加载状态
        clearLoading(HighEcpmPositionManager.this, adPosition);
        drainPendingOf(HighEcpmPositionManager.this);
        // 仅当广告位配置了广告源时才判断是否需要重试
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = item.getAdConfig();
        ArrayList<PositionConfigBean.PositionConfigItem> bidConfig = item.getBidConfigs();
        boolean noAdConfig = (adConfig == null || adConfig.isEmpty()) &&
            (bidConfig == null || bidConfig.isEmpty());
        if (!noAdConfig) {
          handleItemLoad(HighEcpmPositionManager.this, false, adPosition, item);
        }
      }
    });
    AdLogger.i(TAG, StringDecoder.decode("") + adPosition
        + StringDecoder.decode("") + adId);
    loader.setLoadTag(StringDecoder.decode("") + adId);
    loader.updateHighEcpm(item, requestStartTime, lastRequestTime);
    pendingItems.remove(item);
    // 标记该广告位正在加载中
    markLoading(adPosition);
  }

  /**
   * 重置加载标志
   * @param adPosition 广告位ID
   */
  public static void clearLoading(HighEcpmPositionManager instance, String adPosition) {
    instance.removeLoading(adPosition);
  }

  /**
   * 判断广告位缓存是否已足够。
   *
   * <p>判断逻辑：
   * <ul>
   *     <li>获取缓存数量（可用广告数）。</li>
   *     <li>根据配置参数获取最小缓存数量。</li>
   *     <li>若缓存数量 ≥ 最小缓存数量，则不需补量。</li>
   *     <li>若缓存数量小于最小值，则需要补量。</li>
   * </ul>
   * </p>
   *
   * @param item 当前广告位配置项。
   * @return true 表示缓存已足够；false 表示该广告位缓存不足，需要补量。
   */
  private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
    String adPosition = String.valueOf(item.getAdPositionType());

    // 获取当前缓存的广告数量
    int cacheCount = AdLoaderCache.getInstance().countLoaders(adPosition, true);

    // 从配置中获取该广告位应保持的最小缓存数量
    int minCachePoolCount = item.minCacheCount;

    // 判断缓存是否已达到最小缓存数量
    boolean hasEnoughCache = cacheCount >= minCachePoolCount;

    // 输出调试日志
    AdLogger.d(TAG, StringDecoder.decode("")
        + adPosition
        + StringDecoder.decode("")
        + cacheCount
        + StringDecoder.decode("")
        + minCachePoolCount);

    return hasEnoughCache;
  }

  /**
   * 检查是否可以为特定广告位加载广告
   * @param adId 广告ID，用于标识当前广告请求
   * @param config 广告位配置信息，为 null 时直接允许加载
   * @return true表示可以加载广告，false表示不可以加载
   */
  public boolean canLoadForPosition(String adId, PositionConfigBean config) {
    // 1. 读取广告规则配置
    AdConfig2 rules = AdConfigCache.loadAdConfig();
    if (config == null || rules == null
        || rules.positionRules == null || rules.positionRules.size() == 0) {
      // 没有可用的规则，允许加载广告
      AdLogger.w(TAG, StringDecoder.decode(""));
      return true;
    }
    if (SdkEntry.isDebugMode()) {
      // 将规则输出到日志中
      StringBuilder append = new StringBuilder()
          .append(StringDecoder.decode(""));
      for (AdConfig2.PositionRule position : rules.positionRules) {
        append.append(StringDecoder.decode(""))
            .append(position.adPositionType).append(StringDecoder.decode(""));
        List<String> excludedIds = position.excludedIds;
        if (excludedIds != null) {
          for (String excludedId : excludedIds) {
            append.append(excludedId)
                .append(StringDecoder.decode(""));
          }
        }
        append.append(StringDecoder.decode(""));
      }
      AdLogger.d(TAG, append.toString());
    }
    // 2. 获取当前广告位类型
    int adPositionType = config.getAdPositionType();
    // 3. 遍历规则列表，找到当前广告位类型的规则
    // 4. 如果存在匹配规则，则根据排除列表判断是否允许继续
    for (AdConfig2.PositionRule rule : rules.positionRules) {
      // 4.1 比对广告类型
      if (adPositionType == rule.adPositionType) {
        // 4.2 没配置 excludedIds 表示不限制
        if (rule.excludedIds == null || rule.excludedIds.isEmpty()) {
          AdLogger.d(TAG, StringDecoder.decode("") + adPositionType + StringDecoder.decode(""));
          return true;
        }
        // 4.3 判断是否允许加载
        boolean canLoadAd = !rule.excludedIds.contains(adId);
        AdLogger.d(TAG, StringDecoder.decode("")
            + adId + StringDecoder.decode("")
            + adPositionType + StringDecoder.decode("") + canLoadAd);
        return canLoadAd;
      }
    }
    // 没有匹配的规则，允许加载
    AdLogger.d(TAG,
        StringDecoder.decode("") + adPositionType + StringDecoder.decode(""));
    return true;
  }

  /**
   * 触发指定广告位的加载逻辑
   * @param positionId 广告位id
   * @param source 触发来源
   */
  public void triggerLoad(String positionId, String source) {
    // 批量加载流程进行中时不触发
    if (loadingFlag.get()) {
      AdLogger.w(TAG, StringDecoder.decode(""));
      return;
    }

    // 该广告位已有待执行的重试任务
    if (inFlightKeys.contains(positionId)) {
      AdLogger.w(TAG,
          StringDecoder.decode("") + positionId + StringDecoder.decode(""));
      return;
    }

    // 根据positionId查找对应的广告位配置项
    HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findItemByPosition(positionId);

    // 没有配置项，或该广告位缓存不足时加载
    if (item == null || !hasEnoughCache(item)) {
      // 记录触发来源和目标广告位ID
      AdLogger.d(TAG, StringDecoder.decode("") + source + StringDecoder.decode("")
          + positionId + StringDecoder.decode(""));
      // 拉取配置并加载该广告位
      HighEcpmPositionManager.getInstance().preloadPosition(positionId);
    }
  }

  /**
   * 仅在预加载流程进行中时，读取配置并加载指定广告位
   * @param positionID 广告位ID
   */
  public void loadPositionWhenReady(String positionID) {
    // 判断当前是否处于预加载状态
    if (!PreLoadManager.getManager().isPreloading()) {
      AdLogger.w(TAG,
          StringDecoder.decode("") + positionID + StringDecoder.decode(""));
      return;
    }

    AdLogger.i(TAG,
        StringDecoder.decode("") + positionID);
    // 从本地/远程获取广告配置
    fetchConfigAsync(new ResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
      @Override
      public void onFail(String error) {
        AdLogger.i(StringDecoder.decode(""), StringDecoder.decode("") + error);
      }

      @Override
      public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
        handleItems(data);
      }

      public void handleItems(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
        if (data == null || data.isEmpty()) {
          AdLogger.i(StringDecoder.decode(""), StringDecoder.decode("")
              + positionID + StringDecoder.decode(""));
          return;
        }
        // 遍历所有广告位配置
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : data) {
          // 找到目标广告位
          if (positionID.equals(String.valueOf(item.getAdPositionType()))) {
            if (!checkHasEnoughCache(HighEcpmPositionManager.this, item)) {
              // 缓存不足，启动广告加载流程
              startPoolLoad(HighEcpmPositionManager.this, item);
            }

            else {
              // 记录不需要加载的日志
              AdLogger.d(StringDecoder.decode(""),
                  StringDecoder.decode("") + item.getAdPositionType() + StringDecoder.decode(""));
            }
            return;
          }
        }

        // 如果没有找到对应的广告位配置项
        AdLogger.i(StringDecoder.decode(""),
            StringDecoder.decode("") + positionID + StringDecoder.decode(""));
      }
    });
  }

  // END region

  // region === 预加载逻辑 ===

  /**
   * 预加载指定广告位的内容。
   *
   * 流程：
   * 1. 拉取 high eCPM 广告位配置
   * 2. 查找目标广告位对应配置项
   * 3. 若缓存不足则发起加载
   */
  public void preloadPosition(String adPosition) {
    AdLogger.i(TAG,
        StringDecoder.decode("")
            + adPosition);
    // 拉取配置
    fetchConfig(new ResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
      @Override
      public void onFail(String error) {
        AdLogger.i(StringDecoder.decode(""), StringDecoder.decode("") + error);
      }

      @Override
      public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
        handleItems(data);
      }

      public void handleItems(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
        if (data == null || data.isEmpty()) {
          AdLogger.i(StringDecoder.decode(""),
              StringDecoder.decode("") + adPosition + StringDecoder.decode(""));
          return;
        }
        // 遍历广告位
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : data) {
          // 仅处理目标广告位
          if (adPosition.equals(String.valueOf(item.getAdPositionType()))) {
            // 判断缓存是否足够
            if (!checkHasEnoughCache(HighEcpmPositionManager.this, item)) {
              // 发起补量加载
              startPoolLoad(HighEcpmPositionManager.this, item);
            } else {
              AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + adPosition
                  + StringDecoder.decode(""));
            }
            // 找到目标广告位后直接返回
            return;
          }
        }
        AdLogger.i(StringDecoder.decode(""),
            StringDecoder.decode("")
                + adPosition + StringDecoder.decode(""));
      }
    });
  }

  // END region

  // region === 内部方法与工具 ===

  /**
   * 重置加载标志
   * @param adPosition 广告位ID
   */
  private void removeLoading(String adPosition) {
    lock.writeLock().lock();
    try {
      // 从正在加载中的广告位列表中移除该广告位
      loadingPositions.remove(adPosition);
    } finally {
      // 释放写锁
      lock.writeLock().unlock();
    }
  }

  /**
   * 标记指定广告位为正在加载中状态。
   *
   * 主要用于避免重复拉取广告位资源，保持加载状态的线程安全。
   *
   * @param adPosition 广告位标识
   */
  private void markLoading(String adPosition) {
    // 获取可写锁以保证线程安全
    lock.writeLock().lock();
    try {
      // 将广告位添加至正在加载集合中
      loadingPositions.add(adPosition);
    } finally {
      // 释放写锁
      lock.writeLock().unlock();
    }
  }

  /**
   * 获取加载标志
   * @param adPosition 广告位ID
   * @return 结果
   */
  private boolean isLoading(String adPosition) {
    lock.readLock().lock();
    try {
      // 检查该广告位是否在正在加载中的列表中
      return loadingPositions.contains(adPosition);
    } finally {
      // 释放读锁
      lock.readLock().unlock();
    }
  }

  /**
   * 继续加载待加载队列中的下一个广告位；
   * 队列为空且没有加载中的广告位时，结束加载流程并初始化预加载。
   */
  private void drainPending() {
    if (!pendingItems.isEmpty()) {
      processPendingItem(pendingItems.get(0));
    } else if (!hasLoadingPositions()) {
      AdLogger.d(TAG, StringDecoder.decode(""));
      loadingFlag.compareAndSet(true, false);
      PreLoadManager.getManager().initialize();
    }
  }

  /**
   * 计算延迟补量的时间间隔(毫秒)。
   * delay = min(minDuration + (retryIndex - 1) * step, maxDuration)
   *
   * @param retryIndex 当前重试次数（从1开始）
   * @param item 广告位配置
   * @return 延迟时间(毫秒)
   */
  public static int computeDelay(int retryIndex, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
    int steps = Math.max(1, item.stepCount - 1);
    int step = (item.maxDuration - item.minDuration) / steps;
    int delaySec = Math.min(item.minDuration + (retryIndex - 1) * step, item.maxDuration);
    AdLogger.d(TAG, StringDecoder.decode("")
        + item.minDuration + StringDecoder.decode("") + item.maxDuration + StringDecoder.decode("") + item.stepCount
        + StringDecoder.decode("") + step
        + StringDecoder.decode("") + delaySec + StringDecoder.decode(""));
    return delaySec * 1000;
  }

  /**
   * 根据广告位类型查找配置项。
   */
  private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItemByPosition(String adPosition) {
    // 从缓存读取配置
    HighEcpmPositionConfigBean config = AdConfigCache.loadHighEcpmConfig();
    if (isConfigExpired(config)) {
      return null;
    }
    // 在合并后的配置中查找指定的广告位
    List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = mergePoolConfigs(config);
    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : list) {
      if (String.valueOf(item.getAdPositionType()).equals(adPosition)) {
        return item;
      }
    }
    return null;
  }

  /**
   * 处理广告位加载结束后的补量流程。
   * 逻辑：
   * 1. 加载成功时重置重试次数。
   * 2. 缓存已足够，不再补量。
   * 3. 已有待执行的重试任务时不重复调度。
   * 4. 否则按重试次数计算延迟并调度重试。
   * @param clearAd 是否重置重试次数
   * @param adPosition 广告位ID
   * @param item 广告位配置
   */
  private void tryLoadItem(boolean clearAd, String adPosition, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
    if (clearAd) {
      storeRetryCountZero(adPosition);
    }
    // 缓存已足够时不再补量
    if (hasEnoughCache(item)) {
      AdLogger.d(TAG, StringDecoder.decode("")
          + item.getAdPositionType() + StringDecoder.decode("")
      );
      return;
    }
    // 检查该广告位是否已经调度了重试任务（inFlightKeys）
    if (inFlightKeys.contains(adPosition)) {
      AdLogger.w(TAG, StringDecoder.decode("")
          + adPosition + StringDecoder.decode("")
      );
      return;
    }
    // 下一次的重试次数
    int nextRetryIndex = getRetryCount(adPosition) + 1;
    // 根据重试次数计算延迟时间
    int delayMs = computeDelay(nextRetryIndex, item);
    AdLogger.i(TAG, StringDecoder.decode("")
        + adPosition + StringDecoder.decode("") + delayMs + StringDecoder.decode("") + nextRetryIndex
    );
    // 延迟调度重试任务
    ThreadUtil.postDelayed(() -> retryItem(item, adPosition, nextRetryIndex), delayMs);
    // 标记该广告位已调度重试，防止重复调度
    inFlightKeys.add(adPosition);
  }

  /**
   * 检查是否还有正在加载中的广告位。
   */
  private boolean hasLoadingPositions() {
    lock.readLock().lock();
    try {
      return loadingPositions.size() > 0;
    } finally {
      lock.readLock().unlock();
    }
  }

  /**
   * 通知所有监听器广告加载结果。
   */
  private void notifyListeners(AdResult result, int adPositionType) {
    for (InfoCallback<AdInfo3> listener : listeners) {
      listener.onResult(new AdInfo3(result, 2, adPositionType));
    }
  }

  // END region

  // region === 重试机制 ===

  /**
   * 延迟到期后执行的重试任务。
   *
   * @param item 广告配置项
   * @param adPosition 广告位类型
   * @param nextRetryIndex 当前重试计数
   */
  private void retryItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String adPosition, int nextRetryIndex) {
    AdLogger.d(TAG, StringDecoder.decode("")
        + item.getAdPositionType() + StringDecoder.decode("")
    );
    // 检查该广告位缓存是否已足够
    if (hasEnoughCache(item)) {
      AdLogger.d(TAG, StringDecoder.decode("")
          + item.getAdPositionType() + StringDecoder.decode("")
      );
      // 缓存已足够，重置重试次数
      storeRetryCountZero(adPosition);
      inFlightKeys.remove(adPosition);
      return;
    }
    // 记录重试次数
    storeRetryCount(adPosition, nextRetryIndex);
    // 从已调度集合中移除（允许下次重试调度）
    inFlightKeys.remove(adPosition);

    loadPositionWhenReady(adPosition);

  }

  public static void handleItemLoad(HighEcpmPositionManager instance, boolean clearAd, String adPosition, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
    instance.tryLoadItem(clearAd, adPosition, item);
  }

  public static boolean checkHasEnoughCache(HighEcpmPositionManager instance, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
    return instance.hasEnoughCache(item);
  }

  private int getRetryCount(String adPosition) {
    initRetryCount(adPosition);
    return retryCounts.get(adPosition);
  }

  private void storeRetryCount(String adPosition, int nextRetryIndex) {
    retryCounts.put(adPosition, nextRetryIndex);
  }

  private void storeRetryCountZero(String adPosition) {
    retryCounts.put(adPosition, 0);
    AdLogger.d(TAG, StringDecoder.decode("")
        + adPosition
        + StringDecoder.decode("")
    );
  }

  private void initRetryCount(String adPosition) {
    if (retryCounts.containsKey(adPosition)) {
      if (retryCounts.get(adPosition) == null) {
        retryCounts.put(adPosition, 0);
      }
    }
    else {
      retryCounts.put(adPosition, 0);
    }
  }

  public static void processPending(HighEcpmPositionManager instance, int maxConcurrentLoads) {
    instance.processPendingItems(maxConcurrentLoads);
  }

  public static void startPoolLoad(HighEcpmPositionManager instance, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
    instance.loadPoolItem(item);
  }

  public static void drainPendingOf(HighEcpmPositionManager instance) {
    instance.drainPending();
  }

  // END region

  // region === 广告加载 ===

  /**
   * 加载单个广告位，不经过待加载队列
   * @param item 广告位配置
   */
  private void loadPoolItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
    String adPosition = String.valueOf(item.getAdPositionType());
    String adId = item.getAdPoolId();
    // 构建广告请求对象，传入广告池ID
    AdRequest adRequest = new AdRequest(adId);
    if (isLoading(adPosition)) {
      AdLogger.i(TAG, StringDecoder.decode("")
          + adPosition + StringDecoder.decode("") + adId);
      return;
    }

    // 初始化广告加载管理器
    AdLoadManager loader = new AdLoadManager(
        SdkEntry.getAppContext(), adRequest, null);
    loader.setLoadCallback(new AdCallback() {
      @Override
      public void onAdLoaded() {
        AdLogger.i(StringDecoder.decode(""),
            StringDecoder.decode("") + adId);
        clearLoading(HighEcpmPositionManager.this, adPosition);
        dispatchNotify(HighEcpmPositionManager.this, loader.getLoaderInfo(), item.getAdPositionType());
        // 判断是否需要重试
        handleItemLoad(HighEcpmPositionManager.this, true, adPosition, item);
      }

      @Override
      public void onAdFailed(String error) {
        AdLogger.i(StringDecoder.decode(""),
            StringDecoder.decode("") + adId);
        // 从加载中集合移除该广告位，标记为未加载状态
        clearLoading(HighEcpmPositionManager.this, adPosition);
        // 判断是否需要重试
        handleItemLoad(HighEcpmPositionManager.this, false, adPosition, item);
      }
    });
    AdLogger.i(TAG, StringDecoder.decode("")
        + adId);
    loader.updateHighEcpm(item, requestStartTime, lastRequestTime);
    // 标记该广告位正在加载中
    markLoading(adPosition);
  }

  // END region

  // region === 通知与广告分发 ===

  /**
   * 注册一个监听器，用于接收广告加载事件。
   *
   * @param listener 广告事件回调
   */
  public void addListener(InfoCallback<AdInfo3> listener) {
    listeners.add(listener);
  }

  /**
   * 移除一个已注册的广告事件监听器。
   *
   * @param listener 想要移除的回调实例
   * @return true，表示移除成功；false，表示监听器不存在
   */
  public boolean removeListener(InfoCallback<AdInfo3> listener) {
    return listeners.remove(listener);
  }

  /**
   * 分发广告通知事件，向所有注册的监听器传递广告加载结果。
   *
   * @param result 当前广告信息
   * @param adPositionType 广告位类型
   */
  public static void dispatchNotify(HighEcpmPositionManager instance, AdResult result, int adPositionType) {
    instance.notifyListeners(result, adPositionType);
  }

  /**
   * 设置待加载的广告位队列。
   *
   * @param pendingItems 待加载的广告位配置列表
   */
  public static List setPendingItems(HighEcpmPositionManager instance, List pendingItems) {
    instance.pendingItems = pendingItems;
    return pendingItems;
  }

  /**
   * 获取广告拉取流程的启动标志。
   */
  public static AtomicBoolean getLoadingFlag(HighEcpmPositionManager instance) {
    return instance.loadingFlag;
  }

  /**
   * 设置最后一次配置请求完成的时间戳。
   * @param lastRequestTime 最后一次的请求时间戳
   */
  public static long setLastRequestTime(HighEcpmPositionManager instance, long lastRequestTime) {
    instance.lastRequestTime = lastRequestTime;
    return lastRequestTime;
  }

  /**
   * 设置配置更新时间戳。
   * @param requestStartTime 当前时间戳
   */
  public static long setCacheTime(HighEcpmPositionManager instance, long requestStartTime) {
    instance.cacheTime = requestStartTime;
    return requestStartTime;
  }

  // END region

}
