/*
 * Concrete comic detail binding with no members of its own; both arguments go straight to
 * ActivityComicDetailBinding.
 */
package com.albevex.jmeh.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityComicDetailBindingImpl extends ActivityComicDetailBinding {
  public ActivityComicDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
