package trace;

/**
 * The stack trace of a reported exception (ExceptionDetail); nothing fills it in this build.
 */
public class StackTrace {
}
