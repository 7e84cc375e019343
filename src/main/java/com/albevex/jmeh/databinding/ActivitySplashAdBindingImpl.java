/*
 * Concrete splash ad binding with no members of its own; both arguments go on to
 * ActivitySplashAdBinding.
 */
package com.albevex.jmeh.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySplashAdBindingImpl extends ActivitySplashAdBinding {
  public ActivitySplashAdBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
