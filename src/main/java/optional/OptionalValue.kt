package optional

/**
 * A value that may be absent, as a subject can carry it (Rx subjects take no null): [SomeOptional]
 * holds a value and [NoneOptional] stands for none.
 */
sealed class OptionalValue<out T>

class SomeOptional<out T>(val value: T) : OptionalValue<T>()

class NoneOptional private constructor() : OptionalValue<Nothing>() {
    companion object {
        @JvmField
        val INSTANCE = NoneOptional()
    }
}
