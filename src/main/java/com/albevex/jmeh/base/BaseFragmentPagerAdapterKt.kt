@file:JvmName("BaseFragmentPagerAdapterKt")

package com.albevex.jmeh.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

fun FragmentActivity.FragmentPagerAdapter(
    fragments: List<Fragment>,
    titles: List<String>? = null
) = BaseFragmentPagerAdapter(supportFragmentManager, fragments, titles)

/**
 * Uses childFragmentManager so pages nest in this fragment, not the host activity.
 */
fun Fragment.FragmentPagerAdapter(
    fragments: List<Fragment>,
    titles: List<String>? = null
) = BaseFragmentPagerAdapter(childFragmentManager, fragments, titles)

/**
 * ViewPager2 adapter; pages are the list's own fragment instances.
 */
fun FragmentActivity.FragmentAdapter(fragments: List<Fragment>) =
    object : FragmentStateAdapter(this) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

    }

/**
 * Lifecycle is tied to this fragment rather than its activity.
 */
fun Fragment.FragmentAdapter(fragments: List<Fragment>) =
    object : FragmentStateAdapter(this) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

    }
