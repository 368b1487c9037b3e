// Stand-in for the bank-link SDK (renamed package com.pelleza; not served here): a workflow pane's view model.
package com.pelleza.internal

import androidx.lifecycle.ViewModel

abstract class il : ViewModel()
