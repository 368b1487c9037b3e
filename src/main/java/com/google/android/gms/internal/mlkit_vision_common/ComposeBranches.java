package com.google.android.gms.internal.mlkit_vision_common;

import androidx.compose.runtime.Composer;

import kotlin.NoWhenBranchMatchedException;

/** a_2's outlined "no when branch matched" sequence under the readable name its Kotlin callers use. */
public final class ComposeBranches {
    private ComposeBranches() {
    }

    /** Opens and closes an empty group under key, then gives the exception the caller throws. */
    public static NoWhenBranchMatchedException unmatchedBranch(int key, Composer composer, boolean unused) {
        return a_2.t(key, composer, unused);
    }
}
