package dradanor.creation

import com.pritatec.core.utils.ext.CloseOpenDoubleRange

// A graph bucket's bounds under the OpenEndRange names the creation screen reads: [start, endExclusive).
val CloseOpenDoubleRange.start: Double get() = from

val CloseOpenDoubleRange.endExclusive: Double get() = to
