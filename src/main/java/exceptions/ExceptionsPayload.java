package exceptions;

import java.util.List;
import json.JsonField;

public class ExceptionsPayload {
  @JsonField("values")
  private List<ExceptionDetail> values;
  
  /**
   * The cast checks only that b_2 is a List. Element types go unchecked until use.
   */
  public ExceptionsPayload(com.bumptech.glide.load.data.b holder) {
    super();
    this.values = (List) holder.b_2;
  }
}
