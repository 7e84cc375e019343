/*
 * Gives ComicDetailActivity the cover image, name, description, favourite toggle and chapter list
 * as final fields, each looked up by id once when the binding is built.
 */
package com.albevex.jmeh.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albevex.jmeh.R;

/**
 * Views of activity_comic_detail.xml that have ids.
 */
public abstract class ActivityComicDetailBinding extends ViewDataBinding {
  public final ImageView ivBookCover;

  public final TextView tvBookName;

  public final TextView tvBookDescription;

  public final TextView tvFavorite;

  public final RecyclerView rvChapters;

  protected ActivityComicDetailBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // findViewById returns null when the root has no view with that id, so a field is null if the
    // layout loses its id.
    ivBookCover = root.findViewById(R.id.iv_book_cover);
    tvBookName = root.findViewById(R.id.tv_book_name);
    tvBookDescription = root.findViewById(R.id.tv_book_description);
    tvFavorite = root.findViewById(R.id.tv_favorite);
    rvChapters = root.findViewById(R.id.rv_chapters);
  }
}
