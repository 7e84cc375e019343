package com.albevex.jmeh.homepage.bean

/**
 * A book the user has read, as kept in reading_history / history_list.
 */
data class ReadingHistoryItem(
    val bookId: String = "",
    val bookName: String = "",
    val coverUrl: String = ""
)
