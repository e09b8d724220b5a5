/*
 * Minimal fragment whose only role is supplying the fragment_shop layout to BaseFragment.
 */
package com.elrenor.ghej.ui.fragment;

import com.elrenor.ghej.R;

public class ShopFragment extends BaseFragment {

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_shop;
    }
}
