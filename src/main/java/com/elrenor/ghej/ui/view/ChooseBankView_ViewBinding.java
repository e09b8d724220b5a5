/*
 * Fills mListView and hooks the close icon to onCloseClick through a debounced click listener,
 * keeping the icon in a field. unbind clears the list field, removes that listener and drops the
 * target; calling it twice throws.
 */
package com.elrenor.ghej.ui.view;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;

public class ChooseBankView_ViewBinding<T extends ChooseBankView> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the close icon's listener.
     */
    private View view2131690084;

    public ChooseBankView_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.mListView = finder.findRequiredViewAsType(source, R.id.lv_bank_card, "field 'mListView'", ListView.class);
        view = finder.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
        view2131690084 = view;
        // Debouncing keeps a rapid double tap from calling onCloseClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mListView = null;

        view2131690084.setOnClickListener(null);
        view2131690084 = null;

        this.target = null;
    }
}
