package app.resources

/** The app's string lookup (from the application context's resources) under the name the strategy mappers cast to. */
typealias AppStringResources = theme.ResourceStringProvider
