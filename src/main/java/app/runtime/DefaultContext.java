package app.runtime;

public abstract class DefaultContext {
    /**
     * Key of the exception-handler element.
     */
    public static final Object KEY = new Object();
}
