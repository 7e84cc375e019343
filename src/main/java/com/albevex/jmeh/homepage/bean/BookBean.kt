package com.albevex.jmeh.homepage.bean

/**
 * One chapter of a book; number is the chapter's place, shown as "第N话".
 */
data class BookBean(
    val id: String = "",
    val number: String = ""
)
