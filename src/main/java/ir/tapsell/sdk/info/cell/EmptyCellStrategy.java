/*
 * Strategy that never yields cells, so a CellScanner using it falls back to its CellLocation
 * record; the marker argument is ignored.
 */
package ir.tapsell.sdk.info.cell;

import android.telephony.TelephonyManager;

import java.util.Collections;
import java.util.List;

class EmptyCellStrategy implements CellStrategy {

    public EmptyCellStrategy(CellScannerBase marker) {
        this();
    }

    private EmptyCellStrategy() {
    }

    @Override
    public List<CellRecord> readCells(TelephonyManager telephony) {
        return Collections.emptyList();
    }
}
