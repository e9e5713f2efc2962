package app.context;

/**
 * A context that elements such as the exception handlers belong to.
 */
public interface ExecutionContext {
}
