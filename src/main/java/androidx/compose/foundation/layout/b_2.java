package androidx.compose.foundation.layout;

/** BoxScopeInstance, the scope of a Box's content. */
public abstract class b_2 {
    public static final BoxScopeInstance a = BoxScopeInstance.INSTANCE;
}
