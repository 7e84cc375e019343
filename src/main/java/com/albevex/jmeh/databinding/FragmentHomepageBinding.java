/*
 * Gives HomepageFragment its banner pager and its grid of recommended books, found by id once in
 * the constructor; the fragment sets the grid's adapter in initView and the banner's in initData.
 */
package com.albevex.jmeh.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.albevex.jmeh.R;

/**
 * Views of fragment_homepage.xml that have ids.
 */
public abstract class FragmentHomepageBinding extends ViewDataBinding {
  public final ViewPager2 vpBanner;

  public final RecyclerView rvLike;

  protected FragmentHomepageBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    vpBanner = root.findViewById(R.id.vp_banner);
    rvLike = root.findViewById(R.id.rv_like);
  }
}
