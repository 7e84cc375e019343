/*
 * Gives the category screen a TabLayout and a pager, found by id once in the constructor. Unlike
 * the main screen's ViewPager, this pager is a ViewPager2, which takes a RecyclerView-style
 * adapter such as a FragmentStateAdapter.
 */
package com.albevex.jmeh.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.albevex.jmeh.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of fragment_class.xml that have ids.
 */
public abstract class FragmentClassBinding extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final ViewPager2 vpContent;

  protected FragmentClassBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    tabLayout = root.findViewById(R.id.tab_layout);
    vpContent = root.findViewById(R.id.vp_content);
  }
}
