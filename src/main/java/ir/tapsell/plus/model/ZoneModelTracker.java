/*
 * Each step is recorded as a flag plus its time and error details, and callers set every field
 * through its own setter as the step happens. The network is fixed at construction; every other
 * field starts false or null, so a step never reached shows as false with a null timestamp. The
 * whole object is serialized with Gson under the SerializedName keys.
 */
package ir.tapsell.plus.model;

import com.google.gson.annotations.SerializedName;

/**
 * What happened to one waterfall entry during a run: request, fill, show, win and their errors,
 * with wall-clock times in milliseconds.
 */
public class ZoneModelTracker {
    @SerializedName("adNetwork")
    private final AdNetworkEnum adNetworkEnum;
    @SerializedName("hasTriedToRequest")
    private boolean hasTriedToRequest;
    @SerializedName("hasFilled")
    private boolean hasFilled;
    @SerializedName("hasTriedToShow")
    private boolean hasTriedToShow;
    @SerializedName("hasWin")
    private boolean hasWin;
    /**
     * The two error flags are independent of the progress flags, so an entry can have both
     * hasTriedToRequest and hasErrorInRequest true.
     */
    @SerializedName("hasErrorInRequest")
    private boolean hasErrorInRequest;
    @SerializedName("hasErrorInShow")
    private boolean hasErrorInShow;
    @SerializedName("requestErrorMessage")
    private String requestErrorMessage;
    /**
     * Error codes are boxed, so an error recorded without a code keeps a null code.
     */
    @SerializedName("requestErrorCode")
    private Integer requestErrorCode;
    @SerializedName("requestErrorTimestamp")
    private Long requestErrorTimestamp;
    @SerializedName("showErrorMessage")
    private String showErrorMessage;
    @SerializedName("showErrorCode")
    private Integer showErrorCode;
    @SerializedName("showErrorTimestamp")
    private Long showErrorTimestamp;
    /**
     * Step timestamps stay null until their setter runs, so a null time means that step was not
     * recorded.
     */
    @SerializedName("requestTimestamp")
    private Long requestTimestamp;
    @SerializedName("fillTimestamp")
    private Long fillTimestamp;
    @SerializedName("showTimestamp")
    private Long showTimestamp;
    @SerializedName("winTimestamp")
    private Long winTimestamp;

    public ZoneModelTracker(AdNetworkEnum adNetworkEnum) {
        this.adNetworkEnum = adNetworkEnum;
    }

    /**
     * Getters are plain reads; none of them derives a value from another field.
     */
    public AdNetworkEnum getAdNetworkEnum() { return adNetworkEnum; }
    public boolean hasTriedToRequest() { return hasTriedToRequest; }
    public boolean hasFilled() { return hasFilled; }
    public boolean hasTriedToShow() { return hasTriedToShow; }
    public boolean hasWin() { return hasWin; }
    public boolean hasErrorInRequest() { return hasErrorInRequest; }
    public boolean hasErrorInShow() { return hasErrorInShow; }
    public String getRequestErrorMessage() { return requestErrorMessage; }
    public Integer getRequestErrorCode() { return requestErrorCode; }
    public Long getRequestErrorTimestamp() { return requestErrorTimestamp; }
    public String getShowErrorMessage() { return showErrorMessage; }
    public Integer getShowErrorCode() { return showErrorCode; }
    public Long getShowErrorTimestamp() { return showErrorTimestamp; }
    public Long getRequestTimestamp() { return requestTimestamp; }
    public Long getFillTimestamp() { return fillTimestamp; }
    public Long getShowTimestamp() { return showTimestamp; }

    /**
     * The flag setters and the timestamp setters are independent: setHasFilled does not set
     * fillTimestamp, so callers must set both.
     */
    public void setHasTriedToRequest(boolean value) { hasTriedToRequest = value; }
    public void setHasFilled(boolean value) { hasFilled = value; }
    public void setHasTriedToShow(boolean value) { hasTriedToShow = value; }
    public void setHasWin(boolean value) { hasWin = value; }
    public void setHasErrorInRequest(boolean value) { hasErrorInRequest = value; }
    public void setHasErrorInShow(boolean value) { hasErrorInShow = value; }
    public void setRequestErrorMessage(String value) { requestErrorMessage = value; }
    public void setRequestErrorCode(Integer value) { requestErrorCode = value; }
    /**
     * Timestamp setters take a primitive long that is boxed when stored, so once set, a timestamp
     * cannot be put back to null through them.
     */
    public void setRequestErrorTimestamp(long value) { requestErrorTimestamp = value; }
    public void setShowErrorMessage(String value) { showErrorMessage = value; }
    public void setShowErrorCode(Integer value) { showErrorCode = value; }
    public void setShowErrorTimestamp(long value) { showErrorTimestamp = value; }
    public void setRequestTimestamp(long value) { requestTimestamp = value; }
    public void setFillTimestamp(long value) { fillTimestamp = value; }
    public void setShowTimestamp(long value) { showTimestamp = value; }
    public void setWinTimestamp(long value) { winTimestamp = value; }
}
