package app.binding

/**
 * The layouts that a binding's layout includes, by the bound-view index of the including view: the
 * included layout names, the view indexes they take and their layout ids (what DataBinding's
 * IncludedLayouts holds; androidx.databinding.ViewDataBindings.mapBindings hands them on to it).
 */
class IncludedLayoutSet(bindingCount: Int) {
    @JvmField
    val layouts: Array<Array<String>?> = arrayOfNulls(bindingCount)

    @JvmField
    val indexes: Array<IntArray?> = arrayOfNulls(bindingCount)

    @JvmField
    val layoutIds: Array<IntArray?> = arrayOfNulls(bindingCount)

    fun setIncludes(index: Int, includeIndexes: IntArray, includeLayouts: Array<String>, includeLayoutIds: IntArray) {
        layouts[index] = includeLayouts
        indexes[index] = includeIndexes
        layoutIds[index] = includeLayoutIds
    }

    fun addIncludes(index: Int, includeIndexes: IntArray, includeLayouts: Array<String>, includeLayoutIds: IntArray) =
        setIncludes(index, includeIndexes, includeLayouts, includeLayoutIds)
}
