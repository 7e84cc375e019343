/*
 * Concrete homepage binding with no members of its own; both arguments go on to
 * FragmentHomepageBinding.
 */
package com.albevex.jmeh.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentHomepageBindingImpl extends FragmentHomepageBinding {
  public FragmentHomepageBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
