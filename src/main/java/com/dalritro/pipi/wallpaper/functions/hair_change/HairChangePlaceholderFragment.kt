/*
 * Supplies an empty tab page by inflating its placeholder layout; it holds no state.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalritro.pipi.wallpaper.databinding.FragmentHairChangePlaceholderBinding

/** “发型设计” Tab 的空白页：点这个 Tab 会被主界面拦下，改为打开换发型详情 */
class HairChangePlaceholderFragment : Fragment() {
    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentHairChangePlaceholderBinding.inflate(inflater, container, false).root
}
