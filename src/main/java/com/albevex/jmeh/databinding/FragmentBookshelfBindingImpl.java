/*
 * Concrete bookshelf binding that adds nothing; both arguments go on to FragmentBookshelfBinding.
 */
package com.albevex.jmeh.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentBookshelfBindingImpl extends FragmentBookshelfBinding {
  public FragmentBookshelfBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
