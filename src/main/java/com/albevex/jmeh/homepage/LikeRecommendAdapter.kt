/*
 * Lists recommended books from a plain BookItemBean list, every row using one layout, with taps
 * forwarded to the optional callback.
 */
package com.albevex.jmeh.homepage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.albevex.jmeh.R
import com.albevex.jmeh.homepage.bean.BookItemBean
import com.albevex.jmeh.utils.ImageLoadUtil

/**
 * 猜你喜欢列表Adapter
 */
class LikeRecommendAdapter(
    private var bookList: List<BookItemBean>,
    private val onItemClickListener: ((BookItemBean) -> Unit)? = null
) : RecyclerView.Adapter<LikeRecommendAdapter.LikeRecommendViewHolder>() {

    // 更新数据方法
    fun updateData(newBookList: List<BookItemBean>) {
        // Rebinds all rows; addData keeps existing rows in place when only appending.
        bookList = newBookList
        notifyDataSetChanged()
    }

    fun addData(newBooks: List<BookItemBean>) {
        val startPosition = bookList.size
        // Builds a new list: with 8 books and 4 new, the insert is reported at positions 8 to 11.
        bookList = bookList + newBooks
        notifyItemRangeInserted(startPosition, newBooks.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LikeRecommendViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_like_recommendation, parent, false)
        return LikeRecommendViewHolder(view)
    }

    override fun onBindViewHolder(holder: LikeRecommendViewHolder, position: Int) {
        val book = bookList[position]
        holder.bind(book)
        // Set on each bind so a recycled row reports the book now at its position.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(book)
        }
    }

    override fun getItemCount(): Int = bookList.size

    class LikeRecommendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivBookCover: ImageView = itemView.findViewById(R.id.iv_book_cover)
        private val tvBookTitle: TextView = itemView.findViewById(R.id.tv_book_title)
        private val tvUpdateStatus: TextView = itemView.findViewById(R.id.tv_update_status)

        /**
         * Empty fields fall back: name to title, viewCount to episode 0 where ClassBookAdapter
         * uses 1, coverUrl to the app icon; there is no description, rating or heart here.
         */
        fun bind(book: BookItemBean) {
            // 设置标题
            tvBookTitle.text = if (book.name.isNotEmpty()) book.name else book.title

            // 设置更新状态
            val updateStatus = if (book.viewCount.isNotEmpty()) {
                "更新至${book.viewCount}话"
            } else {
                "更新至0话"
            }
            tvUpdateStatus.text = updateStatus

            // 加载封面
            if (book.coverUrl.isNotEmpty()) {
                ImageLoadUtil.showImgWithDefault(ivBookCover, book.coverUrl)
            } else {
                ivBookCover.setImageResource(R.mipmap.ic_app)
            }
        }
    }
}
