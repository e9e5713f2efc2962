/*
 * Registered as an exception-handler context element under DefaultContext.KEY, it passes
 * exceptions on to the thread pre-handler. Android 8.0 and 8.1 expose that pre-handler only
 * through a hidden Thread method. The method is looked up by reflection on first use and cached in
 * _preHandler, so later calls skip the lookup. A failed lookup caches null and turns every later
 * call into a no-op.
 */
package app.uncaught;

import app.context.ContextElement;
import app.context.ExecutionContext;
import app.runtime.DefaultContext;
import app.runtime.ExceptionHandlerElement;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtPreHandlerDispatcher extends ContextElement implements ExceptionHandlerElement {
    // Holds "this" until the pre-handler getter has been looked up, then the Method or null.
    private volatile Object _preHandler = this;

    public UncaughtPreHandlerDispatcher() {
        super(DefaultContext.KEY);
    }

    // On API 26-27, forwards the exception to the thread's uncaught-exception pre-handler, if any.
    public void dispatchToPreHandler(ExecutionContext context, Throwable th) throws IllegalAccessException, InvocationTargetException {
        // API 26 and 27 only; on any other version the call does nothing.
        if (26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 28) {
            Object obj = this._preHandler;
            Method method = null;
            if (obj != this) {
                method = (Method) obj;
            } else {
                try {
                    Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    // It is invoked with a null receiver, so only a public static method is
                    // accepted.
                    if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
                        method = declaredMethod;
                    }
                } catch (Throwable th2) {
                }
                // Stored even when null, so a missing or non-public method is not searched for
                // again.
                this._preHandler = method;
            }
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
            Object invoke = method != null ? method.invoke(null, new Object[0]) : null;
            // instanceof is false for null, so when no pre-handler is returned the handler stays
            // null and nothing is called.
            if (invoke instanceof Thread.UncaughtExceptionHandler) {
                uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) invoke;
            }
            if (uncaughtExceptionHandler != null) {
                // Reports the current thread as the one that failed.
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
            }
        }
    }
}
