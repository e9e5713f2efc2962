/*
 * Plain mutable holder of an exception's type, value and stack trace, copied by ExceptionDetail.
 */
package exceptions;

import trace.StackTrace;

public final class ExceptionData {
  public StackTrace stackTrace;
  public String type;
  public String value;
}
