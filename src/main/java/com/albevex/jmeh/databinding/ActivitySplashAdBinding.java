/*
 * Holds two radio buttons and two linear layouts of the splash ad layout, each found by id once in
 * the constructor and null if the root lacks that id. The fields are final, so they point at this
 * one root's views for the binding's whole life.
 */
package com.albevex.jmeh.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevex.jmeh.R;

/**
 * Views of activity_splash_ad.xml that have ids.
 */
public abstract class ActivitySplashAdBinding extends ViewDataBinding {
  public final RadioButton rbEh;

  public final RadioButton rbEx;

  public final LinearLayout llLayout1;

  public final LinearLayout llLayout2;

  protected ActivitySplashAdBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    rbEh = root.findViewById(R.id.rb_eh);
    rbEx = root.findViewById(R.id.rb_ex);
    llLayout1 = root.findViewById(R.id.ll_layout1);
    llLayout2 = root.findViewById(R.id.ll_layout2);
  }
}
