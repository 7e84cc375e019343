package com.albevex.jmeh.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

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

    /**
     * titles, when given, needs an entry for each fragment position.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return titles?.get(position)
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged rebuild every page, so a replaced fragments list is
     * shown.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
