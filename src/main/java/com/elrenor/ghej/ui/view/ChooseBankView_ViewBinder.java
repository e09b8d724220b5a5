/*
 * Creates a ChooseBankView_ViewBinding that binds the card list and close icon of a
 * ChooseBankView; its Unbinder undoes the binding.
 */
package com.elrenor.ghej.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseBankView_ViewBinder implements ViewBinder<ChooseBankView> {
    @Override
    public Unbinder bind(Finder finder, ChooseBankView target, Object source) {
        return new ChooseBankView_ViewBinding<ChooseBankView>(target, finder, source);
    }
}
