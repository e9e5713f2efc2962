package app.runtime;

import app.context.ExecutionContext;

import java.lang.reflect.InvocationTargetException;

/**
 * Hands an uncaught exception of a context on before the thread's own handling.
 */
public interface ExceptionHandlerElement {
    /**
     * Reflective failures while handing the exception on propagate to the caller.
     */
    void dispatchToPreHandler(ExecutionContext context, Throwable th) throws IllegalAccessException, InvocationTargetException;
}
