/*
 * Turns layout resource ids and view tags into binding objects for 21 layouts. getDataBinder maps
 * an R.layout id to a private index from 1 to 21 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * requires the root view's tag to equal that layout's "layout/<name>_0" string before building the
 * matching BindingImpl. getLayoutId goes the other way, from such a tag string back to the
 * R.layout id, through InnerLayoutIdLookup, and convertBrIdToString turns the two ids from BR into
 * their names. Every table is static and filled once by a static initializer, so instances hold no
 * state of their own.
 */
package com.albevex.jmeh;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevex.jmeh.databinding.ActivityAboutUsBindingImpl;
import com.albevex.jmeh.databinding.ActivityComicDetailBindingImpl;
import com.albevex.jmeh.databinding.ActivityContactBindingImpl;
import com.albevex.jmeh.databinding.ActivityMainBindingImpl;
import com.albevex.jmeh.databinding.ActivityReaderBindingImpl;
import com.albevex.jmeh.databinding.ActivitySplashAdBindingImpl;
import com.albevex.jmeh.databinding.ActivitySplashBindingImpl;
import com.albevex.jmeh.databinding.ActivityUpgradeBindingImpl;
import com.albevex.jmeh.databinding.ActivityWebviewBindingImpl;
import com.albevex.jmeh.databinding.DialogReaderChaptersBindingImpl;
import com.albevex.jmeh.databinding.FragmentBookshelfBindingImpl;
import com.albevex.jmeh.databinding.FragmentClassBindingImpl;
import com.albevex.jmeh.databinding.FragmentHomepageBindingImpl;
import com.albevex.jmeh.databinding.FragmentMineBindingImpl;
import com.albevex.jmeh.databinding.ItemBookshelfBookBindingImpl;
import com.albevex.jmeh.databinding.ItemHistoryBookBindingImpl;
import com.albevex.jmeh.databinding.ItemLikeRecommendationBindingImpl;
import com.albevex.jmeh.databinding.ItemListClassBindingImpl;
import com.albevex.jmeh.databinding.ItemListVerticalBindingImpl;
import com.albevex.jmeh.databinding.ItemRecommendationBindingImpl;
import com.albevex.jmeh.databinding.LayoutEngineToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All tables are static, so every instance of this mapper behaves the same and shares one set of
 * lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private indices run from 1 to 21 with no gaps. None may be 0, because SparseIntArray.get
   * returns 0 for an absent key and getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYCOMICDETAIL = 2;

  private static final int LAYOUT_ACTIVITYCONTACT = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYREADER = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_ACTIVITYSPLASHAD = 7;

  private static final int LAYOUT_ACTIVITYUPGRADE = 8;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 9;

  private static final int LAYOUT_DIALOGREADERCHAPTERS = 10;

  private static final int LAYOUT_FRAGMENTBOOKSHELF = 11;

  private static final int LAYOUT_FRAGMENTCLASS = 12;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 13;

  private static final int LAYOUT_FRAGMENTMINE = 14;

  private static final int LAYOUT_ITEMBOOKSHELFBOOK = 15;

  private static final int LAYOUT_ITEMHISTORYBOOK = 16;

  private static final int LAYOUT_ITEMLIKERECOMMENDATION = 17;

  private static final int LAYOUT_ITEMLISTCLASS = 18;

  private static final int LAYOUT_ITEMLISTVERTICAL = 19;

  private static final int LAYOUT_ITEMRECOMMENDATION = 20;

  private static final int LAYOUT_LAYOUTENGINETOOLBAR = 21;

  /**
   * Keys are R.layout resource ids and values are the private indices above. The initial capacity
   * of 21 matches the entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each layout needs four matching pieces: an index constant, a put in this block, a case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup. A missing case makes getDataBinder
    // return null, and a missing tag entry makes getLayoutId return 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.albevex.jmeh.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.albevex.jmeh.R.layout.activity_comic_detail, LAYOUT_ACTIVITYCOMICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.albevex.jmeh.R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.albevex.jmeh.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.albevex.jmeh.R.layout.activity_reader, LAYOUT_ACTIVITYREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.albevex.jmeh.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.albevex.jmeh.R.layout.activity_splash_ad, LAYOUT_ACTIVITYSPLASHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.albevex.jmeh.R.layout.activity_upgrade, LAYOUT_ACTIVITYUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.albevex.jmeh.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.albevex.jmeh.R.layout.dialog_reader_chapters, LAYOUT_DIALOGREADERCHAPTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.albevex.jmeh.R.layout.fragment_bookshelf, LAYOUT_FRAGMENTBOOKSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.albevex.jmeh.R.layout.fragment_class, LAYOUT_FRAGMENTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.albevex.jmeh.R.layout.fragment_homepage, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.albevex.jmeh.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.albevex.jmeh.R.layout.item_bookshelf_book, LAYOUT_ITEMBOOKSHELFBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.albevex.jmeh.R.layout.item_history_book, LAYOUT_ITEMHISTORYBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.albevex.jmeh.R.layout.item_like_recommendation, LAYOUT_ITEMLIKERECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.albevex.jmeh.R.layout.item_list_class, LAYOUT_ITEMLISTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.albevex.jmeh.R.layout.item_list_vertical, LAYOUT_ITEMLISTVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.albevex.jmeh.R.layout.item_recommendation, LAYOUT_ITEMRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.albevex.jmeh.R.layout.layout_engine_toolbar, LAYOUT_LAYOUTENGINETOOLBAR);
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.activity_main looks up to
   * index 4, the tag must equal "layout/activity_main_0", and an ActivityMainBindingImpl is
   * returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table comes back as the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids outside the table skip every check and fall through to the null return, so a null view
    // throws NullPointerException only when layoutId is known.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check runs before the switch, so a known layout whose view has no tag fails with
      // RuntimeException rather than IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: the layout name with a "layout/" prefix and a "_0"
      // suffix. Any other tag throws IllegalArgumentException naming the layout and the tag it
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // equals is called on the literal, so a tag that is not a String compares false and
          // reaches the throw instead of failing with a cast error.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMICDETAIL: {
          if ("layout/activity_comic_detail_0".equals(tag)) {
            return new ActivityComicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACT: {
          if ("layout/activity_contact_0".equals(tag)) {
            return new ActivityContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADER: {
          if ("layout/activity_reader_0".equals(tag)) {
            return new ActivityReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHAD: {
          if ("layout/activity_splash_ad_0".equals(tag)) {
            return new ActivitySplashAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPGRADE: {
          if ("layout/activity_upgrade_0".equals(tag)) {
            return new ActivityUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREADERCHAPTERS: {
          if ("layout/dialog_reader_chapters_0".equals(tag)) {
            return new DialogReaderChaptersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reader_chapters is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKSHELF: {
          if ("layout/fragment_bookshelf_0".equals(tag)) {
            return new FragmentBookshelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookshelf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASS: {
          if ("layout/fragment_class_0".equals(tag)) {
            return new FragmentClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if ("layout/fragment_homepage_0".equals(tag)) {
            return new FragmentHomepageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homepage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKSHELFBOOK: {
          if ("layout/item_bookshelf_book_0".equals(tag)) {
            return new ItemBookshelfBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bookshelf_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYBOOK: {
          if ("layout/item_history_book_0".equals(tag)) {
            return new ItemHistoryBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIKERECOMMENDATION: {
          if ("layout/item_like_recommendation_0".equals(tag)) {
            return new ItemLikeRecommendationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_like_recommendation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTCLASS: {
          if ("layout/item_list_class_0".equals(tag)) {
            return new ItemListClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTVERTICAL: {
          if ("layout/item_list_vertical_0".equals(tag)) {
            return new ItemListVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDATION: {
          if ("layout/item_recommendation_0".equals(tag)) {
            return new ItemRecommendationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommendation is invalid. Received: " + tag);
        }
        // This is the last of the 21 cases. An index added to the lookup without a case here
        // reaches return null instead of throwing.
        case  LAYOUT_LAYOUTENGINETOOLBAR: {
          if ("layout/layout_engine_toolbar_0".equals(tag)) {
            return new LayoutEngineToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_engine_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids missing from INTERNAL_LAYOUT_ID_LOOKUP and for any index without a case; the
    // caller gets null, not an exception.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. Only views[0] supplies the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read on an empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag on the first view throws, even though no binding can be produced afterwards.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every known layout id still returns null from this method once
      // its first view has a tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id, the reverse of the tag check above. For example,
   * "layout/fragment_mine_0" gives R.layout.fragment_mine, while "layout/fragment_mine_1" or any
   * unknown text gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. HashMap would accept a null key, but none is stored.
    if (tag == null) {
      return 0;
    }
    // The first access here loads InnerLayoutIdLookup and runs its static initializer, so the
    // 21-entry map is built on the first call.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so the absent case is turned into 0 explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id to its name: 0 gives "_all", 1 gives "m", and any other id gives null from
   * SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Unlike getLayoutId, this result is not defaulted, so callers must handle a null name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding one mapper from the data binding library's
   * baseAdapters package as this mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new library mapper instance is created on each call; nothing here is cached.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so this table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * Keys must stay in step with the constants in BR, which use the same values 0 and 1.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "m");
    }
  }

  /**
   * Nested holder class, loaded on first use by getLayoutId. Its keys are exactly the tag strings
   * that getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each tag here must match the literal in its case above character for character. Otherwise
      // getLayoutId resolves the tag to a layout id whose binding then throws
      // IllegalArgumentException in getDataBinder.
      sKeys.put("layout/activity_about_us_0", com.albevex.jmeh.R.layout.activity_about_us);
      sKeys.put("layout/activity_comic_detail_0", com.albevex.jmeh.R.layout.activity_comic_detail);
      sKeys.put("layout/activity_contact_0", com.albevex.jmeh.R.layout.activity_contact);
      sKeys.put("layout/activity_main_0", com.albevex.jmeh.R.layout.activity_main);
      sKeys.put("layout/activity_reader_0", com.albevex.jmeh.R.layout.activity_reader);
      sKeys.put("layout/activity_splash_0", com.albevex.jmeh.R.layout.activity_splash);
      sKeys.put("layout/activity_splash_ad_0", com.albevex.jmeh.R.layout.activity_splash_ad);
      sKeys.put("layout/activity_upgrade_0", com.albevex.jmeh.R.layout.activity_upgrade);
      sKeys.put("layout/activity_webview_0", com.albevex.jmeh.R.layout.activity_webview);
      sKeys.put("layout/dialog_reader_chapters_0", com.albevex.jmeh.R.layout.dialog_reader_chapters);
      sKeys.put("layout/fragment_bookshelf_0", com.albevex.jmeh.R.layout.fragment_bookshelf);
      sKeys.put("layout/fragment_class_0", com.albevex.jmeh.R.layout.fragment_class);
      sKeys.put("layout/fragment_homepage_0", com.albevex.jmeh.R.layout.fragment_homepage);
      sKeys.put("layout/fragment_mine_0", com.albevex.jmeh.R.layout.fragment_mine);
      sKeys.put("layout/item_bookshelf_book_0", com.albevex.jmeh.R.layout.item_bookshelf_book);
      sKeys.put("layout/item_history_book_0", com.albevex.jmeh.R.layout.item_history_book);
      sKeys.put("layout/item_like_recommendation_0", com.albevex.jmeh.R.layout.item_like_recommendation);
      sKeys.put("layout/item_list_class_0", com.albevex.jmeh.R.layout.item_list_class);
      sKeys.put("layout/item_list_vertical_0", com.albevex.jmeh.R.layout.item_list_vertical);
      sKeys.put("layout/item_recommendation_0", com.albevex.jmeh.R.layout.item_recommendation);
      // Final entry: the map holds one tag per private index, 21 in all.
      sKeys.put("layout/layout_engine_toolbar_0", com.albevex.jmeh.R.layout.layout_engine_toolbar);
    }
  }
}
