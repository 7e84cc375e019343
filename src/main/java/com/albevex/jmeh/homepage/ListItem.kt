/*
 * Sealed list entries: a book row wrapping BookItemBean, or one ad slot.
 */
package com.albevex.jmeh.homepage

import com.albevex.jmeh.homepage.bean.BookItemBean

// 列表项类型定义
sealed class ListItem {
    data class BookItem(val book: BookItemBean) : ListItem()
    object AdItem : ListItem()
}
