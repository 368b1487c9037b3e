package app.bonds.details;


public final class SuccessUiState extends Route {
    /**
     * Shared stateless instance. It has no fields, so callers can reuse it instead of allocating a
     * new one.
     */
    public static final SuccessUiState INSTANCE = new SuccessUiState();
}
