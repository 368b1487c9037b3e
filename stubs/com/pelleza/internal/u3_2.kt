// Stand-in for the bank-link SDK (renamed package com.pelleza; not served here): the concrete pane host component.
package com.pelleza.internal

interface u3_2 : gc_2
