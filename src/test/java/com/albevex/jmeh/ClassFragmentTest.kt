/*
 * Checks the category screen of the main activity. Its tab strip restyles whichever tab is
 * selected. Each tab's list fills from the catalogue server one page at a time, with an ad row
 * after each page. Both tests share one main activity, opened on pager page 1, and its single
 * ClassFragment supplies the tab layout.
 */
package com.albevex.jmeh

import android.graphics.Color
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.albevex.jmeh.find.ClassFragment
import com.albevex.jmeh.homepage.ClassBookFragment
import com.albevex.jmeh.homepage.ComicDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClassFragmentTest {
    /**
     * startMain points the app at the local catalogue server and moves the main pager to page 1
     * before the fragment is looked up. fragment() uses single(), so exactly one ClassFragment
     * must be attached.
     */
    private val activity = startMain(page = 1)
    private val tabs = activity.fragment<ClassFragment>().binding.tabLayout

    /** Title, colour, bold and background of tab [i]. */
    private fun style(i: Int): List<Any?> {
        // Each tab is read through its custom view, a LinearLayout holding a TextView with id
        // tvTabText. The cast fails if a tab has no custom view.
        val layout = tabs.getTabAt(i)!!.customView as LinearLayout
        val text = layout.findViewById<TextView>(R.id.tvTabText)
        // A null typeface counts as not bold. The background is compared by the resource id
        // Robolectric records for the drawable.
        return listOf(text.text, text.currentTextColor, text.typeface?.style == Typeface.BOLD,
            shadowOf(layout.background).createdFromResId)
    }

    @Test
    fun tabStylesFollowTheSelection() {
        // The text colour of an unselected tab.
        val grey = Color.parseColor("#6B7280")
        assertEquals(listOf("热血", Color.WHITE, true, R.drawable.bg_tab_rmal), style(0))
        assertEquals(listOf("恋爱", grey, false, R.drawable.bg_tab_normal), style(1))
        // Selecting tab 1 swaps the two styles. The selected tab gets white bold text on
        // bg_tab_rmal, and the other gets grey regular text on bg_tab_normal.
        tabs.getTabAt(1)!!.select()
        assertEquals(listOf("热血", grey, false, R.drawable.bg_tab_normal), style(0))
        assertEquals(listOf("恋爱", Color.WHITE, true, R.drawable.bg_tab_rmal), style(1))
    }

    @Test
    fun aTabListsItsCategoryPageByPageWithAdRows() {
        // Each tab owns a ClassBookFragment, told apart by its "category" argument, and that
        // fragment's root view is the list.
        val list = activity.supportFragmentManager.fragments.filterIsInstance<ClassBookFragment>()
            .first { it.requireArguments().getString("category") == "热血" }.requireView() as RecyclerView
        // The first page is PAGE_SIZE (4) book rows plus one ad row, so 5 items.
        waitFor { list.adapter!!.itemCount == 5 }
        assertEquals(listOf("烈焰之拳", "少年为寻父踏上武道之路。", "更新至第12话"), texts(row(list, 0)))
        assertEquals(5, row(list, 0).findViewById<LinearLayout>(R.id.ll_rating).childCount)
        // started() checks that the click launched ComicDetailActivity and builds it from that
        // intent.
        row(list, 0).performClick()
        assertEquals("烈焰之拳", started(activity, ComicDetailActivity::class.java).binding.tvBookName.text)
        // texts() drops invisible and empty views, so index 1 is the description line.
        assertEquals("一把断剑，一段传说。", texts(row(list, 2))[1])
        assertEquals(listOf("广告"), texts(row(list, 4)))
        // At the list's end the next page (one book) comes, followed by its ad row.
        waitFor { list.adapter!!.itemCount == 7 }
        // Row 5 yields name, description and update text, so only items 0 and 2 are compared.
        assertEquals(listOf("破晓猎人", "更新至第6话"), texts(row(list, 5)).let { listOf(it[0], it[2]) })
        assertEquals(listOf("广告"), texts(row(list, 6)))
    }
}
