/*
 * Extends BuyStatus with separate key-down and key-up callbacks, each taking an Android KeyEvent
 * and returning a boolean.
 */
package app.keyevent;

import android.view.KeyEvent;

import node.BuyStatus;

public interface KeyEventHandler extends BuyStatus {
    boolean onKeyDown(KeyEvent event);

    boolean onKeyUp(KeyEvent event);
}
