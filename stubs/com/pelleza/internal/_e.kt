// Stand-in for the bank-link SDK (renamed package com.pelleza; not served here): builds a workflow pane's view model from the pane host component.
package com.pelleza.internal

interface _e : (gc_2) -> il
