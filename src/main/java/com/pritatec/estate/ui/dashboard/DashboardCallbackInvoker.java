/*
 * Wraps one of two dashboard button clicks as a no-argument Kotlin function: the constructor
 * captures a selector, the click handlers and the content, and invoke() forwards arguments taken
 * from the content to the chosen handler, then returns Unit.
 */
package com.pritatec.estate.ui.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DashboardCallbackInvoker implements Function0 {
    // 0 invokes the total return click, any other value the invest click.
    public final int callbackId;
    public final DashboardClicks clicks;
    public final DashboardContent content;

    public DashboardCallbackInvoker(int i, DashboardClicks dashboardClicks, DashboardContent dashboardContent) {
        this.callbackId = i;
        this.clicks = dashboardClicks;
        this.content = dashboardContent;
    }

    @Override
    public final Object invoke() {
        int i = this.callbackId;
        DashboardClicks dashboardClicks = this.clicks;
        DashboardContent dashboardContent = this.content;
        switch (i) {
            case 0:
                // The args are fetched from the content on each invoke rather than captured at
                // construction.
                dashboardClicks.getOnTotalReturnButtonClick().invoke(dashboardContent.getProfitBreakdownArgs());
                return Unit.INSTANCE;
            default:
                dashboardClicks.getOnInvestButtonClick().invoke(dashboardContent.getInvestArgs());
                return Unit.INSTANCE;
        }
    }
}
