/*
 * Wires StationMasterEmailActivity to its layout. The constructor looks up three text inputs and
 * the submit button, stores the inputs on the target and routes button clicks to onViewClicked.
 * unbind reverses all of this and may run only once.
 */
package com.elrenor.ghej.ui.activity.home;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;

public class StationMasterEmailActivity_ViewBinding<T extends StationMasterEmailActivity>
    implements Unbinder {
  protected T target;

  /**
   * Keeps the submit button so unbind can remove its click listener; the activity itself holds no
   * reference to it.
   */
  private View view2131689833;

  public StationMasterEmailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etContact = finder.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etInput = finder.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // The button is required but never stored on the activity, so only its listener is attached.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131689833 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a second call fails here instead of touching
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.etContact = null;
    target.etInput = null;

    // Detaching the listener drops the anonymous class's captured reference to the target.
    view2131689833.setOnClickListener(null);
    view2131689833 = null;

    this.target = null;
  }
}
