/*
 * Checks that each listed plug-in can be created by reflection and initialized with a Base64
 * extend text, as the host app does, with no site server started. The test passes as long as no
 * constructor or init throws.
 */
package com.github.ralmelia.spider;

import com.github.ralmelia.crawler.Spider;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginInitTest {

    @Test
    public void eachPluginIsCreatedAndInitedLikeTheHostDoesWithoutRunningAGuardedBranch() throws Exception {
        // This test starts no SiteServer, so the encoded base points to an address nothing here
        // serves.
        String extend = Base64.getEncoder().encodeToString("http://127.0.0.1:1/".getBytes(StandardCharsets.UTF_8));
        for (String name : new String[]{"Slys", "Nmvod", "Muou"}) {
            Spider spider = (Spider) Class.forName("com.github.ralmelia.spider." + name).getDeclaredConstructor().newInstance();
            spider.init(RuntimeEnvironment.getApplication(), extend);
        }
    }
}
