package ir.tapsell.plus.model;

import json.JsonField;

/**
 * What happened to one waterfall entry during a run: request, fill, show, win and their errors,
 * with wall-clock times in milliseconds.
 */
public class ZoneModelTracker {
    @JsonField("adNetwork")
    private final AdNetworkEnum adNetworkEnum;
    @JsonField("hasTriedToRequest")
    private boolean hasTriedToRequest;
    @JsonField("hasFilled")
    private boolean hasFilled;
    @JsonField("hasTriedToShow")
    private boolean hasTriedToShow;
    @JsonField("hasWin")
    private boolean hasWin;
    @JsonField("hasErrorInRequest")
    private boolean hasErrorInRequest;
    @JsonField("hasErrorInShow")
    private boolean hasErrorInShow;
    @JsonField("requestErrorMessage")
    private String requestErrorMessage;
    @JsonField("requestErrorCode")
    private Integer requestErrorCode;
    @JsonField("requestErrorTimestamp")
    private Long requestErrorTimestamp;
    @JsonField("showErrorMessage")
    private String showErrorMessage;
    @JsonField("showErrorCode")
    private Integer showErrorCode;
    @JsonField("showErrorTimestamp")
    private Long showErrorTimestamp;
    @JsonField("requestTimestamp")
    private Long requestTimestamp;
    @JsonField("fillTimestamp")
    private Long fillTimestamp;
    @JsonField("showTimestamp")
    private Long showTimestamp;
    @JsonField("winTimestamp")
    private Long winTimestamp;

    public ZoneModelTracker(AdNetworkEnum adNetworkEnum) {
        this.adNetworkEnum = adNetworkEnum;
    }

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

    public void setHasTriedToRequest(boolean value) { hasTriedToRequest = value; }
    public void setHasFilled(boolean value) { hasFilled = value; }
    public void setHasTriedToShow(boolean value) { hasTriedToShow = value; }
    public void setHasWin(boolean value) { hasWin = value; }
    public void setHasErrorInRequest(boolean value) { hasErrorInRequest = value; }
    public void setHasErrorInShow(boolean value) { hasErrorInShow = value; }
    public void setRequestErrorMessage(String value) { requestErrorMessage = value; }
    public void setRequestErrorCode(Integer value) { requestErrorCode = value; }
    public void setRequestErrorTimestamp(long value) { requestErrorTimestamp = value; }
    public void setShowErrorMessage(String value) { showErrorMessage = value; }
    public void setShowErrorCode(Integer value) { showErrorCode = value; }
    public void setShowErrorTimestamp(long value) { showErrorTimestamp = value; }
    public void setRequestTimestamp(long value) { requestTimestamp = value; }
    public void setFillTimestamp(long value) { fillTimestamp = value; }
    public void setShowTimestamp(long value) { showTimestamp = value; }
    public void setWinTimestamp(long value) { winTimestamp = value; }
}
