/*
 * Feeds a ViewPager2 one ClassBookFragment per fixed category, in list order; getTabTitle returns
 * the same list entry, so each tab label matches its page.
 */
package com.albevex.jmeh.homepage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * One page of books for each of the catalogue's categories.
 */
class TabViewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val categories = listOf("热血", "恋爱", "搞笑")

    fun getTabTitle(position: Int): String = categories[position]

    override fun getItemCount(): Int = categories.size

    override fun createFragment(position: Int): Fragment = ClassBookFragment.newInstance(categories[position])
}
