/*
 * Source of cell records that CellScanner.collectCells reads first.
 */
package ir.tapsell.sdk.info.cell;

import android.telephony.TelephonyManager;

import java.util.List;

interface CellStrategy {
    List<CellRecord> readCells(TelephonyManager telephony);

}
