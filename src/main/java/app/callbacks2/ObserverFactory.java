package app.callbacks2;

public interface ObserverFactory {
    /**
     * Builds a ValueObserver for any object, and no argument type is enforced.
     */
    ValueObserver createObserver(Object obj);
}
