package ir.tapsell.sdk.info.cell;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

/**
 * Cell description that uses -1 for every unknown numeric field, except dbm, which uses -1000. It
 * can be written to a Parcel but declares no CREATOR, so the lint check for one is suppressed.
 */
@SuppressLint("ParcelCreator")
public class CellRecord implements Parcelable {

    private String radio; //!< Radio technology name: 'gsm', 'wcdma', 'lte' or 'cdma'
    private int mcc; //!< Mobile Country Code
    private int mnc; //!< Mobile Network Code, system id for cdma
    private int cid; //!< Cell id, base station id for cdma
    private int lac; //!< LAC for gsm & wcdma, TAC for lte, network id for cdma
    private int dbm; //!< Signal strength in dBm
    private int asuLevel; //!< Signal strength: gsm & wcdma & lte
    private int timingAdvance; //!< lte only
    private int psc; //!< Primary Scrambling Code for wcdma, PCI for lte

    /**
     * Get the radio type.
     *
     * @return "gsm", "wcdma", "lte", "cdma" or an empty string
     */
    public String getRadio() {
        return radio;
    }

    /**
     * Maps a TelephonyManager network type to a radio name. Any unlisted type, including
     * NETWORK_TYPE_UNKNOWN, gives "".
     */
    public static String radioTypeName(int networkType) {
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return "gsm";
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return "wcdma";
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "cdma";
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "wcdma";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "lte";
        }
        return "";
    }

    /**
     * CellInfo.UNAVAILABLE becomes -1, so unknown values match reset(). The fill methods
     * do not reset; fields they leave out (here mcc, asuLevel, psc and timingAdvance) keep their
     * earlier values.
     */
    public void fillCdma(int bid, int nid, int sid, int dbm) {
        radio = "cdma";
        mnc = (sid == CellInfo.UNAVAILABLE) ? -1 : sid;
        lac = (nid == CellInfo.UNAVAILABLE) ? -1 : nid;
        cid = (bid == CellInfo.UNAVAILABLE) ? -1 : bid;
        this.dbm = dbm;
    }

    public void fillGsm(int mcc, int mnc, int lac, int cid, int asu) {
        radio = "gsm";
        this.mcc = (mcc == CellInfo.UNAVAILABLE) ? -1 : mcc;
        this.mnc = (mnc == CellInfo.UNAVAILABLE) ? -1 : mnc;
        this.lac = (lac == CellInfo.UNAVAILABLE) ? -1 : lac;
        this.cid = (cid == CellInfo.UNAVAILABLE) ? -1 : cid;
        asuLevel = asu;
    }

    public void fillWcdma(int mcc, int mnc, int lac, int cid, int psc, int asu) {
        radio = "wcdma";
        this.mcc = (mcc == CellInfo.UNAVAILABLE) ? -1 : mcc;
        this.mnc = (mnc == CellInfo.UNAVAILABLE) ? -1 : mnc;
        this.lac = (lac == CellInfo.UNAVAILABLE) ? -1 : lac;
        this.cid = (cid == CellInfo.UNAVAILABLE) ? -1 : cid;
        this.psc = (psc == CellInfo.UNAVAILABLE) ? -1 : psc;
        asuLevel = asu;
    }

    /**
     * TAC is stored in lac and PCI in psc. timingAdvance is copied without the -1 mapping.
     */
    public void fillLte(int mcc, int mnc, int cid, int pci, int tac, int asu, int timingAdvance) {
        radio = "lte";
        this.mcc = (mcc == CellInfo.UNAVAILABLE) ? -1 : mcc;
        this.mnc = (mnc == CellInfo.UNAVAILABLE) ? -1 : mnc;
        this.lac = (tac == CellInfo.UNAVAILABLE) ? -1 : tac;
        this.cid = (cid == CellInfo.UNAVAILABLE) ? -1 : cid;
        this.psc = (pci == CellInfo.UNAVAILABLE) ? -1 : pci;
        asuLevel = asu;
        this.timingAdvance = timingAdvance;
    }

    /**
     * Resets first, so nothing from an earlier fill survives. setMccMnc may throw after the reset,
     * leaving the record partly filled. A location that is neither GSM nor CDMA throws
     * IllegalArgumentException.
     */
    public void fillFromLocation(CellLocation location, int networkType,
                                 String operator, Integer signalStrength) {
        if (location instanceof GsmCellLocation) {
            final GsmCellLocation gl = (GsmCellLocation) location;
            reset();
            radio = radioTypeName(networkType);
            setMccMnc(operator);
            final int lac = gl.getLac();
            final int cid = gl.getCid();
            // Negative values leave the field at the -1 set by reset().
            if (lac >= 0) {
                this.lac = lac;
            }
            if (cid >= 0) {
                this.cid = cid;
            }
            final int psc = gl.getPsc();
            if (psc >= 0) {
                this.psc = psc;
            }
            // A null signal leaves dbm at -1000.
            if (signalStrength == null) {
                return;
            }
            dbm = signalStrength;
        } else if (location instanceof CdmaCellLocation) {
            final CdmaCellLocation cl = (CdmaCellLocation) location;
            reset();
            radio = radioTypeName(networkType);
            setMccMnc(operator);
            // CDMA ids are copied as reported, without the -1 mapping.
            mnc = cl.getSystemId();
            lac = cl.getNetworkId();
            cid = cl.getBaseStationId();
            if (signalStrength == null) {
                return;
            }
            dbm = signalStrength;
        } else {
            throw new IllegalArgumentException("Unexpected CellLocation type: " +
                    location.getClass().getName());
        }
    }

    /**
     * Get the Cell Id.
     *
     * @return Cell Id (CID) for gsm/wcdma/lte, base station id for cdma, or -1 if unknown
     */
    public int getCid() {
        return cid;
    }

    /**
     * Get the Location Area Code.
     *
     * @return Location Area Code (LAC) for gsm/wcdma, TAC for lte, NetworkID for cdma
     */
    public int getLac() {
        return lac;
    }

    /**
     * Get the MCC.
     *
     * @return Mobile Country Code
     */
    public int getMcc() {
        return mcc;
    }

    /**
     * Get the MNC.
     *
     * @return Mobile Network Code, system id for cdma
     */
    public int getMnc() {
        return mnc;
    }

    /**
     * Get Primary Scrambling Code (PCI for lte, -1 if unknown)
     *
     * @return Primary Scrambling Code
     */
    public int getPsc() {
        return psc;
    }

    /**
     * Resets all fields to their unknown values.
     */
    public void reset() {
        // For a reset record, radio defaults to "gsm", not "".
        radio = "gsm";
        mcc = -1;
        mnc = -1;
        cid = -1;
        lac = -1;
        dbm = -1000;
        asuLevel = -1;
        timingAdvance = -1;
        psc = -1;
    }

    /**
     * Set the Mobile Network Information.
     *
     * @param operator operator code (mcc followed by mnc), 5 to 8 characters long
     * @throws IllegalArgumentException if operator string has not format
     */
    public void setMccMnc(String operator) {
        // The first three characters are the MCC and the rest is the MNC: "43211" gives mcc 432
        // and mnc 11. Leading zeros of the MNC are lost ("43201" gives mnc 1), and non-digits
        // throw NumberFormatException.
        if (operator == null || operator.length() < 5 || operator.length() > 8) {
            throw new IllegalArgumentException("Bad mccMnc: " + operator);
        }
        mcc = Integer.parseInt(operator.substring(0, 3));
        mnc = Integer.parseInt(operator.substring(3));
    }

    public CellRecord() {
        reset();
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CellRecord)) return false;

        final CellRecord record = (CellRecord) o;

        // equals and hashCode must cover the same nine fields.
        if (!radio.equals(record.radio)
                || mcc != record.mcc
                || mnc != record.mnc
                || cid != record.cid
                || lac != record.lac
                || dbm != record.dbm
                || asuLevel != record.asuLevel
                || timingAdvance != record.timingAdvance
                || psc != record.psc) {
            return false;
        }

        return true;
    }


    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + radio.hashCode();
        result = 31 * result + mcc;
        result = 31 * result + mnc;
        result = 31 * result + cid;
        result = 31 * result + lac;
        result = 31 * result + dbm;
        result = 31 * result + asuLevel;
        result = 31 * result + timingAdvance;
        result = 31 * result + psc;
        return result;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the order any reader of the Parcel must follow.
        dest.writeString(radio);
        dest.writeInt(mcc);
        dest.writeInt(mnc);
        dest.writeInt(cid);
        dest.writeInt(lac);
        dest.writeInt(dbm);
        dest.writeInt(asuLevel);
        dest.writeInt(timingAdvance);
        dest.writeInt(psc);
    }
}
