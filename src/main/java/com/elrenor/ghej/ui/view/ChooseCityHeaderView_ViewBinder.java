/*
 * Creates a ChooseCityHeaderView_ViewBinding that fills the header's label and two grid fields;
 * the returned Unbinder clears them.
 */
package com.elrenor.ghej.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseCityHeaderView_ViewBinder implements ViewBinder<ChooseCityHeaderView> {
    @Override
    public Unbinder bind(Finder finder, ChooseCityHeaderView target, Object source) {
        return new ChooseCityHeaderView_ViewBinding<ChooseCityHeaderView>(target, finder, source);
    }
}
