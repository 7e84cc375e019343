/*
 * Robolectric tests of the bookshelf page: each writes SharedPreferences under the file and key
 * names ComicDetailActivity uses, opens the main screen on the bookshelf page and checks the
 * shelf's views. adFlag is global, so the test that changes it restores it in finally.
 */
package com.albevex.jmeh

import android.view.View
import com.google.gson.Gson
import com.albevex.jmeh.bookshelf.BookShelfFragment
import com.albevex.jmeh.homepage.ComicDetailActivity
import com.albevex.jmeh.homepage.bean.BookItemBean
import com.albevex.jmeh.homepage.bean.ReadingHistoryItem
import com.albevex.jmeh.splash.SerialConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BookShelfFragmentTest {
    private fun save(file: String, key: String, value: String) =
        RuntimeEnvironment.getApplication().getSharedPreferences(file, 0).edit().putString(key, value).commit()

    private fun shelf() = startMain(page = 2).fragment<BookShelfFragment>().binding

    private fun visible(vararg views: View) = views.map { it.visibility == View.VISIBLE }

    @Test
    fun nothingSavedShowsBothEmptyStatesAndTheFeedAd() {
        val shelf = shelf()
        // With nothing saved, each empty layout shows and each list hides, in the order history
        // empty, history list, shelf empty, shelf list.
        assertEquals(listOf(true, false, true, false),
            visible(shelf.llHistoryEmpty, shelf.rvHistoryList, shelf.llBookshelfEmpty, shelf.rvBookshelfList))
        assertEquals(listOf("广告"), texts(shelf.feedContainer))
    }

    @Test
    fun noFeedAdWhenAdsAreOff() {
        SerialConfig.adFlag = 0
        try {
            assertEquals(0, shelf().feedContainer.childCount)
        } finally {
            SerialConfig.adFlag = 1
        }
    }

    @Test
    fun malformedSavedJsonShowsTheEmptyStates() {
        save("reading_history", "history_list", "{broken")
        save("fav_books", "fav_list", "[{\"id\":")
        val shelf = shelf()
        assertEquals(listOf(true, true), visible(shelf.llHistoryEmpty, shelf.llBookshelfEmpty))
    }

    @Test
    fun savedHistoryAndFavourites() {
        // Six history entries are saved but the list shows five, 书1 first, so the shelf keeps the
        // first five in stored order.
        save("reading_history", "history_list", Gson().toJson((1..6).map { ReadingHistoryItem("$it", "书$it", "") }))
        save("fav_books", "fav_list", Gson().toJson(listOf(
            BookItemBean("7", "第七本", viewCount = "9"), BookItemBean("8", "", "八", detailContent = "简介"))))
        save("reading_progress", "book_7", "c2")
        save("chapter_list_cache", "series_7", """[{"id":"c1","number":"1"},{"id":"c2","number":"2"}]""")
        val main = startMain(page = 2)
        val shelf = main.fragment<BookShelfFragment>().binding
        val history = shelf.rvHistoryList
        assertEquals(listOf("书1"), texts(row(history, 0)))
        assertEquals(5, history.adapter!!.itemCount)
        val books = shelf.rvBookshelfList
        // Book 7 has no description or detailContent, so a fixed text shows; viewCount 9 gives the
        // update line, and progress c2 maps to number 2 through the cached chapters.
        assertEquals(listOf("第七本", "这是一部精彩的作品，故事情节跌宕起伏，人物形象生动鲜明。", "更新至第9话", "上次阅读至第2话"),
            texts(row(books, 0)))
        // Book 8's empty name falls back to its title and its detailContent shows; without
        // viewCount the update line reads 1.
        assertEquals(listOf("八", "简介", "更新至第1话"), texts(row(books, 1)))

        row(books, 0).performClick()
        // Tapping the first row opens ComicDetailActivity for that book.
        assertEquals("第七本", started(main, ComicDetailActivity::class.java).binding.tvBookName.text)
    }
}
