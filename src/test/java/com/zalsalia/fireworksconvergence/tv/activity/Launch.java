/*
 * Opens one screen under Robolectric against the stub server and prints the screen's text when
 * loading is done; ScreensTest reuses open and content. open builds the activity with the store id
 * in its intent, then alternates short sleeps with draining the main looper until the activity's
 * loaded flag is true. It fails after about ten seconds.
 */
package com.zalsalia.fireworksconvergence.tv.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.zalsalia.fireworksconvergence.tv.R;
import com.zalsalia.fireworksconvergence.tv.ShopStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, with Robolectric as the Android host and the stub in stubs/ as the shop's server:
 * opens a screen for a store and prints what it shows once loading is done.
 * mvn -q test -Dtest=Launch -Dscreen=download|update -Dstore_id=1
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        ShopStub.start();
        // Any screen value other than "update", including none, opens the download screen;
        // store_id defaults to "1".
        Class<? extends FragmentActivity> screen = "update".equals(System.getProperty("screen"))
                ? ProductUpdateActivity.class : DownloadProductActivity.class;
        System.out.print(content(open(screen, System.getProperty("store_id", "1"))));
    }

    static FragmentActivity open(Class<? extends FragmentActivity> screen, String storeId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("store_id", storeId);
        // setup drives the activity through onCreate, which starts the request chain.
        FragmentActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // 400 rounds of 25 ms give each screen about 10 seconds to finish.
        for (int i = 0; !loaded(activity); i++) {
            if (i == 400) {
                throw new AssertionError(screen.getSimpleName() + " did not finish loading");
            }
            Thread.sleep(25);
            // Draining the main looper runs the tasks posted to it, which is where the network
            // callbacks are delivered.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static boolean loaded(FragmentActivity activity) {
        // The cast assumes the activity is one of the two screens.
        return activity instanceof DownloadProductActivity
                ? ((DownloadProductActivity) activity).loaded : ((ProductUpdateActivity) activity).loaded;
    }

    static String content(FragmentActivity activity) {
        // The whole TextView content, one line per appended item.
        return ((TextView) activity.findViewById(R.id.tv_content)).getText().toString();
    }
}
