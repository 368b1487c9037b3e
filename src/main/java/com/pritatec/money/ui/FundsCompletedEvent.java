/*
 * Stateless singleton posted inside a ContentState when a verification step reports completed.
 */
package com.pritatec.money.ui;

import content.AccountRemovalContent;

public final class FundsCompletedEvent extends AccountRemovalContent {

    public static final FundsCompletedEvent INSTANCE = new FundsCompletedEvent();
}
