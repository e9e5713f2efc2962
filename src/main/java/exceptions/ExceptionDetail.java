/*
 * Gson-mapped exception entry built from an ExceptionData. The constructor copies type, value and
 * stackTrace and sets module and threadId to null. Nothing here assigns mechanism, so it stays
 * null.
 */
package exceptions;

import com.google.gson.annotations.SerializedName;
import trace.StackTrace;

public class ExceptionDetail {
  @SerializedName("type")
  private String type;
  
  @SerializedName("value")
  private String value;
  
  @SerializedName("module")
  private String module;
  
  @SerializedName("thread_id")
  private String threadId;
  
  @SerializedName("stacktrace")
  private StackTrace stackTrace;
  
  @SerializedName("mechanism")
  private Mechanism mechanism;
  
  public ExceptionDetail(ExceptionData exceptionData) {
    super();
    this.module = null;
    this.threadId = null;
    this.type = exceptionData.type;
    this.value = exceptionData.value;
    this.stackTrace = exceptionData.stackTrace;
  }
}
