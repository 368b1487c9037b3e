/*
 * Forwards values and completion signals to a ValidateCallbackAdapter as EmptyEvent objects.
 * accept wraps each non-null value in a new event, while run sends the shared EmptyEvent.EMPTY.
 */
package concurrent.tasks;

import events.EmptyEvent;

import com.pritatec.sms.ui.validate.ValidateCallbackAdapter;

import reactive.RunAction;
import reactive.ValueConsumer;

public final class ForwardingObserver implements RunAction, ValueConsumer {
    public final ValidateCallbackAdapter delegate;

    public ForwardingObserver(ValidateCallbackAdapter validateCallbackAdapter) {
        this.delegate = validateCallbackAdapter;
    }

    @Override // reactive.ValueConsumer
    public void accept(Object obj) {
        // A null value throws NullPointerException with the message "value is null" before the
        // delegate is ever called.
        Preconditions.requireNonNull(obj, "value is null");
        this.delegate.accept(new EmptyEvent(obj));
    }

    @Override // reactive.RunAction
    public void run() {
        this.delegate.accept(EmptyEvent.EMPTY);
    }
}
