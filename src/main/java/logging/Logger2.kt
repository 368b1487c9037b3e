package logging

/** The same log facade as [Logger], under the name that the other half of the callers import. */
object Logger2 : LogWriter() {
    @JvmField val instance: Logger2 = this
    @JvmField val logger: Logger2 = this
    @JvmField val log: Logger2 = this
    @JvmField val Log: Logger2 = this
}
