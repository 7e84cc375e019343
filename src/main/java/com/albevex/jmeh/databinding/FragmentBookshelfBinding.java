/*
 * Holds the bookshelf screen's views: the history and favourites lists, the empty-state layout for
 * each, the edit and sort texts and a container for a feed ad, each looked up by id once in the
 * constructor.
 */
package com.albevex.jmeh.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albevex.jmeh.R;

/**
 * Views of fragment_bookshelf.xml that have ids.
 */
public abstract class FragmentBookshelfBinding extends ViewDataBinding {
  public final RecyclerView rvHistoryList;

  public final RecyclerView rvBookshelfList;

  public final TextView tvEdit;

  public final TextView tvSort;

  public final FrameLayout feedContainer;

  public final LinearLayout llHistoryEmpty;

  public final LinearLayout llBookshelfEmpty;

  protected FragmentBookshelfBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // BookShelfFragmentTest checks the visibility of each list and its empty layout through these
    // fields, and the texts and child count of feedContainer.
    rvHistoryList = root.findViewById(R.id.rv_history_list);
    rvBookshelfList = root.findViewById(R.id.rv_bookshelf_list);
    tvEdit = root.findViewById(R.id.tv_edit);
    tvSort = root.findViewById(R.id.tv_sort);
    feedContainer = root.findViewById(R.id.feed_container);
    llHistoryEmpty = root.findViewById(R.id.ll_history_empty);
    llBookshelfEmpty = root.findViewById(R.id.ll_bookshelf_empty);
  }
}
