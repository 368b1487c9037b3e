// Stand-in for the Lokalise SDK's fallback choice (not served here): the stand-in always falls back to the bundled strings.
package com.lokalise.sdk

enum class LokaliseFallbackStrategy {
    WITH_BUNDLE_DEFAULT_LANGUAGE,
}
