/*
 * Holds one composable lambda, built once when the class loads, that draws BondsDashboardItem for
 * a lazy-list item, passing scope, composer and change flags straight through.
 */
package com.pritatec.bonds.ui.dashboard;

public abstract class DashboardComposableSingletons {
    public static final e0.p_2 contentLambda;

    static {
        contentLambda = new e0.p_2(false, 485311511, (kotlin.jvm.functions.Function3<androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>)
                (scope, composer, changed) -> { BondsDashboardItemKt.BondsDashboardItem(scope, composer, changed); return kotlin.Unit.INSTANCE; });
    }
}
