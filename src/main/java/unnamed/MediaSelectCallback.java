package unnamed;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * 资源选择回调
 */
@Deprecated
public interface MediaSelectCallback {

    /**
     * @param context      当前上下文
     * @param isSelected   {@link LocalMedia} 是否被选中
     * @param mediaType    资源类型
     * @param currentMedia 资源数据
     * @param callback     结果回调
     */
    void onMediaSelected(Context context, boolean isSelected, int mediaType, LocalMedia currentMedia, MediaResultCallback<LocalMedia> callback);

}
