/*
 * Gives MainActivity the main pager and its tab strip, both found by id once in the constructor;
 * MainActivity sets the pager's adapter and then links the tabs to it.
 */
package com.albevex.jmeh.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.albevex.jmeh.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of activity_main.xml that have ids.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  public final ViewPager vpMain;

  public final TabLayout tabMain;

  protected ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    vpMain = root.findViewById(R.id.vp_main);
    tabMain = root.findViewById(R.id.tab_main);
  }
}
