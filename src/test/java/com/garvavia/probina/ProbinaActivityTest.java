/*
 * Checks what ProbinaActivity sends at start, read back from the debug log under the tag Unity,
 * for a shared content stream, a plain file URI, no URI and an unreadable stream. It also checks
 * that only Back finishes it. Each launch is followed by one sent() call, which clears the log for
 * the next.
 */
package com.garvavia.probina;

import static org.junit.Assert.*;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.PipedInputStream;
import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class ProbinaActivityTest {

    private static String sent() {
        var logs = ShadowLog.getLogsForTag("Unity");
        ShadowLog.clear();
        assertEquals(1, logs.size());
        // Strips the fixed ApplicationController.BeginParsing prefix, leaving only the sent path
        // or an empty string.
        return logs.get(0).msg.replaceFirst("^ApplicationController\\.BeginParsing: ", "");
    }

    @Test public void sharedFileIsCopiedAndItsPathSent() throws Exception {
        Launch.start("content://mail/6", new ByteArrayInputStream("<a\nb=\"1\">\n</a>\n".getBytes()));
        String path = sent();
        assertTrue(path.matches("file:///.*/temp/probina/temp\\.OrionXML"));
        assertEquals("<a\nb=\"1\">\n</a>\n", Files.readString(Path.of(path.substring(7))));
    }

    @Test public void otherUriIsSentUnchanged() {
        Launch.start("file:///sdcard/plan.OrionXML", null);
        assertEquals("file:///sdcard/plan.OrionXML", sent());
    }

    @Test public void noFileOrFailedCopyOpensTheExample() {
        Launch.start(null, null);
        assertEquals("", sent());
        Launch.start("content://mail/7", new PipedInputStream()); // its read throws IOException
        assertEquals("", sent());
    }

    @Test public void backEndsTheActivityAndOtherKeysDoNot() {
        ProbinaActivity activity = Launch.start(null, null);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
