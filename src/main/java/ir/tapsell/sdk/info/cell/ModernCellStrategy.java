/*
 * Converts each CellInfo from TelephonyManager.getAllCellInfo into a CellRecord by handing it to
 * the scanner's addCell through CellScanner.tryAddCell. Cells that addCell rejects are logged
 * under the scanner's tag and skipped, so the result may be shorter than the input. A null or
 * empty cell list yields an empty list.
 */
package ir.tapsell.sdk.info.cell;

import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import ir.tapsell.sdk.log.ErrorLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class ModernCellStrategy implements CellStrategy {

    final CellScanner scanner;

    private ModernCellStrategy(CellScanner scanner) {
        this.scanner = scanner;
    }

    /**
     * The marker is ignored; CellScanner passes null.
     */
    public ModernCellStrategy(CellScanner scanner, CellScannerBase marker) {
        this(scanner);
    }

    @Override
    public List<CellRecord> readCells(TelephonyManager telephony) {
        List<CellInfo> cellInfoList = telephony.getAllCellInfo();
        if (cellInfoList != null && !cellInfoList.isEmpty()) {
            final int size = cellInfoList.size();
            final List<CellRecord> cells = new ArrayList<>(size);
            for (CellInfo cellInfo : cellInfoList) {
                if (!CellScanner.tryAddCell(scanner, cells, cellInfo, telephony)) {
                    ErrorLogger.logTagged(false, CellScanner.getLogTag(),
                            "Skipped CellInfo of unknown class: " + cellInfo.toString());
                }
            }
            return cells;
        } else {
            return Collections.emptyList();
        }
    }
}
