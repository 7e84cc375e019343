package com.albevex.jmeh.homepage.bean

/**
 * A catalogue book. Every field has a default, so a JSON book that lacks one still reads.
 */
data class BookItemBean(
    val id: String = "",
    val name: String = "",
    val title: String = "",
    val description: String = "",
    val coverUrl: String = "",
    val detailContent: String = "",
    val isFavorite: Boolean = false,
    val chapters: List<BookBean> = emptyList(),
    val author: String = "",
    val category: String = "",
    val viewCount: String = "",
    val likeCount: String = "",
    val status: String = "",
    val tags: String = "",
    val updateTime: String = "",
    val createTime: String = "",
    val remark: String = ""
)
