package app.common

import android.widget.ImageView
import android.widget.TextView
import app.ui.common.TextViewBindings
import app.ui.common.WalletComposables

/** Tints the image with the given colour (the binding adapter of the status rows). */
fun setImageTint(view: ImageView, color: Int) = WalletComposables.setImageTintColor(view, color)

/** Sets the text from a string resource (the text adapter of the status rows). */
fun setTextRes(view: TextView, resId: Int) = TextViewBindings.setTextRes(view, resId)
