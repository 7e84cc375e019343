/*
 * Shows one book passed in the intent as Gson JSON, lists its chapters and toggles it as a
 * favourite. Favourites, the chapter cache, reading progress and history are JSON lists or strings
 * in SharedPreferences, read and written through load and save and keyed by the book's id.
 * initView must run before initData, which uses the book that initView parses.
 */
package com.albevex.jmeh.homepage

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.albevex.jmeh.R
import com.albevex.jmeh.base.EngineActivity
import com.albevex.jmeh.databinding.ActivityComicDetailBinding
import com.albevex.jmeh.homepage.bean.BookBean
import com.albevex.jmeh.homepage.bean.BookItemBean
import com.albevex.jmeh.homepage.bean.ReadingHistoryItem
import com.albevex.jmeh.utils.ImageLoadUtil

/**
 * 书籍详情页：章节列表、收藏和阅读记录
 */
class ComicDetailActivity : EngineActivity<ActivityComicDetailBinding>(R.layout.activity_comic_detail) {
    companion object {
        @JvmStatic
        fun start(context: Context, book: BookItemBean) {
            // The whole book, chapters included, travels as one JSON string under "book", which
            // initView reads back.
            context.startActivity(
                Intent(context, ComicDetailActivity::class.java).putExtra("book", Gson().toJson(book))
            )
        }
    }

    private val gson = Gson()
    private lateinit var book: BookItemBean

    override fun initView() {
        book = gson.fromJson(intent.getStringExtra("book"), BookItemBean::class.java)
        // An empty name falls back to the title: name "" with title "八" shows 八, as the bookshelf
        // test expects.
        binding.tvBookName.text = book.name.ifEmpty { book.title }
        binding.tvBookDescription.text = book.description.ifEmpty { book.detailContent }
        if (book.coverUrl.isNotEmpty()) {
            ImageLoadUtil.showImgWithDefault(binding.ivBookCover, book.coverUrl)
        } else {
            binding.ivBookCover.setImageResource(R.mipmap.ic_app)
        }
        binding.tvFavorite.setOnClickListener { toggleFavorite() }
    }

    override fun initData() {
        // A book opened from the history carries no chapters: they come from the cache that an
        // earlier visit wrote.
        val chapters = if (book.chapters.isNotEmpty()) {
            save("chapter_list_cache", "series_${book.id}", book.chapters)
            book.chapters
        } else {
            load<BookBean>("chapter_list_cache", "series_${book.id}")
        }
        binding.rvChapters.layoutManager = LinearLayoutManager(this)
        binding.rvChapters.adapter = ChapterAdapter(chapters) { recordReading(it) }
        // Favourite state comes from the stored list, matched by id, not from the book's
        // isFavorite field.
        showFavorite(load<BookItemBean>("fav_books", "fav_list").any { it.id == book.id })
    }

    private fun toggleFavorite() {
        val favorites = load<BookItemBean>("fav_books", "fav_list")
        val isFavorite = favorites.any { it.id == book.id }
        // Removing filters out every entry with this id; adding appends the whole book, chapters
        // and all, at the end.
        save("fav_books", "fav_list", if (isFavorite) favorites.filter { it.id != book.id } else favorites + book)
        showFavorite(!isFavorite)
    }

    private fun showFavorite(isFavorite: Boolean) {
        binding.tvFavorite.text = if (isFavorite) "已收藏" else "收藏"
        binding.tvFavorite.setTextColor(if (isFavorite) Color.WHITE else Color.parseColor("#374151"))
        binding.tvFavorite.setBackgroundResource(if (isFavorite) R.drawable.bg_tab_rmal else R.drawable.bg_tab_normal)
    }

    /**
     * Keeps the chapter as the book's reading progress, and puts the book first in the history.
     */
    private fun recordReading(chapter: BookBean) {
        getSharedPreferences("reading_progress", MODE_PRIVATE).edit()
            .putString("book_${book.id}", chapter.id).apply()
        val history = load<ReadingHistoryItem>("reading_history", "history_list")
        // The new entry goes first and any older entry with the same id is dropped, so a book
        // appears once: history [2, 5] after reading 5 becomes [5, 2].
        save("reading_history", "history_list",
            listOf(ReadingHistoryItem(book.id, book.name.ifEmpty { book.title }, book.coverUrl)) +
                history.filter { it.bookId != book.id })
    }

    private inline fun <reified T> load(file: String, key: String): List<T> {
        // A missing key yields an empty list; reified T lets the TypeToken carry the element type,
        // so Gson builds T objects rather than maps.
        val json = getSharedPreferences(file, MODE_PRIVATE).getString(key, null) ?: return emptyList()
        return gson.fromJson(json, object : TypeToken<List<T>>() {}.type)
    }

    private fun save(file: String, key: String, value: Any) {
        // Each call rewrites the whole value under the key, so lists are replaced, never patched.
        getSharedPreferences(file, MODE_PRIVATE).edit().putString(key, gson.toJson(value)).apply()
    }
}
