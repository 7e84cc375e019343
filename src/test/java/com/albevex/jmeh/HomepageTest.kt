/*
 * Checks the home page against the local catalogue. It covers the main tab titles, the first page
 * of liked books with their covers, loading the next page when the list end is reached, and the
 * banner. The banner wraps from the first book back to the page's last one and opens that book's
 * detail screen on a click.
 */
package com.albevex.jmeh

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import catalogue.CatalogueServer
import com.albevex.jmeh.homepage.ComicDetailActivity
import com.albevex.jmeh.homepage.HomepageFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomepageTest {
    @Test
    fun homePageShowsTheCatalogue() {
        val activity = startMain()
        val tabs = activity.binding.tabMain
        assertEquals(listOf("首页", "分类", "书架"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })

        val home = activity.fragment<HomepageFragment>()
        val list = home.binding.rvLike
        // The first request returns PAGE_SIZE books.
        waitFor { list.adapter!!.itemCount == CatalogueServer.PAGE_SIZE }
        val first = row(list, 0)
        assertEquals(listOf("烈焰之拳", "更新至12话"), texts(first))
        val cover = first.findViewById<ImageView>(R.id.iv_book_cover)
        // Waits until the cover request has come back and decoded into a 128-pixel-high bitmap.
        waitFor { (cover.drawable as BitmapDrawable).bitmap.height == 128 }
        // Reaching the last row triggers the request for page 2, which doubles the count.
        list.scrollToPosition(CatalogueServer.PAGE_SIZE - 1)
        waitFor { list.adapter!!.itemCount == 2 * CatalogueServer.PAGE_SIZE }

        // The banner starts on the first book and wraps back to the page's last one.
        val banner = home.binding.vpBanner
        // The banner's start index is a multiple of PAGE_SIZE, so it sits on the first book while
        // leaving room to step back.
        assertEquals(0, banner.currentItem % CatalogueServer.PAGE_SIZE)
        // Stepping back one from a multiple of 4 lands on remainder 3, the page's last book.
        banner.setCurrentItem(banner.currentItem - 1, false)
        // Child 0 of the banner's ViewPager2 is its inner RecyclerView.
        val last = row(banner.getChildAt(0) as RecyclerView, banner.currentItem)
        assertEquals(listOf("钢铁少年"), texts(last))
        last.performClick()
        assertEquals("钢铁少年", started(activity, ComicDetailActivity::class.java).binding.tvBookName.text)
    }
}
