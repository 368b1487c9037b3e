/*
 * Adapts a Unit callback to a fetch on viewModel; both kind branches call fetch alike.
 */
package com.pritatec.core.utils.ext

import streams.Observable

class UnitInvokeFunction(
    val viewModel: Observable<Unit>,
    val kind: Int,
) : Function1<Unit, Any> {
    override fun invoke(p1: Unit) = when (kind) {
        0    -> viewModel.fetch()
        else -> viewModel.fetch()
    }
}
