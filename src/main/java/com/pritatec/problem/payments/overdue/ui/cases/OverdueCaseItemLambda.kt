/*
 * Keeps fixed composable item bodies for a lazy list as properties of one object. Each body is
 * created once, and the same lambda instance is reused on every composition. Items 1 to 4 are
 * identical surface-coloured dividers with 16.dp padding, and items 0 and 5 use the primary
 * colour.
 */
package com.pritatec.problem.payments.overdue.ui.cases

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.HorizontalDivider
import content.OfferListContent
import app.ui.theme.ThemeColorRoles as ThemeColors
import widgets.StrategyOverviewProfitSwitchItemBinding

/**
 * Each lambda has LazyItemScope as its receiver, so it can run only as item content inside a lazy
 * list.
 */
object OverdueCaseItemLambda {

    val ITEM_CONTENT_0: @Composable LazyItemScope.() -> Unit = {
        OfferListContent.Content(
            androidx.compose.foundation.layout.d_2.d(
                Modifier.background(color = ThemeColors.getPrimaryColor()),
                24.dp
            )
        )
    }

    val ITEM_CONTENT_1: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            bgColor = ThemeColors.getSurfaceColor(),
            textPadding = 16.dp
        )
    }

    val ITEM_CONTENT_2: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            bgColor = ThemeColors.getSurfaceColor(),
            textPadding = 16.dp
        )
    }

    val ITEM_CONTENT_3: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            bgColor = ThemeColors.getSurfaceColor(),
            textPadding = 16.dp
        )
    }

    val ITEM_CONTENT_4: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            bgColor = ThemeColors.getSurfaceColor(),
            textPadding = 16.dp
        )
    }

    /**
     * Here the padding is a plain Int, 24, rather than a dp value, and the modifier is left null.
     */
    val ITEM_CONTENT_5: @Composable LazyItemScope.() -> Unit = {
        StrategyOverviewProfitSwitchItemBinding.Content(
            modifier = null,
            horizontalPadding = 24,
            backgroundColor = ThemeColors.getPrimaryColor()
        )
    }

}
