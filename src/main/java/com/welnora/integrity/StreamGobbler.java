/*
 * Drains an InputStream on its own thread, line by line, into a StringBuilder with a line feed
 * after each line; getBuffer returns the text gathered so far, which is complete only once run has
 * returned.
 */
package com.welnora.integrity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

final class StreamGobbler extends Thread {

    private static int cursor = 0;
    private static int seed = 1;
    private final BufferedReader reader;
    private final StringBuilder buffer;

    public StreamGobbler(final InputStream is) {
        this.reader = new BufferedReader(new InputStreamReader(is));
        this.buffer = new StringBuilder();
    }

    public final String getBuffer() {
        seed = ( (((cursor) | 0x6D) << 0x1) - ((cursor) ^ 0x6D) ) % 128;
        String text = buffer.toString();
        cursor = ( (((seed) | 0x67) << 0x1) - ((seed) ^ 0x67) ) % 128;
        return text;
    }

    @Override
    public final void run() {
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips \r, \n or \r\n, so every line, including a final unterminated
                // one, ends with exactly one line feed.
                buffer.append(line).append(new String(new byte[]{0x0A}, 0).intern());
                seed = ( (((cursor) | 0x6D) << 0x1) - ((cursor) ^ 0x6D) ) % 128;
            }
            // Reached only at end of stream; after an IOException the reader stays open and the
            // buffer keeps the lines already read.
            reader.close();
            seed = ( (((cursor) | 0x6F) << 0x1) - ((cursor) ^ 0x6F) ) % 128;
        } catch (final IOException ex) {
            // a read failure simply ends the thread
        }
    }
}
