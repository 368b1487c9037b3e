/*
 * Exposes one RxJava PublishSubject, through getState, for state events.
 */
package app.dialog.model;

import io.reactivex.rxjava3.subjects.PublishSubject;

public interface FlowProvider {
    PublishSubject getState();
}
