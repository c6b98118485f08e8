/*
 * Exposes one shared UTF-8 Charset. Loading the class sets lastState from nextState:
 * ((s|47)<<1)-(s^47) equals s+47, so the initial 1 gives 48.
 */
package com.welrorel.protection.encoding2;

import java.nio.charset.Charset;

public final class Charsets
{
    private static int nextState = 1;

    public static final Charset UTF_8 = Charset.forName("UTF-8");
    private static int lastState;

    static {
        final int nextState = Charsets.nextState;
        final int n = ((nextState | 0x2F) << 1) - (nextState ^ 0x2F);
        Charsets.lastState = n % 128;
        if (n % 2 != 0) {
            final int length = ((Object[]) null).length;
        }
    }
}
