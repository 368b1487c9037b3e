package app.bonds.details;

import app.ui.common.BaseState;

public final class SuccessUiState extends BaseState {
    /**
     * Shared stateless instance. It has no fields, so callers can reuse it instead of allocating a
     * new one.
     */
    public static final SuccessUiState INSTANCE = new SuccessUiState();
}
