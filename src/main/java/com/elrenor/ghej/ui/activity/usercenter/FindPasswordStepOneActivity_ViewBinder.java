/*
 * Butter Knife entry point for FindPasswordStepOneActivity. bind builds a
 * FindPasswordStepOneActivity_ViewBinding from the target and source and returns it as the
 * Unbinder.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindPasswordStepOneActivity_ViewBinder implements ViewBinder<FindPasswordStepOneActivity> {
  @Override public Unbinder bind(Finder finder, FindPasswordStepOneActivity target, Object source) {
    return new FindPasswordStepOneActivity_ViewBinding<>(target, finder, source);
  }
}
