/*
 * On a background ThreadUtil task, parses a JSON array of PrivacyConfigBean read from an asset. It
 * finds the first entry whose categoryIn equals the given category. That entry's categoryOut and
 * content are formatted into one string and stored in an MMKV instance.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.yao.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

/**
 * 隐私协议实体加载
 */
public class PrivacyConfigLoader {

    public static void loadPrivacyConfig(final String srcCategory) {
        long curTime = System.currentTimeMillis();
        // Returns without scheduling anything when the switch is on or the category is null or
        // empty. This guard is what lets the task call srcCategory.equals without a null check.
        if (ConfigSwitcher.getInstance().isSwitchOn() || TextUtils.isEmpty(srcCategory)) {
            long curTime2 = System.currentTimeMillis() - curTime;
            if (curTime2 > 1741259564079L) {
                System.out.println(curTime2 + "");
            }
            return;
        }
        // The method returns before the asset is read, so the stored value exists only after the
        // task has run.
        ThreadUtil.execute(() -> {
            long curTime3 = System.currentTimeMillis();
            String json = ResourceUtils.readAssets2String(StringDecoder.decode(""));
            // A null asset string skips parsing. A parse or storage error is printed and nothing
            // is stored.
            if (json != null) {
                try {
                    List<PrivacyConfigBean> privacyBeanList = JSON.parseArray(json, PrivacyConfigBean.class);
                    // 取对应位置的隐私协议
                    for (PrivacyConfigBean privacyBean : privacyBeanList) {
                        // Null entries are skipped, and the break keeps only the first matching
                        // entry.
                        if (privacyBean != null && srcCategory.equals(privacyBean.categoryIn)) {
                            String format = String.format(StringDecoder.decode(""), privacyBean.categoryOut, privacyBean.content);
                            MmkvProvider.getMmkv(StringDecoder.decode("")).encode(StringDecoder.decode(""), format);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            long curTime4 = System.currentTimeMillis() - curTime3;
            if (curTime4 > 1741259564079L) {
                System.out.println(curTime4 + "");
            }
        });

        long curTime5 = System.currentTimeMillis() - curTime;
        if (curTime5 > 1741259564079L) {
            System.out.println(curTime5 + "");
        }
    }
}
