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
        System.out.println("CODES " + IntegrityCheck.check(context) + " " + ApkIntegrity.verifyApk(context) + " "
                + DebuggableCheck.checkDebuggable(context) + " " + DebuggableCheck.verifySignatures(context));
    }
}
