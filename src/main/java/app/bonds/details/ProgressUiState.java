package app.bonds.details;

import app.ui.common.BaseState;

public final class ProgressUiState extends BaseState {
    /**
     * Shared stateless instance. It has no fields, so callers can reuse it instead of allocating a
     * new one.
     */
    public static final ProgressUiState INSTANCE = new ProgressUiState();
}
