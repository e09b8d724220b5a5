/*
 * Butter Knife entry point for FindPasswordStepTwoActivity. bind builds a
 * FindPasswordStepTwoActivity_ViewBinding from the target and source and returns it as the
 * Unbinder.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindPasswordStepTwoActivity_ViewBinder implements ViewBinder<FindPasswordStepTwoActivity> {
  @Override public Unbinder bind(Finder finder, FindPasswordStepTwoActivity target, Object source) {
    return new FindPasswordStepTwoActivity_ViewBinding<>(target, finder, source);
  }
}
