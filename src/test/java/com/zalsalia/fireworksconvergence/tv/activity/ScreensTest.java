/*
 * Checks both screens end to end against the stub: the exact text in callback order and that no
 * fragment is left, so any loading dialog has been dismissed. It also covers an unknown store and
 * an unreachable server, where a screen must show nothing yet still finish loading.
 */
package com.zalsalia.fireworksconvergence.tv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.zalsalia.fireworksconvergence.tv.ShopStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Runs before each test and restores the stub URL, which the last test changes.
     */
    @Before
    public void startStub() throws Exception {
        ShopStub.start();
    }

    @Test
    public void downloadScreenShowsCategoriesTheGoodsOfEachStoreInfoAndPublicity() throws Exception {
        FragmentActivity activity = Launch.open(DownloadProductActivity.class, "1");
        // The expected lines follow the request order: category names, the goods of each category
        // in turn, the store name, then the publicity titles.
        assertEquals("礼花弹\n组合烟花\n金色牡丹\n银色瀑布\n百发彩珠\n星火烟花旗舰店\n年度诚信经营单位\n安全销售示范店\n",
                Launch.content(activity));
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void updateScreenShowsCategoriesAllGoodsStoreInfoAndPublicity() throws Exception {
        FragmentActivity activity = Launch.open(ProductUpdateActivity.class, "2");
        assertEquals("鞭炮\n喷花\n千响大地红\n金色喷泉\n红运烟花店\n消费者满意商店\n", Launch.content(activity));
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void anUnknownStoreOrAnUnreachableServerShowsNothingAndClosesTheDialog() throws Exception {
        for (String url : new String[]{System.getProperty("shop.base_url"), "http://127.0.0.1:1/"}) {
            System.setProperty("shop.base_url", url);
            for (Class<? extends FragmentActivity> screen : new Class[]{DownloadProductActivity.class, ProductUpdateActivity.class}) {
                // Store "9" is used as a store that the stub does not know.
                FragmentActivity activity = Launch.open(screen, "9");
                // The URL is given as the assertion message so that a failure shows which server
                // case broke.
                assertEquals(url, "", Launch.content(activity));
                assertTrue(url, activity.getSupportFragmentManager().getFragments().isEmpty());
            }
        }
    }
}
