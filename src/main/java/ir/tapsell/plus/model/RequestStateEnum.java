/*
 * States an ad request can be in: sending, in flight, ready, finished.
 */
package ir.tapsell.plus.model;

public enum RequestStateEnum {
    SEND_REQUEST, IN_REQUEST, IS_READY, FINISHED
}
