package app.ui.util

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import app.ui.components.ScreenDescriptor
import designsystem.AppColors
import designsystem.AppTypography

/** The app's top bar and screen modifiers that AppHelpers hands on to (the compiled screens call them there). */
object TopAppBars {

    /**
     * A top bar with [title] (and [subtitle] under it), the [navigation] icon button at the start and the
     * [trailing] one at the end; [containerColor] is a packed colour, 0 for the theme's.
     */
    @JvmStatic
    fun topAppBar(
        scrollBehavior: TopAppBarScrollBehavior?,
        title: String,
        subtitle: String?,
        navigation: ScreenDescriptor?,
        trailing: ScreenDescriptor?,
        containerColor: Long,
        composer: Composer,
    ) {
        val content: @Composable () -> Unit = {
            val colors = if (containerColor == 0L) {
                TopAppBarDefaults.topAppBarColors()
            } else {
                TopAppBarDefaults.topAppBarColors(containerColor = p0.q_2(containerColor), scrolledContainerColor = p0.q_2(containerColor))
            }
            TopAppBar(
                title = {
                    Column {
                        Text(text = title, modifier = Modifier.testTag("toolbarTitle"), color = AppColors.textPrimary, style = AppTypography.title)
                        if (subtitle != null) {
                            Text(text = subtitle, color = AppColors.textSecondary, style = AppTypography.bodySmall)
                        }
                    }
                },
                navigationIcon = { if (navigation != null) IconButtonOf(navigation, "toolbarNavigation") },
                actions = { if (trailing != null) IconButtonOf(trailing, "toolbarAction") },
                colors = colors,
                scrollBehavior = scrollBehavior,
            )
        }
        (content as Any as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** [modifier] whose taps (outside a control that takes them) clear the focus, closing the keyboard. */
    @JvmStatic
    fun withTapHandler(modifier: Modifier): Modifier = modifier.composed {
        val focusManager = LocalFocusManager.current
        pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) }
    }
}

@Composable
private fun IconButtonOf(descriptor: ScreenDescriptor, testTag: String) {
    IconButton(onClick = descriptor.onClick, modifier = Modifier.testTag(testTag)) {
        Icon(painter = descriptor.icon, contentDescription = null, tint = p0.q_2(descriptor.tint))
    }
}
