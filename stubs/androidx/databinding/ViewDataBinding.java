package androidx.databinding;

import android.view.View;

/**
 * Stand-in for the data-binding runtime's ViewDataBinding, which is not served: a binding holds
 * the root view of its layout.
 */
public abstract class ViewDataBinding {
  private final View mRoot;

  protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    mRoot = root;
  }

  public View getRoot() {
    return mRoot;
  }
}
