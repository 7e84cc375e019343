/*
 * Passes the three fragments and their three tab titles, in matching order, to
 * FragmentPagerAdapter as the main pager's adapter, then links tabMain to vpMain so the tab strip
 * follows the pager; initData does nothing.
 */
package com.albevex.jmeh.splash

import com.albevex.jmeh.R
import com.albevex.jmeh.base.EngineActivity
import com.albevex.jmeh.base.FragmentPagerAdapter
import com.albevex.jmeh.bookshelf.BookShelfFragment
import com.albevex.jmeh.databinding.ActivityMainBinding
import com.albevex.jmeh.find.ClassFragment
import com.albevex.jmeh.homepage.HomepageFragment

/**
 * The pages Home, Class and Bookshelf, each under its tab.
 */
class MainActivity : EngineActivity<ActivityMainBinding>(R.layout.activity_main) {

    override fun initView() {
        binding.vpMain.adapter = FragmentPagerAdapter(
            listOf(HomepageFragment(), ClassFragment(), BookShelfFragment()),
            listOf("首页", "分类", "书架")
        )
        binding.tabMain.setupWithViewPager(binding.vpMain)
    }

    override fun initData() {

    }
}
