package parser

/**
 * Hands a value to a field of [parent] and answers with what conflicts with it: PropertyAccessor
 * (a field of a parsed value) and the drop-down field binding map values through it.
 */
interface PairMapper {
    fun mapValue(parent: Any?, value: Any?): Any?
}
