package Cf

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/**
 * kotlinx.coroutines' BufferedChannel under its R8 name: a channel of the given capacity (the callers resolve the
 * special capacities first), handing every call on to the library's Channel.
 */
open class e_2(capacity: Int, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND) :
    Channel<Any?> by Channel(capacity, onBufferOverflow)
