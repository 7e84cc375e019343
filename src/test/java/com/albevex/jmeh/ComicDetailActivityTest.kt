/*
 * Follows one book from the home list into the detail screen and on to the bookshelf. Favouriting
 * it and reading a chapter should show it on the shelf, and the book should move to the front of
 * the history saved in "reading_history". Reopening it from the history must still list its
 * chapters, and unfavouriting it empties the shelf. The preferences are written before the main
 * activity starts so the shelf reads them.
 */
package com.albevex.jmeh

import android.view.View
import com.albevex.jmeh.bookshelf.BookShelfFragment
import com.albevex.jmeh.homepage.ComicDetailActivity
import com.albevex.jmeh.homepage.HomepageFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ComicDetailActivityTest {
    @Test
    fun favouriteAndReadingReachTheBookshelf() {
        // An earlier reading of the same book is moved to the front, not repeated.
        RuntimeEnvironment.getApplication().getSharedPreferences("reading_history", 0).edit()
            .putString("history_list", """[{"bookId":"301","bookName":"我家猫是老板","coverUrl":""},
                {"bookId":"102","bookName":"星海舰队","coverUrl":""}]""").commit()
        val main = startMain()
        // Row 1 of the home list is 星海舰队. The server lists all books in books.json order when no
        // category is given.
        row(main.fragment<HomepageFragment>().binding.rvLike, 1).performClick()
        val detail = started(main, ComicDetailActivity::class.java)
        assertEquals("星海舰队", detail.binding.tvBookName.text)
        // The server builds one chapter per unit of the book's viewCount, so 8 rows here.
        assertEquals(8, detail.binding.rvChapters.adapter!!.itemCount)
        assertEquals(listOf("第1话"), texts(row(detail.binding.rvChapters, 0)))
        assertEquals("收藏", detail.binding.tvFavorite.text)
        detail.binding.tvFavorite.performClick()
        assertEquals("已收藏", detail.binding.tvFavorite.text)
        // Opening the second chapter is what the shelf later shows as "上次阅读至第2话".
        row(detail.binding.rvChapters, 1).performClick()

        main.binding.vpMain.currentItem = 2
        val shelf = main.fragment<BookShelfFragment>()
        val history = shelf.binding.rvHistoryList
        // The two seeded entries stay two: 星海舰队 moves to the front rather than being added again.
        waitFor { history.adapter!!.itemCount == 2 }
        assertEquals(listOf("星海舰队"), texts(row(history, 0)))
        assertEquals(listOf("我家猫是老板"), texts(row(history, 1)))
        assertEquals(listOf("星海舰队", "银河边境的最后一支舰队。", "更新至第8话", "上次阅读至第2话"),
            texts(row(shelf.binding.rvBookshelfList, 0)))

        // Opened from the history, the book has no chapters of its own: they come from the cache.
        row(history, 0).performClick()
        val again = started(main, ComicDetailActivity::class.java)
        assertEquals(8, again.binding.rvChapters.adapter!!.itemCount)
        assertEquals("已收藏", again.binding.tvFavorite.text)
        again.binding.tvFavorite.performClick()
        assertEquals("收藏", again.binding.tvFavorite.text)
        // A freshly started main activity on page 2 rereads the saved state and shows the
        // empty-shelf view.
        assertEquals(View.VISIBLE, startMain(2).fragment<BookShelfFragment>().binding.llBookshelfEmpty.visibility)
    }
}
