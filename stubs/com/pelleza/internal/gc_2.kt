// Stand-in for the bank-link SDK (renamed package com.pelleza; not served here): the pane host component its workflow view models are built from; the stand-in session has no panes.
package com.pelleza.internal

interface gc_2
