/*
 * Finds the locate label and the history and hot grids in the header's layout and stores them in
 * its fields, failing if an id is missing or has the wrong type. unbind nulls those fields and the
 * stored target, and throws if it is called again.
 */
package com.elrenor.ghej.ui.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;
import com.elrenor.ghej.ui.common.view.CustomGridView;

public class ChooseCityHeaderView_ViewBinding<T extends ChooseCityHeaderView> implements Unbinder {
    protected T target;

    public ChooseCityHeaderView_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mLocateView = finder.findRequiredViewAsType(source, R.id.tv_locate, "field 'mLocateView'", TextView.class);
        target.mHistoryGridView = finder.findRequiredViewAsType(source, R.id.gv_history, "field 'mHistoryGridView'", CustomGridView.class);
        target.mHotGridView = finder.findRequiredViewAsType(source, R.id.gv_hot, "field 'mHotGridView'", CustomGridView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mLocateView = null;
        target.mHistoryGridView = null;
        target.mHotGridView = null;

        this.target = null;
    }
}
