/*
 * Binding without view fields; the constructor passes the root and 0 observed fields to
 * ViewDataBinding.
 */
package com.albevex.jmeh.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityContactBindingImpl extends ViewDataBinding {
  public ActivityContactBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
