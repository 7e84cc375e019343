/*
 * Shows two lists read from local SharedPreferences: a horizontal strip of reading history and a
 * vertical list of saved books. Each list has an empty view that is shown in its place when there
 * is nothing to show. initView creates both adapters and layout managers. initData and every
 * onResume then read the stored JSON, parse it with Gson and pass the result to the adapters
 * through updateData. A tapped history entry is turned into a BookItemBean before the detail
 * screen opens, while a bookshelf entry is passed on unchanged.
 */
package com.albevex.jmeh.bookshelf

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.albevex.jmeh.R
import com.albevex.jmeh.ad.AdUtil
import com.albevex.jmeh.base.EngineFragment
import com.albevex.jmeh.databinding.FragmentBookshelfBinding
import com.albevex.jmeh.homepage.ComicDetailActivity
import com.albevex.jmeh.homepage.bean.BookItemBean
import com.albevex.jmeh.homepage.bean.ReadingHistoryItem
import com.albevex.jmeh.splash.SerialConfig

/**
 * 书架页Fragment
 * 显示历史记录和本人喜欢的书籍
 */
class BookShelfFragment : EngineFragment<FragmentBookshelfBinding>(R.layout.fragment_bookshelf) {

    /**
     * Both adapters are assigned in initView and the loaders call updateData on them, so running
     * either loader before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var historyAdapter: HistoryBookAdapter
    private lateinit var bookshelfAdapter: BookshelfAdapter

    override fun initView() {
        // 历史记录列表
        binding.rvHistoryList.layoutManager = 
            LinearLayoutManager(binding.rvHistoryList.context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter starts empty, and rows arrive only when loadHistoryData calls updateData. A
        // click hands the tapped ReadingHistoryItem to navigateToDetail, which must build a
        // BookItemBean from it.
        historyAdapter = HistoryBookAdapter(emptyList()) { historyItem ->
            navigateToDetail(historyItem)
        }
        binding.rvHistoryList.adapter = historyAdapter

        // 书架列表
        binding.rvBookshelfList.layoutManager = 
            LinearLayoutManager(binding.rvBookshelfList.context)
        // Bookshelf entries are already BookItemBean values, so a click opens the detail screen
        // with the tapped entry and the list's own context.
        bookshelfAdapter = BookshelfAdapter(emptyList()) { book ->
            ComicDetailActivity.start(binding.rvBookshelfList.context, book)
        }
        binding.rvBookshelfList.adapter = bookshelfAdapter

        // 编辑和排序按钮
        binding.tvEdit.setOnClickListener {
        }
        
        binding.tvSort.setOnClickListener {
        }

        // 加载Feed广告
        if (SerialConfig.adFlag == 1) {
            // The feed ad is requested into feedContainer only when SerialConfig.adFlag equals 1,
            // and any other value leaves the container untouched.
            AdUtil.requestFeedsAd(requireActivity(), binding.feedContainer)
        }
    }

    override fun initData() {
        // 加载历史记录和书架数据
        loadHistoryData()
        loadBookshelfData()
    }

    /**
     * 加载历史记录数据
     */
    private fun loadHistoryData() {
        // Any failure in this block lands in the catch block, which clears the list and shows the
        // empty view instead of crashing. This includes malformed JSON in the stored string and a
        // parse result of null.
        try {
            // 从SharedPreferences读取历史记录
            val sharedPref = requireContext().getSharedPreferences("reading_history", android.content.Context.MODE_PRIVATE)
            val gson = Gson()
            val json = sharedPref.getString("history_list", null)
            val historyList = if (json != null) {
                // The anonymous TypeToken subclass keeps the generic List<ReadingHistoryItem> type
                // at runtime, so Gson builds typed items instead of generic maps.
                val type = object : TypeToken<List<ReadingHistoryItem>>() {}.type
                gson.fromJson<List<ReadingHistoryItem>>(json, type)
            } else {
                emptyList()
            }
            
            // 取前5本历史记录
            val recentHistory = historyList.take(5)
            historyAdapter.updateData(recentHistory)
            
            // 更新显示状态
            if (recentHistory.isEmpty()) {
                // Exactly one of the empty view and the list is visible at a time, and the catch
                // block repeats the empty-side half of this switch.
                binding.llHistoryEmpty.visibility = View.VISIBLE
                binding.rvHistoryList.visibility = View.GONE
            } else {
                binding.llHistoryEmpty.visibility = View.GONE
                binding.rvHistoryList.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            android.util.Log.e("BookShelfFragment", "加载历史记录失败", e)
            historyAdapter.updateData(emptyList())
            binding.llHistoryEmpty.visibility = View.VISIBLE
            binding.rvHistoryList.visibility = View.GONE
        }
    }

    /**
     * 加载书架数据
     */
    private fun loadBookshelfData() {
        try {
            // 从SharedPreferences读取收藏的书籍
            val sharedPref = requireContext().getSharedPreferences("fav_books", android.content.Context.MODE_PRIVATE)
            val gson = Gson()
            val json = sharedPref.getString("fav_list", null)
            // A missing key gives an empty list, which shows the bookshelf empty view. Unlike the
            // history list, every stored entry is shown here.
            val bookshelfList = if (json != null) {
                val type = object : TypeToken<List<BookItemBean>>() {}.type
                gson.fromJson<List<BookItemBean>>(json, type)
            } else {
                emptyList()
            }
            
            bookshelfAdapter.updateData(bookshelfList)
            
            // 更新显示状态
            if (bookshelfList.isEmpty()) {
                binding.llBookshelfEmpty.visibility = View.VISIBLE
                binding.rvBookshelfList.visibility = View.GONE
            } else {
                binding.llBookshelfEmpty.visibility = View.GONE
                binding.rvBookshelfList.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            android.util.Log.e("BookShelfFragment", "加载书架数据失败", e)
            bookshelfAdapter.updateData(emptyList())
            binding.llBookshelfEmpty.visibility = View.VISIBLE
            binding.rvBookshelfList.visibility = View.GONE
        }
    }

    /**
     * 跳转到书籍详情页
     */
    private fun navigateToDetail(historyItem: ReadingHistoryItem) {
        try {
            // Fills the BookItemBean from the history item's bookId, its bookName (passed twice)
            // and its coverUrl. Every other argument is a fixed empty string, false, an empty list
            // or "0".
            val bookItem = BookItemBean(
                historyItem.bookId,
                historyItem.bookName,
                historyItem.bookName,
                "",
                historyItem.coverUrl,
                "",
                false,
                emptyList(),
                "",
                "",
                "0",
                "0",
                "",
                "",
                "",
                "",
                ""
            )
            ComicDetailActivity.start(requireContext(), bookItem)
        } catch (e: Exception) {
            // A failure is only logged, so a tap that cannot open the detail screen has no visible
            // effect.
            android.util.Log.e("BookShelfFragment", "跳转详情页失败", e)
        }
    }

    override fun onResume() {
        super.onResume()
        // 重新加载数据
        loadHistoryData()
        loadBookshelfData()
    }
}
