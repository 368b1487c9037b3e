/*
 * Turns a string resource with inline [label](url) markup into clickable text, where tapping a
 * label opens its url in another app. Also flattens a LinkableString into plain text. The
 * composable builds an annotated string with one link annotation and one underlined span per
 * match. On a tap it looks up the annotation under the tapped offset and starts a view intent.
 */
package app.linkable

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.ui.theme.ThemeColorRoles as ThemeColors

@Composable
fun LinkableText(
    modifier: Modifier,
    color: Color,
    style: TextStyle,
) {
    val context = LocalContext.current

    val text = stringResource(id = R.string.linkable_string)
    val annotatedString = buildAnnotatedString {
        // Links are written as [text](url)
        val pattern = Regex("\\[(.*?)]\\((.*?)\\)")
        // Marks where the previous match ended, so the plain text between matches is copied
        // exactly once.
        var lastIndex = 0

        pattern.findAll(text).forEach { match ->
            val (firstValue, secondValue) = match.destructured

            val beforeLink = text.substring(lastIndex, match.range.first)
            append(beforeLink)

            // The link annotation covers everything appended until pop, which here is only the
            // styled label.
            pushLink(LinkAnnotation.Url(secondValue))

            withStyle(
                SpanStyle(
                    color = ThemeColors.getInfoColor(),
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append(firstValue)
            }
            pop()

            // range.last is inclusive, so +1 resumes right after ')'. Example: in "See [docs](u)
            // now" the match spans 4..12, and copying resumes at 13 with " now".
            lastIndex = match.range.last + 1
        }

        // Appends the tail after the last match, or the whole string when it has no links.
        if (lastIndex < text.length) {
            append(text.substring(lastIndex))
        }
    }

    // The tap offset is a character index, so a one-character range finds the link covering it.
    // Taps outside any link do nothing.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = style.copy(color = color),
        onClick = { offset ->
            annotatedString.getLinkAnnotations(offset, offset + 1)
                .firstOrNull()
                ?.let { (it.item as? LinkAnnotation.Url)?.url }
                ?.let { url ->
                    try {
                        // Any exception from starting the activity is swallowed, so a failed open
                        // leaves the screen as it is.
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(url)
                            )
                        )
                    } catch (exception: Exception) {
                        // No app can open the link
                    }
                }
        },
    )
}

/**
 * Each text is followed by the label of the link at the same index (the part before "|"). Texts
 * past the last link are appended alone, and surplus links are ignored.
 */
fun LinkableString.toAnnotatedString(): String =
    with(this) {
        // Example: texts ["Read ", " now"] with links ["terms|u"] gives "Read terms now". Index 0
        // gains "terms", and index 1 has no link.
        texts
            .mapIndexed { index, text ->
                when (index <= links.lastIndex) {
                    true -> text
                        .plus(links[index].substringBefore("|"))

                    else -> text
                }
            }
            .joinToString(separator = "")
    }
