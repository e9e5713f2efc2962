package ir.tapsell.sdk.models.requestModels.userExtraInfo;

/**
 * One cell of UserExtraInfo.cellList; -1 stands for an unknown number.
 */
public class CellInfo {
    public String radio;
    /**
     * The numbers default to 0, not -1, until a collector sets them.
     */
    public int cid;
    public int lac;
    public int mcc;
    public int mnc;
    public int psc;
}
