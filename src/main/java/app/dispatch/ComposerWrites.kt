package app.dispatch

import androidx.compose.runtime.Composer
import app.ui.common.NumberUtils

// The group calls and the colour lookup that the shrinker outlined into the theme's colour getters.

/** Opens a replaceable group under [key]. */
fun Composer.writeInt(key: Int) = startReplaceGroup(key)

/** Closes the current group: a node when [isNode], else a replaceable group. */
fun Composer.writeBoolean(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** The colour resource [id] as the packed value of a Compose Color. */
fun NumberUtils.encodeLong(id: Int, composer: Composer): Long = ColorResourceReader.colorResource(id, composer)
