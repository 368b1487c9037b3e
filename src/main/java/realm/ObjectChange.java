/*
 * Value class pairing a K_2 object with the Action delivered alongside it, compared on both
 * fields.
 */
package realm;

import app.changes.Action;

import io.realm.K_2;

public final class ObjectChange {
    public final Action changeset;
    public final K_2 realmObject;

    /**
     * realmObject must be non-null, because equals and hashCode call it directly; changeset may be
     * null.
     */
    public ObjectChange(K_2 realmObject, Action changeset) {
        this.realmObject = realmObject;
        this.changeset = changeset;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ObjectChange other = (ObjectChange) o;

        if (!this.realmObject.equals(other.realmObject)) {
            return false;
        }

        // A null changeset equals only another null changeset.
        if (this.changeset != null) {
            return this.changeset.equals(other.changeset);
        }
        return other.changeset == null;
    }

    @Override
    public final int hashCode() {
        // For example, an object hash of 2 and a null changeset give 2*31+0 = 62, so equal pairs
        // always share a hash.
        return (this.realmObject.hashCode() * 31) + (this.changeset != null ? this.changeset.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ObjectChange{object=" + this.realmObject + ", changeset=" + this.changeset + '}';
    }
}
