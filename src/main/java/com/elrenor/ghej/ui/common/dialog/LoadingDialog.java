/*
 * Shows an animated loading image in a themed dialog. The constructor inflates the layout and
 * binds mLoadingView. It then gives the view a Fresco controller that loads the common_loading
 * drawable and plays its animation automatically. The dialog also registers itself for its own
 * show and dismiss events.
 */
package com.elrenor.ghej.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.ghej.R;

public class LoadingDialog extends Dialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    @BindView(R.id.iv_loading)
    SimpleDraweeView mLoadingView;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_loading, null);
        setContentView(contentView);
        // This binding works because contentView was inflated just before and already holds
        // iv_loading.
        ButterKnife.bind(this, contentView);
        setOnDismissListener(this);
        setOnShowListener(this);
        // The res scheme makes Fresco load an app resource, and the path is the drawable's numeric
        // id as text.
        Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.common_loading)).build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        mLoadingView.setController(controller);
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
