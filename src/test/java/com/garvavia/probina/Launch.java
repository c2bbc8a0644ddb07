/*
 * Starts ProbinaActivity under Robolectric with a VIEW intent, optionally serving a stream as the
 * content behind its URI. Other tests call start directly, while the launch test takes both values
 * from system properties.
 */
package com.garvavia.probina;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.FileInputStream;
import java.io.InputStream;

/** The start: opens -Duri, served from -Dfile. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    static ProbinaActivity start(String uri, InputStream content) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri == null ? null : Uri.parse(uri));
        if (content != null) {
            // Reads of the intent's URI through the application's content resolver then return
            // this stream.
            Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(intent.getData(), content);
        }
        return Robolectric.buildActivity(ProbinaActivity.class, intent).setup().get();
    }

    /**
     * With neither property set, the activity starts with an intent that has no data.
     */
    @Test public void launch() throws Exception {
        String file = System.getProperty("file");
        start(System.getProperty("uri"), file == null ? null : new FileInputStream(file));
    }
}
