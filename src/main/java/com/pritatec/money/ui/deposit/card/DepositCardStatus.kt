/*
 * Two stateless composables for the card payment's status screens. Each lays out a full-width,
 * 24dp-padded, horizontally centred column, and what it shows comes wholly from its arguments.
 */
package com.pritatec.money.ui.deposit.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import designsystem.AppTypography

/** The card payment's status views that DepositCardContent shows: a spinner with its text, or an illustration with a message. */
object DepositCardStatus {

    /**
     * A progress spinner above a body-styled caption; the spinner has no progress value, so it is
     * indeterminate and says nothing about how far the step has got.
     */
    @JvmStatic
    @Composable
    fun LoadingContent(text: String) {
        Column(Modifier.fillMaxWidth().padding(24.dp), Arrangement.spacedBy(16.dp), Alignment.CenterHorizontally) {
            CircularProgressIndicator()
            Text(text = text, style = AppTypography.body)
        }
    }

    /** The illustration, title and description; the button shows only with its text and action. */
    @JvmStatic
    @Composable
    fun EmptyStateContent(painter: Painter, title: String, description: String, buttonText: String?, onButtonClick: (() -> Unit)?) {
        Column(Modifier.fillMaxWidth().padding(24.dp), Arrangement.spacedBy(12.dp), Alignment.CenterHorizontally) {
            // With no content description, accessibility services skip the picture, so the title
            // and description below carry the meaning; the image is fixed at 120dp whatever the
            // painter's size.
            Image(painter = painter, contentDescription = null, modifier = Modifier.size(120.dp))
            Text(text = title, style = AppTypography.title, textAlign = TextAlign.Center)
            Text(text = description, style = AppTypography.body, textAlign = TextAlign.Center)
            // Both must be given: text without an action, or an action without text, leaves the
            // button out.
            if (buttonText != null && onButtonClick != null) {
                TextButton(onClick = onButtonClick) { Text(text = buttonText) }
            }
        }
    }
}
