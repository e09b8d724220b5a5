/*
 * Keeps one fragment per main tab in a single container and switches between them with one
 * transaction per switch. The selected fragment is shown and every other added fragment is hidden.
 * The constructor first reclaims fragments the FragmentManager already holds under each tab's
 * numeric tag, then switches to the initial tab. getFragment creates a tab's fragment the first
 * time it is selected. mCurrentTab records the last switch for getCurrentTab and
 * getCurrentFragment.
 */
package com.elrenor.ghej.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.elrenor.ghej.common.constants.GlobalConstant;
import java.util.HashMap;
import java.util.Map;

/**
 * The controller of index fragments
 * <ul>
 * <li> home </li>
 * <li> info </li>
 * <li> category </li>
 * <li> person </li>
 * </ul>
 *
 */

public class FragmentTabController {

    private FragmentActivity mActivity;

    /**
     * The container id that new tab fragments are added into.
     */
    private int mFragmentContentId;

    /**
     * Maps a tab value to its fragment; it holds only tabs restored or selected so far.
     */
    private Map<Integer, Fragment> mFragments = new HashMap<Integer, Fragment>();

    /**
     * Overwritten by the constructor before it is ever read.
     */
    private int mCurrentTab = GlobalConstant.MainTabConstant.TAB_HOME;

    public FragmentTabController(FragmentActivity activity, int fragmentContentId, int currentTab) {
        mActivity = activity;
        mFragmentContentId = fragmentContentId;
        mCurrentTab = currentTab;

        // Fragments the manager already holds under tags 0 to 3 are reused, so switchFragment
        // does not add a second copy on top of a restored one.
        Fragment fragment = mActivity.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(GlobalConstant.MainTabConstant.TAB_HOME));
        if (fragment != null) {
            mFragments.put(GlobalConstant.MainTabConstant.TAB_HOME, fragment);
        }
        fragment = mActivity.getSupportFragmentManager().findFragmentByTag(String.valueOf(GlobalConstant.MainTabConstant.TAB_INFO));
        if (fragment != null) {
            mFragments.put(GlobalConstant.MainTabConstant.TAB_INFO, fragment);
        }
        fragment = mActivity.getSupportFragmentManager().findFragmentByTag(String.valueOf(GlobalConstant.MainTabConstant.TAB_CATEGORY));
        if (fragment != null) {
            mFragments.put(GlobalConstant.MainTabConstant.TAB_CATEGORY, fragment);
        }

        fragment = mActivity.getSupportFragmentManager().findFragmentByTag(String.valueOf(GlobalConstant.MainTabConstant.TAB_USER));
        if (fragment != null) {
            mFragments.put(GlobalConstant.MainTabConstant.TAB_USER, fragment);
        }

        // Calling this here ensures the map holds the initial tab's fragment, so
        // getCurrentFragment does not return null after construction.
        switchFragment(mCurrentTab);
    }


    /**
     * Every other fragment in the map that is added gets onStop and is hidden in the same
     * transaction. Always returns true.
     */
    public boolean switchFragment(int index) {
        getFragment(index);

        FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();

        for (Map.Entry<Integer, Fragment> entry : mFragments.entrySet()) {
            Fragment fragment = entry.getValue();
            // The Integer key is unboxed for the comparison with index.
            if (entry.getKey() == index) {
                if (fragment.isAdded()) {
                    // A fragment that is already added is shown again, with onStart called
                    // directly, plus onSwitch when it is a BaseFragment.
                    fragment.onStart();
                    ft.show(fragment);
                    if (fragment instanceof BaseFragment) {
                        ((BaseFragment) fragment).onSwitch();
                    }
                } else {
                    // The tag is the tab value as a string, which is exactly what the
                    // constructor's findFragmentByTag looks up after the activity is recreated.
                    ft.add(mFragmentContentId, fragment, String.valueOf(index));
                }
            } else {
                if (fragment.isAdded()) {
                    fragment.onStop();
                    ft.hide(fragment);
                }
            }
        }

        // Lets the switch commit even after state has been saved; such a change may be lost if the
        // activity is restored.
        ft.commitAllowingStateLoss();
        // Updated only after the commit is queued.
        mCurrentTab = index;

        return true;
    }

    /**
     * Any tab value other than info, category or user gets a HomeFragment. That fragment is cached
     * under the value passed in, so a later call with the same value reuses it.
     */
    private Fragment getFragment(int tab) {
        if (mFragments.get(tab) == null) {
            Fragment fragment = null;
            switch (tab) {
                case GlobalConstant.MainTabConstant.TAB_INFO:
                    fragment = new InfoFragment();
                    break;
                case GlobalConstant.MainTabConstant.TAB_CATEGORY:
                    fragment = new CategoryFragment();
                    break;
                case GlobalConstant.MainTabConstant.TAB_USER:
                    fragment = new PersonFragment();
                    break;
                default:
                    fragment = new HomeFragment();
                    break;
            }
            mFragments.put(tab, fragment);
        }
        return mFragments.get(tab);
    }

    /**
     * Returns the fragment stored under the last tab passed to switchFragment.
     */
    public Fragment getCurrentFragment() {
        return mFragments.get(mCurrentTab);
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }
}
