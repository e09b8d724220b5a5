/*
 * Binds the edit box, history label, clear button and history list of a SearchActivity from the
 * source. It makes the clear button call onClearHistoryClick through a debouncing listener. unbind
 * nulls those fields, removes the listener and clears the target; a second call throws.
 */
package com.elrenor.ghej.ui.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;
import com.elrenor.ghej.ui.common.view.CustomListView;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View clearHistoryView;

  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mEditText = finder.findRequiredViewAsType(source, R.id.et_search, "field 'mEditText'", EditText.class);
    target.mHistoryHintView = finder.findRequiredViewAsType(source, R.id.tv_search_history, "field 'mHistoryHintView'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_clear_search_history, "field 'mClearHistoryView' and method 'onClearHistoryClick'");
    target.mClearHistoryView = finder.castView(view, R.id.tv_clear_search_history, "field 'mClearHistoryView'", TextView.class);
    // Kept privately so unbind can remove the listener, which holds a reference to the activity.
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearHistoryClick();
      }
    });
    target.mListView = finder.findRequiredViewAsType(source, R.id.lv_search_history, "field 'mListView'", CustomListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditText = null;
    target.mHistoryHintView = null;
    target.mClearHistoryView = null;
    target.mListView = null;

    // Detaching the listener makes the view let go of the activity.
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;

    this.target = null;
  }
}
