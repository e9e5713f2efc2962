package app.context;

/**
 * A context element, told apart from others by its key.
 */
public abstract class ContextElement implements ExecutionContext {
    public final Object key;

    /**
     * The key is fixed for the element's lifetime. The exception-handler element uses
     * DefaultContext.KEY.
     */
    public ContextElement(Object key) {
        this.key = key;
    }
}
