/*
 * Checks the text BillingHelper.responseCodeToString builds: the code, a colon, then a message
 * taken from a table of positive codes or a table of negative codes.
 */
package app.billing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BillingHelperTest {
    @Test
    public void responseCodeToStringReadsBothTablesAndNamesTheRestUnknown() {
        assertEquals("0:OK", BillingHelper.responseCodeToString(0));
        assertEquals("8:Item not owned", BillingHelper.responseCodeToString(8));
        // Codes in neither table read Unknown. Examples are 9 and the range between the two
        // tables, such as -1 and -999.
        assertEquals("9:Unknown", BillingHelper.responseCodeToString(9));
        assertEquals("-1:Unknown", BillingHelper.responseCodeToString(-1));
        assertEquals("-999:Unknown", BillingHelper.responseCodeToString(-999));
        assertEquals("0:OK", BillingHelper.responseCodeToString(-1000));
        assertEquals("-1003:Purchase signature verification failed", BillingHelper.responseCodeToString(-1003));
        assertEquals("-1010:Invalid consumption attempt", BillingHelper.responseCodeToString(-1010));
        // -1011 lies past the negative table and gets a message of its own instead of Unknown.
        assertEquals("-1011:Unknown IAB Helper Error", BillingHelper.responseCodeToString(-1011));
    }
}
