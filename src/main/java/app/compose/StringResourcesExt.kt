package app.compose

import theme.StringResources

/** The amount screen's short name for StringResources.getString. */
fun StringResources.get(id: Int): String = getString(id)
