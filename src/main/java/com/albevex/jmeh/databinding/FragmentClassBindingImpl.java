/*
 * Concrete category-screen binding that adds nothing, passing both arguments to
 * FragmentClassBinding.
 */
package com.albevex.jmeh.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentClassBindingImpl extends FragmentClassBinding {
  public FragmentClassBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
