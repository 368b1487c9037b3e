package Cf

import kotlinx.coroutines.channels.BufferOverflow

/** kotlinx.coroutines' ConflatedBufferedChannel under its R8 name: a channel that drops by [onBufferOverflow] when full. */
class n_2(capacity: Int, onBufferOverflow: BufferOverflow) : e_2(capacity, onBufferOverflow)
