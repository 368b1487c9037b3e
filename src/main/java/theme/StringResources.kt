package theme

/** Looks up the app's strings by resource id, so that view models and mappers build texts without a Context. */
interface StringResources {
    fun getString(id: Int): String

    /** getString under the name some view models and handlers call it by. */
    fun getString2(id: Int): String = getString(id)
}
