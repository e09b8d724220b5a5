/*
 * Builds an ActivityDetailView_ViewBinding that fills the view's three bound fields; the returned
 * Unbinder clears them again.
 */
package com.elrenor.ghej.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityDetailView_ViewBinder implements ViewBinder<ActivityDetailView> {
    @Override
    public Unbinder bind(Finder finder, ActivityDetailView target, Object source) {
        return new ActivityDetailView_ViewBinding<ActivityDetailView>(target, finder, source);
    }
}
