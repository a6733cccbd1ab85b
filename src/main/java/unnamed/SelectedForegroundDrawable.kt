package unnamed

import android.content.Context

/** 手动选发型列表中选中项的描边前景 */
class SelectedForegroundDrawable(context: Context) : SelectedBorderDrawable(context, 1)
