/*
 * Adapters that serve a list of fragment instances the caller has already built. One adapter is
 * for ViewPager through FragmentStatePagerAdapter and one is for ViewPager2 through
 * FragmentStateAdapter. The extension helpers pick the activity's supportFragmentManager or the
 * fragment's childFragmentManager.
 */
package com.albevex.jmeh.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager2.adapter.FragmentStateAdapter

class BaseFragmentPagerAdapter(
    fragmentManager: FragmentManager,
    var fragments: List<Fragment>,
    var titles: List<String>? = null
) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // When titles is null, no page titles are shown; otherwise it needs an entry for every
        // fragment, or get throws.
        return titles?.get(position)
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged rebuild every page, so swapping fragments or titles
     * takes effect.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}

fun FragmentActivity.FragmentPagerAdapter(
    fragments: List<Fragment>,
    titles: List<String>? = null
) = BaseFragmentPagerAdapter(supportFragmentManager, fragments, titles)

/**
 * The child manager ties the pages to the lifecycle of the hosting fragment.
 */
fun Fragment.FragmentPagerAdapter(
    fragments: List<Fragment>,
    titles: List<String>? = null
) = BaseFragmentPagerAdapter(childFragmentManager, fragments, titles)

fun FragmentActivity.FragmentAdapter(fragments: List<Fragment>) =
    object : FragmentStateAdapter(this) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        // Returns the list's own instance rather than creating a new one.
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

    }

fun Fragment.FragmentAdapter(fragments: List<Fragment>) =
    object : FragmentStateAdapter(this) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

    }
