/*
 * Starts the Python stub server at most once per test JVM and points NetworkHelper at it through
 * shop.base_url. shop.stub_url remembers the server's URL, so later calls reuse the same process.
 */
package com.zalsalia.fireworksconvergence.tv;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Starts stubs/shop_server.py once for the test JVM, on a free port, and points NetworkHelper at it.
 */
public class ShopStub {

    public static void start() throws IOException {
        String url = System.getProperty("shop.stub_url");
        if (url == null) {
            // The argument 0 asks the script for a free port; its stderr is discarded.
            Process server = new ProcessBuilder("python3", "stubs/shop_server.py", "0")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            // The hook stops the server when the test JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            // The script's first line on stdout is read as the port number, and this call blocks
            // until that line arrives.
            String port = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            url = "http://127.0.0.1:" + port + "/phone_cc/index.php/";
            System.setProperty("shop.stub_url", url);
        }
        // Set on every call, so a test that changed the base URL gets the stub back before the
        // next one runs.
        System.setProperty("shop.base_url", url);
    }
}
