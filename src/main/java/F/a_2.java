package F;

/** Throws the IllegalArgumentException of a failed layout precondition, such as a non-positive weight. */
public abstract class a_2 {

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
