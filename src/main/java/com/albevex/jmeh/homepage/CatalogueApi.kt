package com.albevex.jmeh.homepage

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.albevex.jmeh.homepage.bean.BookItemBean
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

/**
 * The comic catalogue server: books as JSON, by category and page.
 */
object CatalogueApi {
    /** The server's address. */
    var baseUrl = "http://127.0.0.1:8080"

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Fetches one page (from 1) of a category's books ("" for all) off the main thread and hands
     * it to [onResult] on the main thread; a failed request hands on an empty page.
     */
    fun books(category: String, page: Int, onResult: (List<BookItemBean>) -> Unit) {
        thread {
            val books = try {
                val json = URL("$baseUrl/books?category=${URLEncoder.encode(category, "UTF-8")}&page=$page").readText()
                Gson().fromJson<List<BookItemBean>>(json, object : TypeToken<List<BookItemBean>>() {}.type)
            } catch (e: Exception) {
                Log.e("CatalogueApi", "加载书籍失败", e)
                emptyList()
            }
            mainHandler.post { onResult(books) }
        }
    }
}

/**
 * Hands a category's pages to [onPage] in turn, one request at a time, until a page comes back
 * empty.
 */
class CataloguePager(private val category: String, private val onPage: (List<BookItemBean>) -> Unit) {
    private var page = 0
    private var loading = false

    fun next() {
        if (loading || page < 0) return
        loading = true
        CatalogueApi.books(category, page + 1) { books ->
            loading = false
            if (books.isEmpty()) {
                page = -1
            } else {
                page++
                onPage(books)
            }
        }
    }

    /**
     * Loads the first page, then the next one each time [list] is scrolled to its end.
     */
    fun follow(list: RecyclerView) {
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) next()
            }
        })
        next()
    }
}
