package app.realestate;

public final class ResultHolder implements p6.b_2 {

    /**
     * Set once in the constructor and exposed as a final public field.
     */
    public final Le.a_2 delegate;

    public ResultHolder(Le.a_2 delegate) {
        this.delegate = delegate;
    }
}
