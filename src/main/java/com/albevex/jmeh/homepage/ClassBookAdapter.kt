/*
 * Shows a vertical list that mixes book rows and ad slots, driven by a list of ListItem values.
 * getItemViewType maps each entry to a view type, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder casts the holder back, so that mapping and the casts must stay in step. Ad
 * rows only offer a container, filled with a feed ad when the holder is created. Tapping a book
 * row passes its BookItemBean to the optional callback.
 */
package com.albevex.jmeh.homepage

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.albevex.jmeh.R
import com.albevex.jmeh.ad.AdUtil
import com.albevex.jmeh.homepage.bean.BookItemBean
import com.albevex.jmeh.utils.ImageLoadUtil

/**
 * items is replaced, never changed in place; activity is only used to request ads, so with null
 * the ad rows stay empty.
 */
class ClassBookAdapter(
    private var items: List<ListItem>,
    private val onItemClickListener: ((BookItemBean) -> Unit)? = null,
    private val activity: Activity? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_BOOK = 0
        private const val VIEW_TYPE_AD = 1
    }

    /**
     * Redraws every row; use addData when only appending so existing rows are not rebound.
     */
    fun updateData(newItems: List<ListItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    fun addData(newItems: List<ListItem>) {
        val startPosition = items.size
        // Builds a new list: 10 existing items plus 5 new ones report an insert at positions 10 to
        // 14.
        items = items + newItems
        notifyItemRangeInserted(startPosition, newItems.size)
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed ListItem, so a new subtype must be handled here
        // and in onBindViewHolder.
        return when (items[position]) {
            is ListItem.BookItem -> VIEW_TYPE_BOOK
            is ListItem.AdItem -> VIEW_TYPE_AD
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_BOOK -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_vertical, parent, false)
                RecommendBookViewHolder(view)
            }
            VIEW_TYPE_AD -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ad_feed, parent, false)
                // The ad is requested once per created holder, not per bind, so a recycled ad
                // holder keeps what the earlier request put in its container.
                AdViewHolder(view).also { holder -> activity?.let { AdUtil.requestFeedsAd(it, holder.feedContainer) } }
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is ListItem.BookItem -> {
                val bookHolder = holder as RecommendBookViewHolder
                bookHolder.bind(item.book)
                // Reset on every bind so a recycled row reports the book now at its position.
                bookHolder.itemView.setOnClickListener {
                    onItemClickListener?.invoke(item.book)
                }
            }
            is ListItem.AdItem -> {
                val adHolder = holder as AdViewHolder
                adHolder.bind()
            }
        }
    }

    override fun getItemCount(): Int = items.size

    // 书籍推荐ViewHolder
    class RecommendBookViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivBookCover: ImageView = itemView.findViewById(R.id.iv_book_cover)
        private val tvBookTitle: TextView = itemView.findViewById(R.id.tv_book_title)
        private val tvBookDescription: TextView = itemView.findViewById(R.id.tv_book_description)
        private val llRating: LinearLayout = itemView.findViewById(R.id.ll_rating)
        private val tvUpdateStatus: TextView = itemView.findViewById(R.id.tv_update_status)
        private val ivHeart: ImageView = itemView.findViewById(R.id.iv_heart)

        /**
         * Empty fields fall back in turn: name to title, description to detailContent then fixed
         * text, viewCount to episode 1, coverUrl to the app icon.
         */
        fun bind(book: BookItemBean) {
            // 设置书籍标题
            tvBookTitle.text = if (book.name.isNotEmpty()) book.name else book.title

            // 设置书籍描述
            val description = book.description.ifEmpty { book.detailContent }
            tvBookDescription.text = if (description.isNotEmpty()) {
                description
            } else {
                "这是一部精彩的作品，故事情节跌宕起伏，人物形象生动鲜明。"
            }

            // 设置评分（模拟）
            val rating = generateRating()
            setupRating(rating)

            // 设置更新状态
            val updateStatus = if (book.viewCount.isNotEmpty()) {
                "更新至第${book.viewCount}话"
            } else {
                "更新至第1话"
            }
            tvUpdateStatus.text = updateStatus

            // 加载封面图片
            if (book.coverUrl.isNotEmpty()) {
                ImageLoadUtil.showImgWithDefault(ivBookCover, book.coverUrl)
            } else {
                ivBookCover.setImageResource(R.mipmap.ic_app)
            }

            // 心形图标设置为点亮状态
            ivHeart.setImageResource(R.mipmap.zan)
            // Every row gets the tinted heart, whatever the book.
            ivHeart.setColorFilter(itemView.context.resources.getColor(R.color.teal_primary, itemView.context.theme))
        }

        private fun setupRating(rating: Float) {
            // 清除现有星星
            llRating.removeAllViews()

            // For example 4.5 gives 4 full stars, a half star and 0 empty; 3.5 gives 3, a half and
            // 1 empty; 4.0 gives 4 and 1 empty, so each value from generateRating yields five
            // icons.
            val fullStars = rating.toInt()
            val hasHalfStar = (rating - fullStars) >= 0.5f

            // 添加实心星星
            repeat(fullStars) {
                val starImageView = ImageView(itemView.context)
                starImageView.setImageResource(R.mipmap.ic_star_filled)
                // 16 dp in pixels, truncated: 32 px at density 2.0.
                val size = (16 * itemView.context.resources.displayMetrics.density).toInt()
                starImageView.layoutParams = LinearLayout.LayoutParams(size, size)
                llRating.addView(starImageView)
            }

            // 添加半个星星（如果需要）
            if (hasHalfStar) {
                val halfStarImageView = ImageView(itemView.context)
                halfStarImageView.setImageResource(R.mipmap.ic_star_filled)
                val size = (16 * itemView.context.resources.displayMetrics.density).toInt()
                halfStarImageView.layoutParams = LinearLayout.LayoutParams(size, size)
                halfStarImageView.alpha = 0.5f // 设置半透明模拟半星
                llRating.addView(halfStarImageView)
            }

            // 添加空心星星
            val emptyStars = 5 - fullStars - (if (hasHalfStar) 1 else 0)
            repeat(emptyStars) {
                val starImageView = ImageView(itemView.context)
                starImageView.setImageResource(R.mipmap.ic_star_outline)
                val size = (16 * itemView.context.resources.displayMetrics.density).toInt()
                starImageView.layoutParams = LinearLayout.LayoutParams(size, size)
                llRating.addView(starImageView)
            }
        }

        private fun generateRating(): Float {
            // 模拟评分 3.5-5.0 之间
            val ratings = listOf(4.5f, 3.5f, 5.0f, 4.0f, 4.5f)
            // A new pick on each bind, so a book's stars can change when its row is bound again;
            // 4.5 is listed twice and comes up more often.
            return ratings.random()
        }
    }

    // 广告ViewHolder
    class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val feedContainer: ViewGroup = itemView.findViewById(R.id.feed_container)

        fun bind() {
            // 这里只是提供容器
        }
    }
}
