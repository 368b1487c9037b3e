package app.graph

/** The overdue screen's tracker of its graph and case views, under the name its content renderer uses. */
typealias GraphClickHandler = app.story.analytics.StoryScreenTracker
