package exceptions;

/**
 * How a reported exception was caught (ExceptionDetail); nothing fills it in this build.
 */
public class Mechanism {
}
