/*
 * Fills the two list fields and the divider field of an ActivityDetailView from its children, and
 * unbind sets them back to null. No click listeners are attached here, so unbind only clears the
 * fields and the stored target.
 */
package com.elrenor.ghej.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;
import com.elrenor.ghej.ui.common.view.CustomListView;

public class ActivityDetailView_ViewBinding<T extends ActivityDetailView> implements Unbinder {
    protected T target;

    public ActivityDetailView_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mActivityCategoryListView = finder.findRequiredViewAsType(source, R.id.vglv_activity_category, "field 'mActivityCategoryListView'", CustomListView.class);
        // The divider is kept as a plain View, so no type check is made for it.
        target.mExtraDividerView = finder.findRequiredView(source, R.id.v_divider_extra, "field 'mExtraDividerView'");
        target.mExtraListView = finder.findRequiredViewAsType(source, R.id.vglv_activity_extra, "field 'mExtraListView'", CustomListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mActivityCategoryListView = null;
        target.mExtraDividerView = null;
        target.mExtraListView = null;

        this.target = null;
    }
}
