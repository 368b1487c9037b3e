/*
 * Counts retains per object identity, not per equals, so two equal but distinct objects get
 * separate counts, and an entry is removed once its count drops to zero. It uses a plain
 * IdentityHashMap with no locking.
 */
package realm;

import runtime.HashCombiner;

import java.util.IdentityHashMap;

public final class ReferenceCounter {
    public final IdentityHashMap references = new IdentityHashMap();

    public final void retain(Object obj) {
        Integer count = (Integer) this.references.get(obj);
        if (count == null) {
            this.references.put(obj, Integer.valueOf(1));
        } else {
            this.references.put(obj, Integer.valueOf(count.intValue() + 1));
        }
    }

    public final void release(Object obj) {
        Integer count = (Integer) this.references.get(obj);
        if (count == null) {
            // Releasing an object that was never retained, or that is already fully released,
            // throws.
            throw new IllegalStateException(HashCombiner.concat(obj, "Object does not have any references: "));
        } else if (count.intValue() > 1) {
            this.references.put(obj, Integer.valueOf(count.intValue() - 1));
        } else if (count.intValue() == 1) {
            this.references.remove(obj);
        } else {
            throw new IllegalStateException("Invalid reference count: " + count);
        }
    }
}
