/*
 * Feeds a looping banner carousel: the adapter reports a huge item count and maps each position
 * back onto the fixed book list, so scrolling appears endless. Each page shows a title and a cover
 * and hands its book to the click callback.
 */
package com.albevex.jmeh.homepage

import android.util.Log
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
 * Banner循环适配器 - 用于实现无限循环轮播
 *
 * @param bannerBooks Banner数据列表
 * @param onItemClickListener 点击回调
 */
class BannerViewPagerAdapter(
    private val bannerBooks: List<BookItemBean>,
    private val onItemClickListener: (BookItemBean) -> Unit
) : RecyclerView.Adapter<BannerViewPagerAdapter.BannerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // 使用取模运算实现循环显示
        val book = bannerBooks[position % bannerBooks.size]

        Log.d("BannerViewPagerAdapter", "onBindViewHolder: position=$position, bookId=${book.id}, coverUrl=${book.coverUrl}, name=${book.name}")

        // 设置书籍标题
        holder.bannerTitle.text = book.name

        // 加载书籍封面
        if (book.coverUrl.isNotEmpty()) {
            Log.i("dev", "onBindViewHolder: ${book.coverUrl}")
            ImageLoadUtil.showImgWithDefault(holder.bannerImage, book.coverUrl)
        } else {
            Log.i("dev", "onBindViewHolder: 2")
            // The explicit fallback keeps a recycled page from showing the previous book's cover.
            holder.bannerImage.setImageResource(R.mipmap.ic_app)
        }

        // 设置点击事件
        holder.itemView.setOnClickListener {
            // The captured book is the wrapped item for this position, so the callback receives
            // the book actually shown.
            onItemClickListener(book)
        }
    }

    // 返回无限大的条目数，实现循环轮播
    override fun getItemCount(): Int = if (bannerBooks.isEmpty()) 0 else Int.MAX_VALUE

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bannerImage: ImageView = itemView.findViewById(R.id.bannerImage)
        val bannerTitle: TextView = itemView.findViewById(R.id.tv_banner_title)
    }
}
