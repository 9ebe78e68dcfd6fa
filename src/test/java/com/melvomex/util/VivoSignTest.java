/*
 * Checks VivoSign.getSignature on a fixed OrderBean: the digest is stable, follows the amount, and
 * changes when extInfo is left empty.
 */
package com.melvomex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VivoSignTest {

    private static OrderBean order(String extInfo, String orderAmount) {
        return new OrderBean("mota1", extInfo, "http://u", orderAmount, "600魔币", "desc",
                new RoleInfoBean("100", "0", "3", "p", "r1", "hero", "s1"));
    }

    // Expected values from md5sum over the sorted key=value string, "&" and md5("YOUR_APP_KEY").
    @Test
    public void signsTheSortedNonEmptyFieldsWithTheAppKey() {
        assertEquals("681a6a6dcc9606f6234a48e7c08e1580", VivoSign.getSignature(order("ext", "200")));
        // Only the amount differs from the first order, so the digest must differ.
        assertNotEquals("681a6a6dcc9606f6234a48e7c08e1580", VivoSign.getSignature(order("ext", "300")));
        // Empty extInfo gives a different digest, since empty fields are left out of the signed
        // string.
        assertEquals("8ba54a2e658e182d3ebd342653a8748c", VivoSign.getSignature(order("", "200")));
    }
}
