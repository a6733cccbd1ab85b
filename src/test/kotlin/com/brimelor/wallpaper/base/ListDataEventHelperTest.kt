/*
 * Checks that the exposure helper reports each fully shown item id once, skips empty ids, reports
 * newly shown rows after scrolling stops, and reports them again after clearing.
 */
package com.brimelor.wallpaper.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.ItemHost

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ListDataEventHelperTest {
    /**
     * Position 1 has an empty id, which the expected lists never include.
     */
    private val ids = (0 until 30).map { if (it == 1) "" else "id$it" }

    private val list = RecyclerView(RuntimeEnvironment.getApplication()).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = ids.size
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, 100) }) {}
        }
    }

    private fun layOut() {
        // Thirty 100 px rows in a 450 px list: rows 0 to 3 fit fully and row 4 shows only half, so
        // it is left out.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(450, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 300, 450)
    }

    @Test
    fun eachVisibleItemIsReportedOnceUntilCleared() {
        layOut()
        val reported = ArrayList<String>()
        val helper = ListDataEventHelper()
        helper.bind(object : ItemHost {
            override val recyclerView = list
            override fun getItemId(position: Int) = ids[position]
        }) { reported.add(it.beanId) }

        helper.reportExposure()
        // The second call adds nothing, since those ids are already recorded.
        helper.reportExposure()
        assertEquals(listOf("id0", "id2", "id3"), reported)

        // Scrolling 300 px shows rows 3 to 6 fully and row 7 by half; only 4 to 6 are new.
        list.scrollBy(0, 300)
        layOut()
        // Reaching the idle scroll state is what triggers this report.
        helper.scrollListener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        assertEquals(listOf("id0", "id2", "id3", "id4", "id5", "id6"), reported)

        helper.clearExposedIds()
        helper.reportExposure()
        // Clearing forgets the recorded ids, so the rows on screen are reported again.
        assertEquals(listOf("id3", "id4", "id5", "id6"), reported.takeLast(4))
    }
}
