/*
 * Marker interface: an Extension subtype that adds no methods of its own.
 */
package app.chart2;

import app.extension.Extension;

public interface MarkdownExtension extends Extension {
}
