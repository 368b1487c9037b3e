/*
 * Pairs a work spec id and generation with its assigned system id.
 */
package app.dispatch4

data class SystemIdInfo(
    @JvmField val workSpecId: String,
    @JvmField val generation: Int,
    @JvmField val systemId: Int
)
