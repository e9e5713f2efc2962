package exceptions;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class ExceptionsPayload {
  @SerializedName("values")
  private List<ExceptionDetail> values;
  
  /**
   * The cast checks only that exceptions is a List. Element types go unchecked until use.
   */
  public ExceptionsPayload(com.bumptech.glide.load.data.AdNetworkManager holder) {
    super();
    this.values = (List) holder.exceptions;
  }
}
