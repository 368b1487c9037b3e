/*
 * Base for named jobs. timestamp starts at -1 and owner starts null, and subclasses supply
 * computeDelay.
 */
package scheduling.job

abstract class ScheduledJob (val name: String,val flag: Boolean ) {

    var timestamp: Long = -1

    var owner: JobOwner? = null

    abstract fun computeDelay():  Long

    override fun toString(): String {
        return name
    }
}
