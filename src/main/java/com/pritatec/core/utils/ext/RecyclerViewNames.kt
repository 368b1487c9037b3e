package com.pritatec.core.utils.ext

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// RecyclerView members under the shrinker's names that the touch listeners call.

/** RecyclerView.findChildViewUnder: the child view under the point, or null. */
internal fun RecyclerView.B(x: Float, y: Float): View? = findChildViewUnder(x, y)

/** RecyclerView.getChildViewHolder: the view holder of a child view. */
internal fun RecyclerView.J(child: View): RecyclerView.ViewHolder = getChildViewHolder(child)
