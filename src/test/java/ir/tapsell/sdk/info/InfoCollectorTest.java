/*
 * Robolectric tests of how InfoCollector fills the shared user info cellList from telephony, with
 * reported cells first and the cell location otherwise, and of how CellRecord normalises unset
 * values and names radio types. Before each test, telephony is enabled with a GSM phone type and
 * cellList is reset to null, since SdkRuntime.getInstance() returns the same runtime in every
 * test. cells() flattens the list into "radio mcc mnc lac cid psc;" entries for exact comparison.
 */
package ir.tapsell.sdk.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityGsmBuilder;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoGsmBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.Arrays;

import ir.tapsell.sdk.info.cell.CellRecord;

@RunWith(RobolectricTestRunner.class)
public class InfoCollectorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowTelephonyManager telephony;

    @Before
    public void telephony() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        telephony = shadowOf(app.getSystemService(TelephonyManager.class));
        telephony.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        SdkRuntime.getInstance().getUserExtraInfo().cellList = null;
    }

    private static String cells() {
        StringBuilder cells = new StringBuilder();
        // Each entry is written as radio, mcc, mnc, lac, cid and psc separated by spaces, with
        // each entry ending in a semicolon.
        for (ir.tapsell.sdk.models.requestModels.userExtraInfo.CellInfo cell : SdkRuntime.getInstance().getUserExtraInfo().cellList) {
            cells.append(cell.radio).append(' ').append(cell.mcc).append(' ').append(cell.mnc).append(' ')
                    .append(cell.lac).append(' ').append(cell.cid).append(' ').append(cell.psc).append(';');
        }
        return cells.toString();
    }

    @Test
    public void theReportedCellsAreAddedToTheUserInfo() {
        // The LTE cell maps tac 9 to lac, ci 7 to cid and pci 3 to psc; the GSM cell without an
        // mcc is dropped, leaving one entry.
        CellInfo lte = CellInfoLteBuilder.newBuilder().setCellIdentity(CellIdentityLteBuilder.newBuilder()
                .setMcc("432").setMnc("11").setCi(7).setPci(3).setTac(9).build()).build();
        CellInfo gsmWithoutMcc = CellInfoGsmBuilder.newBuilder().setCellIdentity(CellIdentityGsmBuilder.newBuilder()
                .setMnc("11").setLac(1).setCid(2).build()).build();
        telephony.setAllCellInfo(Arrays.<CellInfo>asList(lte, gsmWithoutMcc));

        new InfoCollector(app).collectAndSend();

        assertEquals("lte 432 11 9 7 3;", cells());
    }

    @Test
    public void withoutCellsTheLocationCellIsAddedWithItsOperatorAndNetworkType() {
        // With READ_PHONE_STATE and no reported cells, the location is used: operator "43201"
        // splits into mcc 432 and mnc 1, since the leading zero drops as an int, HSPA maps to
        // wcdma, and cid and psc stay -1.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        telephony.setDataNetworkType(TelephonyManager.NETWORK_TYPE_HSPA);
        telephony.setNetworkOperator("43201");
        GsmCellLocation location = new GsmCellLocation();
        location.setLacAndCid(5, -1);
        telephony.setCellLocation(location);

        new InfoCollector(app).collectAndSend();

        assertEquals("wcdma 432 1 5 -1 -1;", cells());
    }

    @Test
    public void cellValuesAreNormalised() {
        CellRecord record = new CellRecord();
        // Integer.MAX_VALUE marks an unset field and becomes -1, so mnc and cid read -1 while mcc
        // 432, lac 9 and psc 3 pass through.
        record.fillLte(432, Integer.MAX_VALUE, Integer.MAX_VALUE, 3, 9, 20, Integer.MAX_VALUE);
        assertEquals(Arrays.asList("lte", 432, -1, -1, 9, 3),
                Arrays.asList(record.getRadio(), record.getMcc(), record.getMnc(), record.getCid(), record.getLac(), record.getPsc()));
        CdmaCellLocation cdma = new CdmaCellLocation();
        // For CDMA, base station 12 becomes cid, system 34 becomes mnc and network 56 becomes lac,
        // while mcc 432 comes from the first three digits of "43211".
        cdma.setCellLocationData(12, 0, 0, 34, 56);
        record.fillFromLocation(cdma, TelephonyManager.NETWORK_TYPE_CDMA, "43211", null);
        assertEquals(Arrays.asList("cdma", 432, 34, 12, 56),
                Arrays.asList(record.getRadio(), record.getMcc(), record.getMnc(), record.getCid(), record.getLac()));
        // EDGE is named gsm, while UNKNOWN and IDEN have no radio name and give an empty string.
        assertEquals("gsm", CellRecord.radioTypeName(TelephonyManager.NETWORK_TYPE_EDGE));
        assertEquals("", CellRecord.radioTypeName(TelephonyManager.NETWORK_TYPE_UNKNOWN));
        assertEquals("", CellRecord.radioTypeName(TelephonyManager.NETWORK_TYPE_IDEN));
        // A four-digit operator string is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> record.setMccMnc("4321"));
    }
}
