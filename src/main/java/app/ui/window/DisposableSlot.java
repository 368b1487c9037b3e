/*
 * Implements H_2 with an int fixed at construction. dispose only reads that value and changes no
 * state.
 */
package app.ui.window;

import W.H_2;

public final class DisposableSlot implements H_2 {
    public final int value;
    
    public DisposableSlot(int value) {
        super();
        this.value = value;
    }
    
    private final void reset() {
    }
    
    private final void release() {
    }
    
    @Override
    public final void dispose() {
        int value = this.value;
    }
}
