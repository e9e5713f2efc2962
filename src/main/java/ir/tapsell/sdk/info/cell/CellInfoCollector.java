/*
 * Gathers visible cells with a CellScanner and appends them to the shared UserExtraInfo held by
 * SdkRuntime. The steps run in order: hasTelephony, then initialize, then isInitialized, then
 * collectCells. collect returns quietly at any failed step or when no cells are found.
 */
package ir.tapsell.sdk.info.cell;

import android.content.Context;

import ir.tapsell.sdk.info.SdkRuntime;
import ir.tapsell.sdk.models.requestModels.userExtraInfo.CellInfo;
import ir.tapsell.sdk.models.requestModels.userExtraInfo.UserExtraInfo;

import java.util.ArrayList;
import java.util.List;

public class CellInfoCollector {
    private final Context context;
    private final CellScanner scanner;

    public CellInfoCollector(Context context) {
        this.context = context;
        this.scanner = new CellScanner(context);
    }

    public void collect() {
        if (!scanner.hasTelephony())
            return;
        scanner.initialize();

        if (!scanner.isInitialized())
            return;

        List<CellRecord> cellRecords = scanner.collectCells();
        cellRecords = new ArrayList<>(cellRecords);
        if (cellRecords.isEmpty())
            return;

        UserExtraInfo extraInfo = SdkRuntime.getInstance().getUserExtraInfo();

        // set records.
        if (extraInfo.cellList == null) {
            // Each call appends to this list, so entries from earlier calls stay in it.
            extraInfo.cellList = new ArrayList<>();
        }

        for (CellRecord cellRecord : cellRecords) {
            // Only radio, cid, lac, mcc, mnc and psc are copied; signal strength and timing
            // advance are dropped.
            CellInfo cellInfo = new CellInfo();

            cellInfo.radio = cellRecord.getRadio();
            cellInfo.cid = cellRecord.getCid();
            cellInfo.lac = cellRecord.getLac();
            cellInfo.mcc = cellRecord.getMcc();
            cellInfo.mnc = cellRecord.getMnc();
            cellInfo.psc = cellRecord.getPsc();

            extraInfo.cellList.add(cellInfo);
        }
    }

}
