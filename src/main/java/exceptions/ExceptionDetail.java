package exceptions;

import json.JsonField;
import trace.StackTrace;

public class ExceptionDetail {
  @JsonField("type")
  private String type;
  
  @JsonField("value")
  private String value;
  
  @JsonField("module")
  private String module;
  
  @JsonField("thread_id")
  private String threadId;
  
  @JsonField("stacktrace")
  private StackTrace stackTrace;
  
  @JsonField("mechanism")
  private Mechanism mechanism;
  
  public ExceptionDetail(ExceptionData exceptionData) {
    super();
    // module and threadId are never filled from ExceptionData and stay null. mechanism is never
    // set here either.
    this.module = null;
    this.threadId = null;
    this.type = exceptionData.type;
    this.value = exceptionData.value;
    this.stackTrace = exceptionData.stackTrace;
  }
}
