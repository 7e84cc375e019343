/*
 * Shows a reading-history list in a RecyclerView, where each row gets a book name and cover and a
 * tap hands that row's ReadingHistoryItem to an optional callback. The list can be swapped later
 * through updateData, after which every row is rebound from the new list.
 */
package com.albevex.jmeh.bookshelf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.albevex.jmeh.R
import com.albevex.jmeh.homepage.bean.ReadingHistoryItem
import com.albevex.jmeh.utils.ImageLoadUtil

/**
 * desc   : 历史阅读列表适配器
 */
class HistoryBookAdapter(
    private var historyList: List<ReadingHistoryItem>,
    private val onItemClickListener: ((ReadingHistoryItem) -> Unit)? = null
) : RecyclerView.Adapter<HistoryBookAdapter.HistoryViewHolder>() {

    // 更新数据
    fun updateData(newList: List<ReadingHistoryItem>) {
        historyList = newList
        // Replaces the whole list and redraws every row, because no per-item change information is
        // kept.
        notifyDataSetChanged()
    }

    // ViewHolder类
    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivCover: ImageView = itemView.findViewById(R.id.iv_book_cover)
        private val tvName: TextView = itemView.findViewById(R.id.tv_book_name)



        fun bind(historyItem: ReadingHistoryItem) {
            tvName.text = historyItem.bookName
            // 有封面链接时加载封面，否则显示默认图
            if (historyItem.coverUrl.isNotEmpty()) {
                ImageLoadUtil.showImgWithDefault(ivCover, historyItem.coverUrl)
            } else {
                // The fallback is set explicitly because holders are recycled: without it, a row
                // with an empty coverUrl would keep the cover of the book it showed before.
                ivCover.setImageResource(R.mipmap.ic_app)
            }


        }
    }

    // 创建ViewHolder（使用item_history_book布局）
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_history_book, parent, false)
        return HistoryViewHolder(itemView) // 传入inflate后的itemView实例
    }

    // 绑定数据
    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        // The position stays within 0 until historyList.size, since getItemCount reports that
        // size.
        val currentItem = historyList[position]
        holder.bind(currentItem) // 调用ViewHolder的bind方法绑定数据
        // 点击事件
        holder.itemView.setOnClickListener {
            // The listener is set again on every bind and captures this row's item, so a recycled
            // holder reports its current book; with no callback the tap is ignored.
            onItemClickListener?.invoke(currentItem)
        }
    }

    // 列表总条数
    override fun getItemCount(): Int {
        return historyList.size
    }



}
