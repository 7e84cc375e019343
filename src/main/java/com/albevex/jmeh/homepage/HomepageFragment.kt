/*
 * Fills a three-column grid with every page of the unfiltered catalogue as the grid scrolls to its
 * end, and builds the banner once, from the first page; tapping a book in either opens its detail
 * screen.
 */
package com.albevex.jmeh.homepage

import androidx.recyclerview.widget.GridLayoutManager
import com.albevex.jmeh.R
import com.albevex.jmeh.base.EngineFragment
import com.albevex.jmeh.databinding.FragmentHomepageBinding
import com.albevex.jmeh.homepage.bean.BookItemBean

/**
 * 首页：Banner轮播和猜你喜欢
 */
class HomepageFragment : EngineFragment<FragmentHomepageBinding>(R.layout.fragment_homepage) {

    private lateinit var likeAdapter: LikeRecommendAdapter

    override fun initView() {
        likeAdapter = LikeRecommendAdapter(emptyList()) { openDetail(it) }
        binding.rvLike.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvLike.adapter = likeAdapter
    }

    override fun initData() {
        // The first page also fills the banner, which starts mid-range on its first book so that
        // it can be swiped both ways.
        CataloguePager("") { books ->
            if (binding.vpBanner.adapter == null) {
                binding.vpBanner.adapter = BannerViewPagerAdapter(books) { openDetail(it) }
                // books.size is never 0 here, since CataloguePager calls back only with non-empty
                // pages; with 10 books the start is 1073741823 / 10 * 10 = 1073741820.
                binding.vpBanner.setCurrentItem(Int.MAX_VALUE / 2 / books.size * books.size, false)
            }
            likeAdapter.addData(books)
        }.follow(binding.rvLike)
    }

    private fun openDetail(book: BookItemBean) {
        ComicDetailActivity.start(requireContext(), book)
    }
}
