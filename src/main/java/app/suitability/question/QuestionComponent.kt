package app.suitability.question

/** What ComponentFactory2 builds for kind 15; no caller reads a member of it. */
class QuestionComponent
