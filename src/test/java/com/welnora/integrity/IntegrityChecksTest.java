/*
 * Runs each integrity check against the Robolectric application and pins the code each returns
 * there. A change in a check's outcome on this host therefore shows up as a failed assertion.
 */
package com.welnora.integrity;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntegrityChecksTest {

    @Test
    public void eachCheckReturnsItsCodeForTheRobolectricHost() {
        Context context = RuntimeEnvironment.getApplication();
        // the host package has no signatures to compare: error
        assertEquals(957534963, IntegrityCheck.check(context));
        // the package code path is aapt's resources.ap_, not an APK: a directory header mismatch
        assertEquals(957534963, ApkIntegrity.verifyApk(context));
        // not flagged debuggable, and the host has no getprop to probe: the probe's error code
        assertEquals(957534963, DebuggableCheck.checkDebuggable(context));
        // verifySignatures is the one call here that gives a different code from the other three.
        assertEquals(957534961, DebuggableCheck.verifySignatures(context));
    }
}
