/*
 * Ad material that is also an ExoPlayer DataSource, so one ad can be read as media; AdInfoLoader
 * creates entries by index and pages onward until nextPage gives null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;

public interface AdInfo2 extends DataSource {

    //广告唯一标识
    String getAdId();

    //物料的类型
    int getAdType();

    @Nullable
    AdData2.Entry getAdEntry();

    interface AdInfoLoader {

        AdInfo2 createAdInfo(int index) throws IOException;

        @Nullable
        AdInfo2.AdInfoLoader nextPage();
    }

}
