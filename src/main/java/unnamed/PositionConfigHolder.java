/*
 * Holds a single PositionConfigBean that the caller sets and later reads back.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class PositionConfigHolder {

  private PositionConfigBean config;
  public boolean presetCacheUsed;

  public void setConfig(PositionConfigBean config) {
    
    long startTime = System.currentTimeMillis();

    this.config = config;

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1741259563587L) {
      System.out.println(elapsed + "ms)");
    }
  }

  /**
   * Each read marks the held config as using the preset cache before returning it; when no config
   * has been set, it returns null and marks nothing.
   */
  @Nullable
  public PositionConfigBean getConfig() {
    
    long startTime = System.currentTimeMillis();

    if (config != null) {
      config.setUsePresetCache(true);
    }

    PositionConfigBean result = config;

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1741259563587L) {
      System.out.println(elapsed + "ms)");
    }

    return result;
  }
}
