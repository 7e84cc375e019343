/*
 * Lists a book's chapters as tappable rows, each labelled with the chapter's number, and reports
 * the row's BookBean to the supplied callback when tapped.
 */
package com.albevex.jmeh.homepage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.albevex.jmeh.R
import com.albevex.jmeh.homepage.bean.BookBean

class ChapterAdapter(
    private val chapterList: List<BookBean>,
    private val onChapterClick: (BookBean) -> Unit
) : RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
        return ChapterViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_chapter,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        val item = chapterList[position]
        // The number is placed inside a fixed chapter label, so number 12 gives 第12话.
        holder.tvChapterTitle.text = "第${item.number}话"
        // The listener is reassigned on each bind, so a recycled row reports the chapter it now
        // shows.
        holder.itemView.setOnClickListener { onChapterClick(item) }
    }

    override fun getItemCount(): Int = chapterList.size

    class ChapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvChapterTitle: TextView = itemView.findViewById(R.id.tv_chapter_title)
    }
}
