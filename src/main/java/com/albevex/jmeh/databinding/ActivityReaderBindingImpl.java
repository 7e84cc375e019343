/*
 * Binding with no view fields of its own; it hands ViewDataBinding the root and 0 observed fields.
 */
package com.albevex.jmeh.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityReaderBindingImpl extends ViewDataBinding {
  public ActivityReaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
