/*
 * Connects a MainTestActivity to its layout. The constructor fills mImageView and attaches a click
 * listener to each of six buttons, and each listener calls the matching handler. Each button is
 * kept in a field. unbind reverses this: it clears the image field, removes every listener and
 * drops the target, so the activity and its views are no longer held here.
 */
package com.elrenor.ghej.ui.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.ghej.R;

public class MainTestActivity_ViewBinding<T extends MainTestActivity> implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    protected T target;

    /**
     * This field and the next five view fields hold the buttons that got listeners, so unbind can
     * clear those listeners.
     */
    private View view2131689854;

    private View view2131689855;

    private View view2131689858;

    private View view2131689859;

    private View view2131689860;

    private View view2131689856;

    public MainTestActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the given description if the id is missing or the view
        // is not a SimpleDraweeView.
        target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_fresco, "field 'mImageView'", SimpleDraweeView.class);
        view = finder.findRequiredView(source, R.id.bt_locate, "method 'onLocate'");
        view2131689854 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap does not call onLocate twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLocate();
            }
        });
        view = finder.findRequiredView(source, R.id.bt_net, "method 'onNet'");
        view2131689855 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNet();
            }
        });
        view = finder.findRequiredView(source, R.id.bt_enter_h5, "method 'onEnterH5'");
        view2131689858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEnterH5();
            }
        });
        view = finder.findRequiredView(source, R.id.bt_js_bridge, "method 'onJsBridge'");
        view2131689859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJsBridge();
            }
        });
        view = finder.findRequiredView(source, R.id.bt_event_bus, "method 'eventBus'");
        view2131689860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.eventBus();
            }
        });
        // bt_list is wired last; the lookup order only decides which missing view is reported
        // first.
        view = finder.findRequiredView(source, R.id.bt_list, "method 'onToList'");
        view2131689856 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToList();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mImageView = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer keep the activity reachable.
        view2131689854.setOnClickListener(null);
        view2131689854 = null;
        view2131689855.setOnClickListener(null);
        view2131689855 = null;
        view2131689858.setOnClickListener(null);
        view2131689858 = null;
        view2131689859.setOnClickListener(null);
        view2131689859 = null;
        view2131689860.setOnClickListener(null);
        view2131689860 = null;
        view2131689856.setOnClickListener(null);
        view2131689856 = null;

        this.target = null;
    }
}
