/*
 * A view state that always reports loading and is identified by an int id. Two instances are equal
 * exactly when their ids match, and the hash comes from the same id, so equal states also hash
 * alike in sets and maps.
 */
package app.ui.state;

import loading.Loadable;

import W.a_2;

public final class LoadingState extends ViewState implements Loadable {
    public final int id;

    /**
     * A constant true: a LoadingState never reports that loading has finished.
     */
    public final boolean isLoading() {
        return true;
    }

    public final int getId() {
        return this.id;
    }

    public LoadingState(int id) {
        this.id = id;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LoadingState) && this.id == ((LoadingState) obj).id;
    }

    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    public final String toString() {
        return a_2.p(new StringBuilder("Loading(id="), this.id, ")");
    }
}
