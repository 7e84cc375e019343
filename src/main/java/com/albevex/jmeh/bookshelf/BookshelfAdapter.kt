/*
 * Binds BookItemBean entries to bookshelf rows and reports taps through an optional callback. The
 * whole list is replaced through updateData, which triggers a full rebind. For each row, the view
 * holder picks fallback text for the title, description and update status, and loads either the
 * cover or the app icon. It then looks up reading progress in two SharedPreferences files: first
 * the last-read chapter id, then a cached chapter list that maps that id to a chapter number. If
 * an entry is missing at any step, the progress line is hidden.
 */
package com.albevex.jmeh.bookshelf

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.albevex.jmeh.R
import com.albevex.jmeh.homepage.bean.BookItemBean
import com.albevex.jmeh.utils.ImageLoadUtil

/**
 * 书架页书籍列表Adapter
 * 使用BookItemBean作为数据模型
 */
class BookshelfAdapter(
    private var bookList: List<BookItemBean>,
    private val onItemClickListener: ((BookItemBean) -> Unit)? = null
) : RecyclerView.Adapter<BookshelfAdapter.BookshelfViewHolder>() {

    /**
     * 更新数据
     */
    fun updateData(newList: List<BookItemBean>) {
        // The new list replaces the old reference. notifyDataSetChanged then rebinds every visible
        // row, because no per-item difference is computed.
        bookList = newList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookshelfViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_bookshelf_book, parent, false
        )
        return BookshelfViewHolder(view)
    }

    override fun onBindViewHolder(holder: BookshelfViewHolder, position: Int) {
        val book = bookList[position]
        holder.bind(book)
        // The listener is set again on each bind and captures this position's book, so a recycled
        // row never reports the item it showed before.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(book)
        }
    }

    override fun getItemCount(): Int = bookList.size

    /**
     * ViewHolder
     */
    class BookshelfViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivCover: ImageView = itemView.findViewById(R.id.iv_book_cover)
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_book_title)
        private val tvDescription: TextView = itemView.findViewById(R.id.tv_book_description)
        private val tvUpdateStatus: TextView = itemView.findViewById(R.id.tv_update_status)
        private val tvReadingProgress: TextView = itemView.findViewById(R.id.tv_reading_progress)

        fun bind(book: BookItemBean) {
            // 设置标题
            tvTitle.text = if (book.name.isNotEmpty()) book.name else book.title
            
            // 设置简介
            val description = if (book.description.isNotEmpty()) book.description else book.detailContent
            tvDescription.text = if (description.isNotEmpty()) {
                description
            } else {
                "这是一部精彩的作品，故事情节跌宕起伏，人物形象生动鲜明。"
            }
            
            // 设置更新状态
            val updateText = if (book.viewCount.length > 0) {
                "更新至第${book.viewCount}话"
            } else {
                "更新至第1话"
            }
            tvUpdateStatus.text = updateText
            
            // 显示阅读进度
            val lastReadChapter = getLastReadChapter(itemView.context, book.id)
            if (lastReadChapter.isNotEmpty()) {
                tvReadingProgress.text = "上次阅读至第${lastReadChapter}话"
                tvReadingProgress.visibility = View.VISIBLE
            } else {
                tvReadingProgress.visibility = View.GONE
            }
            
            // 设置封面
            if (book.coverUrl.length > 0) {
                ImageLoadUtil.showImgWithDefault(ivCover, book.coverUrl)
            } else {
                ivCover.setImageResource(R.mipmap.ic_app)
            }
        }

        /**
         * 获取上次阅读的章节信息
         */
        private fun getLastReadChapter(context: Context, bookId: String): String {
            // For a book with id 42, the lookup reads key book_42 from reading_progress to get a
            // chapter id. It then reads key series_42 from chapter_list_cache to get the chapter
            // list, and returns the number of the entry whose id matches.
            try {
                val readingProgressSP = context.getSharedPreferences("reading_progress", Context.MODE_PRIVATE)
                val lastReadChapterId = readingProgressSP.getString("book_$bookId", null)
                
                if (lastReadChapterId != null) {
                    // 从章节列表缓存中找到章节对应的话数
                    val chapterListSP = context.getSharedPreferences("chapter_list_cache", Context.MODE_PRIVATE)
                    val chapterListJson = chapterListSP.getString("series_$bookId", null)
                    
                    if (chapterListJson != null) {
                        val gson = Gson()
                        val type = object : TypeToken<List<ChapterInfo>>() {}.type
                        val chapterList = gson.fromJson<List<ChapterInfo>>(chapterListJson, type)
                        
                        // 找到id对应的章节号
                        val chapter = chapterList.find { it.id == lastReadChapterId }
                        // An unmatched id returns an empty string, as do a missing key and any
                        // exception, and the caller then hides the progress line.
                        return chapter?.number ?: ""
                    }
                }
            } catch (e: Exception) {
                // 忽略异常，返回空字符串
            }
            return ""
        }
        
        /**
         * 章节信息数据类
         */
        private data class ChapterInfo(
            val id: String,
            val number: String
        )
    }
}
