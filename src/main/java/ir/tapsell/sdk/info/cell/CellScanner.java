/*
 * Reads the cells the phone can see and turns them into CellRecord objects. initialize fetches the
 * TelephonyManager and installs a ModernCellStrategy. collectCells then asks that strategy for
 * every CellInfo, and each one comes back through tryAddCell into addCell and addWcdmaCell. If
 * that yields nothing, collectCells falls back to one record built from the legacy CellLocation.
 * The telephony, strategy and initialized fields are set by initialize, which is why it must run
 * before collectCells. initialize, isInitialized and collectCells are synchronized on the scanner.
 */
package ir.tapsell.sdk.info.cell;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CellScanner {

    private final Context context;

    /**
     * ModernCellStrategy passes this tag to ErrorLogger, through getLogTag, when it skips a
     * CellInfo.
     */
    private static String logTag = "SimpleCellScanner";

    // strategy reading all cell infos of the device
    private CellStrategy strategy;
    /**
     * Null until initialize fetches the telephony service; while it is null, hasTelephony does its
     * own lookup.
     */
    private TelephonyManager telephony;
    /**
     * Set on the first initialize call that passes hasTelephony, even if the service lookup then
     * returns null; after that, initialize returns at once.
     */
    private boolean initialized;

    /**
     * Constructor. Creates the logic of scanner. Needs context for reading the TelephonyManager
     * and permissions.
     * <p/>
     * * @param context Context of getting system services
     */
    public CellScanner(Context context) {
        this.context = context;
    }

    /**
     * Strategy cells take priority, and the location cell is used only when the strategy returns
     * none. If both give nothing, the result is an empty list, never null. A new list is built on
     * each call.
     */
    public synchronized List<CellRecord> collectCells() {
        List<CellRecord> cells = new ArrayList<>();
        final List<CellRecord> strategyCells = strategy.readCells(telephony);
        if (strategyCells.isEmpty()) {
            // fall back to the cell of the current CellLocation
            final CellRecord record = readLocationCell();
            if (record == null) {
                return cells;
            }
            cells.add(record);
        } else {
            cells.addAll(strategyCells);
        }
        cells.addAll(emptyCellList());
        return cells;
    }

    /**
     * Static entry point that lets ModernCellStrategy reach the private addCell; the raw List lets
     * it pass its own List<CellRecord>.
     */
    public static boolean tryAddCell(CellScanner scanner, List cells, CellInfo cellInfo,
                                     TelephonyManager telephonyManager) {
        return scanner.addCell(cells, cellInfo, telephonyManager);
    }

    /**
     * Check if cell info is wcdma and adds it to list of records
     *
     * @param cellInfo API object of cellInfo
     * @return true - cell was added, false - cell is unknown type
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @SuppressLint("MissingPermission")
    @SuppressWarnings("MissingPermission")
    private boolean addWcdmaCell(List<CellRecord> cells, CellInfo cellInfo, TelephonyManager telephonyManager) {
        int mnc, mcc, lac, cid, psc, asuLevel;
        if (cellInfo instanceof CellInfoWcdma) {
            final CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) cellInfo;
            final CellIdentityWcdma cellInfoIdentity = cellInfoWcdma.getCellIdentity();
            mnc = cellInfoIdentity.getMnc();
            // A WCDMA cell without an MNC or MCC is dropped rather than stored with -1 values.
            // lac, cid and psc may still be UNAVAILABLE; fillWcdma turns them into -1.
            if (mnc == CellInfo.UNAVAILABLE)
                return false;
            mcc = cellInfoIdentity.getMcc();
            if (mcc == CellInfo.UNAVAILABLE)
                return false;
            lac = cellInfoIdentity.getLac();
            cid = cellInfoIdentity.getCid();
            psc = cellInfoIdentity.getPsc();
            CellSignalStrengthWcdma signalStrength = cellInfoWcdma.getCellSignalStrength();
            asuLevel = signalStrength.getAsuLevel();
            final CellRecord record = new CellRecord();
            record.fillWcdma(mcc, mnc, lac, cid, psc, asuLevel);
            cells.add(record);
            return true;
        }
        return false;
    }

    /**
     * Tries GSM, CDMA and LTE in turn and hands any other type to addWcdmaCell. It returns true
     * only when a record was appended, and it accepts nothing when the phone type is NONE.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @SuppressLint("MissingPermission")
    @SuppressWarnings("MissingPermission")
    private boolean addCell(List<CellRecord> cells, CellInfo cellInfo, TelephonyManager telephonyManager) {
        if (TelephonyManager.PHONE_TYPE_NONE == telephonyManager.getPhoneType()) {
            return false;
        }
        int mnc, mcc, lac, cid, bid, nid, sid, psc, asuLevel;
        int dbm;
        // API18+
        if (cellInfo instanceof CellInfoGsm) {
            final CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfo;
            final CellIdentityGsm cellInfoIdentity = cellInfoGsm.getCellIdentity();
            mcc = cellInfoIdentity.getMcc();
            // GSM and LTE cells missing an MCC or MNC are skipped. CDMA has no such check, so its
            // unknown ids are kept as -1 by fillCdma.
            if (mcc == CellInfo.UNAVAILABLE)
                return false;
            mnc = cellInfoIdentity.getMnc();
            if (mnc == CellInfo.UNAVAILABLE)
                return false;
            lac = cellInfoIdentity.getLac();
            cid = cellInfoIdentity.getCid();
            CellSignalStrengthGsm signalStrength = cellInfoGsm.getCellSignalStrength();
            asuLevel = signalStrength.getAsuLevel();
            final CellRecord record = new CellRecord();
            record.fillGsm(mcc, mnc, lac, cid, asuLevel);
            cells.add(record);
            return true;
        } else if (cellInfo instanceof CellInfoCdma) {
            final CellRecord record = new CellRecord();
            final CellInfoCdma cellInfoCdma = (CellInfoCdma) cellInfo;
            final CellIdentityCdma cellInfoIdentity = cellInfoCdma.getCellIdentity();
            CellSignalStrengthCdma signalStrength = cellInfoCdma.getCellSignalStrength();
            dbm = signalStrength.getDbm();

            bid = cellInfoIdentity.getBasestationId();
            nid = cellInfoIdentity.getNetworkId();  // ~ lac
            sid = cellInfoIdentity.getSystemId(); // ~ mnc
            record.fillCdma(bid, nid, sid, dbm);
            cells.add(record);
            return true;
        } else if (cellInfo instanceof CellInfoLte) {
            final CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
            final CellIdentityLte cellInfoIdentity = cellInfoLte.getCellIdentity();
            mcc = cellInfoIdentity.getMcc();
            if (mcc == CellInfo.UNAVAILABLE)
                return false;
            mnc = cellInfoIdentity.getMnc();
            if (mnc == CellInfo.UNAVAILABLE)
                return false;
            lac = cellInfoIdentity.getTac();
            cid = cellInfoIdentity.getCi();
            psc = cellInfoIdentity.getPci();
            CellSignalStrengthLte signalStrength = cellInfoLte.getCellSignalStrength();
            asuLevel = signalStrength.getAsuLevel();
            int timingAdvance = signalStrength.getTimingAdvance();

            final CellRecord record = new CellRecord();
            // The arguments follow fillLte's order, with cid before PCI and TAC; lac here carries
            // the TAC and psc carries the PCI.
            record.fillLte(mcc, mnc, cid, psc, lac, asuLevel, timingAdvance);
            cells.add(record);
            return true;
        }

        // Cells of any other class land here: a CellInfoWcdma with an MCC and MNC is added, and
        // every other type returns false.
        return addWcdmaCell(cells, cellInfo, telephonyManager);
    }

    /**
     * Builds one record from getCellLocation and returns null when the location is null. It also
     * returns null on any Throwable, such as the IllegalArgumentException fillFromLocation throws
     * for an unexpected location class or an operator code outside 5 to 8 characters.
     */
    @SuppressWarnings("MissingPermission")
    @SuppressLint("MissingPermission")
    private CellRecord readLocationCell() {
        try {
            final CellLocation location = telephony.getCellLocation();
            if (location == null) {
                return null;
            }
            final CellRecord cellRecord = new CellRecord();
            // Without READ_PHONE_STATE the network type is NETWORK_TYPE_UNKNOWN, which
            // radioTypeName maps to an empty radio name. The signal strength is null, so dbm keeps
            // its reset value.
            cellRecord.fillFromLocation(location,
                    ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                            ? TelephonyManager.NETWORK_TYPE_UNKNOWN
                            : telephony.getDataNetworkType(),
                    readOperatorCode(), null);
            return cellRecord;
        } catch (Throwable ignored) {
        }
        return null;
    }

    private List<CellRecord> emptyCellList() {
        return Collections.emptyList();
    }

    /**
     * Prefers the registered network's operator code when it is longer than 3 characters and
     * otherwise uses the SIM's code. For example, "12345" gives mcc 123 and mnc 45 in setMccMnc,
     * while a 3-character value falls through to the SIM code.
     */
    @SuppressWarnings("MissingPermission")
    @SuppressLint("MissingPermission")
    private String readOperatorCode() {
        final String network = telephony.getNetworkOperator();
        if (network != null && network.length() > 3) {
            return network;
        }
        return telephony.getSimOperator();
    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Returns false until {@link CellScanner#initialize()} has run.
     *
     * @return Initialized status.
     */
    public synchronized boolean isInitialized() {
        return initialized;
    }

    /**
     * Uses the cached TelephonyManager if initialize has set it, and otherwise looks one up
     * without caching it. Only GSM or CDMA phone types count, so NONE or SIP phones report no
     * telephony.
     */
    public boolean hasTelephony() {
        TelephonyManager telephonyManager = telephony;
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }
        return telephonyManager != null && (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA || telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM);


    }

    /**
     * Initialize internals of collector from context.
     * <p>
     * It creates the cell strategy and reads the TelephonyManager.
     */
    public synchronized void initialize() {
        // Already-initialized scanners and phones without GSM or CDMA telephony return here, so
        // repeated calls do nothing.
        if (initialized || !hasTelephony())
            return;
        initialized = true;
        // The strategy is created only on this branch, together with the first telephony lookup.
        if (telephony == null) {
            strategy = new ModernCellStrategy(this, null);
            telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony == null) {
                return;
            }
            telephony.getPhoneType();
        }

    }

}
