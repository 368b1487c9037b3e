/*
 * Returns the NavHostFragment already registered under a tag, or builds a new one. A new one gets
 * an optional graph id and start-destination arguments, is added to a fixed container and is
 * committed at once.
 */
package com.pritatec.core.utils.ext;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.pritatec.core.R;

public abstract class NavHostFragmentHelper {

    public static final NavHostFragment findOrCreateNavHostFragment(FragmentManager fm, String fragmentTag, int graphResId, Bundle startDestinationArgs) {
        NavHostFragment navHostFragment = (NavHostFragment) fm.findFragmentByTag(fragmentTag);
        // Reusing the tagged fragment keeps a second host from being added under the same tag.
        if (navHostFragment != null) return navHostFragment;

        Bundle args = null;
        // A graph id of 0 adds no graph argument, and the bundle stays null unless
        // start-destination arguments are given.
        if (graphResId != 0) {
            args = new Bundle();
            // These key strings must match the ones NavHostFragment reads from its arguments.
            args.putInt("android-support-nav:fragment:graphId", graphResId);
        }

        if (startDestinationArgs != null) {
            args = (args == null) ? new Bundle() : args;
            args.putBundle("android-support-nav:fragment:startDestinationArgs", startDestinationArgs);
        }

        navHostFragment = new NavHostFragment();
        if (args != null) {
            navHostFragment.setArguments(args);
        }

        FragmentTransaction transaction = fm.beginTransaction();
        // The container is always R.id.splashNavHostFragment, whatever the caller's layout.
        transaction.add(R.id.splashNavHostFragment, navHostFragment, fragmentTag);
        // commitNow runs the add synchronously, so the returned fragment is already attached and a
        // later findFragmentByTag finds it.
        transaction.commitNow();
        return navHostFragment;
    }
}
