/*
 * Builds a tabbed screen where a TabLayout is linked to a ViewPager2 whose pages and titles come
 * from TabViewPagerAdapter. Once the mediator has created the tabs, each tab gets an inflated
 * custom view showing its title. A selection listener then switches text weight, color and
 * background between the selected and unselected looks. The custom views must be set after attach,
 * because the tabs do not exist before it.
 */
package com.albevex.jmeh.find

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.albevex.jmeh.R
import com.albevex.jmeh.base.EngineFragment
import com.albevex.jmeh.databinding.FragmentClassBinding
import com.albevex.jmeh.homepage.TabViewPagerAdapter

class ClassFragment : EngineFragment<FragmentClassBinding>(R.layout.fragment_class) {

    private lateinit var tabViewPagerAdapter: TabViewPagerAdapter

    override fun initView() {
        initTabLayoutAndViewPager()
    }

    override fun initData() {

    }

    private fun initTabLayoutAndViewPager() {
        // 1. 创建适配器并绑定到ViewPager2
        tabViewPagerAdapter = TabViewPagerAdapter(requireActivity())
        binding.vpContent.adapter = tabViewPagerAdapter

        // 2. 关联TabLayout和ViewPager2
        TabLayoutMediator(binding.tabLayout, binding.vpContent) { tab, position ->
            // 设置默认标题，自定义布局会读取这里的标题
            tab.text = tabViewPagerAdapter.getTabTitle(position)
        }.attach()

        // 3. 设置自定义Tab布局（使用view_tab_text.xml）
        setupCustomTabs()
    }

    // 设置自定义Tab布局
    private fun setupCustomTabs() {
        val tabLayout = binding.tabLayout
        val inflater = LayoutInflater.from(requireContext())

        // tabCount is non-zero here only because TabLayoutMediator.attach has already created one
        // tab per page; the title read below is the text that the mediator's callback assigned.
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i) ?: continue
            val tabTitle = tab.text?.toString() ?: ""

            // Inflating with the TabLayout as parent but with attachToRoot false lets layout
            // params resolve, while the view is added only through tab.customView.
            val tabView = inflater.inflate(
                R.layout.view_tab_text,
                binding.tabLayout,
                false
            ) as LinearLayout

            val tvTitle = tabView.findViewById<TextView>(R.id.tvTabText)
            val tvLayout = tabView.findViewById<LinearLayout>(R.id.ll_layout)
            tvTitle.text = tabTitle

            // 默认选中第一个Tab
            val isSelected = i == 0
            // The first tab is styled by hand because the listener is registered after this loop
            // and would not fire for the initial selection; this assumes page 0 is the one shown
            // at start.
            applyTabStyle(tvTitle, tvLayout, isSelected)

            tab.customView = tabView
        }

        // 监听Tab选中状态变化
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab without the expected custom view or child ids is left unstyled.
                val customView = tab.customView as? LinearLayout
                val tvTitle = customView?.findViewById<TextView>(R.id.tvTabText)
                val tvLayout = customView?.findViewById<LinearLayout>(R.id.ll_layout)
                tvTitle?.let {
                    if (tvLayout != null) {
                        applyTabStyle(it, tvLayout,true)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView = tab.customView as? LinearLayout
                val tvTitle = customView?.findViewById<TextView>(R.id.tvTabText)
                val tvLayout = customView?.findViewById<LinearLayout>(R.id.ll_layout)
                tvTitle?.let {
                    if (tvLayout != null) {
                        applyTabStyle(it, tvLayout,false)
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // 重复选中Tab时的处理，一般无需操作
            }
        })
    }

    // 应用Tab文字样式
    private fun applyTabStyle(textView: TextView, layout: LinearLayout, isSelected: Boolean) {
        if (isSelected) {
            // 选中样式：白色、加粗
            textView.setTypeface(null, Typeface.BOLD)
            textView.setTextColor(Color.WHITE)
            layout.setBackgroundResource(R.drawable.bg_tab_rmal)

        } else {
            // 未选中样式：浅灰色、正常
            textView.setTypeface(null, Typeface.NORMAL)
            // Both branches set typeface, color and background, so a tab switching back keeps
            // nothing from its previous state.
            textView.setTextColor(Color.parseColor("#6B7280"))
            layout.setBackgroundResource(R.drawable.bg_tab_normal)

        }
    }
}
