package Lf

/**
 * The three-step target that WorkUtils.invokeInitial, invokeIntermediate and invokeFinal run (f, h
 * and i, in that order). The shrunk class behind it is named by nothing else in the tree, so only
 * these steps are known.
 */
interface x_2 {
    fun f()

    fun h()

    fun i()
}
