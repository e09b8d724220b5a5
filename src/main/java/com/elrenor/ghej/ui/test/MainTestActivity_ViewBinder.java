/*
 * Creates a MainTestActivity_ViewBinding for the given activity, which looks up its views and
 * click handlers; the returned Unbinder undoes that.
 */
package com.elrenor.ghej.ui.test;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainTestActivity_ViewBinder implements ViewBinder<MainTestActivity> {
    @Override
    public Unbinder bind(Finder finder, MainTestActivity target, Object source) {
        return new MainTestActivity_ViewBinding<MainTestActivity>(target, finder, source);
    }
}
