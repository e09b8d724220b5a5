/*
 * Creates the binding object for a FileSaveActivity and returns it as the Unbinder that later
 * clears the bound view field.
 */
package com.elrenor.ghej.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FileSaveActivity_ViewBinder implements ViewBinder<FileSaveActivity> {
  @Override
  public Unbinder bind(Finder finder, FileSaveActivity target, Object source) {
    return new FileSaveActivity_ViewBinding<>(target, finder, source);
  }
}
