/*
 * A plain JUnit test with no Robolectric that calls the MAC-address check on the stub server
 * directly. A known address must return success and its store, and an unknown one must return a
 * non-200 code.
 */
package com.zalsalia.fireworksconvergence.tv.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalsalia.fireworksconvergence.tv.ShopStub;
import com.zalsalia.fireworksconvergence.tv.model.OldApiResp;
import com.zalsalia.fireworksconvergence.tv.model.StoreInfo;

import org.junit.Test;

public class ApiServiceTest {

    @Test
    public void verificationMACAddressGivesTheStoreABoundCodeBelongsTo() throws Exception {
        ShopStub.start();
        // blockingFirst waits for the first item the RxJava stream emits.
        OldApiResp<StoreInfo> bound = NetworkHelper.getAPIService().verificationMACAddress("66:77:88:99:AA:BB").blockingFirst();
        assertTrue(bound.isSuccess());
        assertEquals("红运烟花店", bound.data.store_name);
        // The address the stub does not know must come back with a code other than 200.
        assertFalse(NetworkHelper.getAPIService().verificationMACAddress("FF:FF:FF:FF:FF:FF").blockingFirst().isSuccess());
    }
}
