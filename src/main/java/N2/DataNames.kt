package N2

import androidx.work.Data

/** Data's key-value map under its shortened name. */
val Data.a: Map<String, Any?> get() = keyValueMap
