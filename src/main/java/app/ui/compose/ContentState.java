package app.ui.compose;

/** A state of the diversification score screen: the score summary, loading or a failed load. */
public abstract class ContentState {
}
