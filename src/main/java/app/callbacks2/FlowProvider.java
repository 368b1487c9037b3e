package app.callbacks2;

import Fg.r_2;

public interface FlowProvider {
    /**
     * The $callbacks2_release suffix is Kotlin's name for an internal member, and Java callers
     * must use it verbatim.
     */
    r_2 getFlow$callbacks2_release();
}
