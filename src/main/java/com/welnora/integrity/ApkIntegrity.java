/*
 * Opens the file whose path comes from a reflected no-argument call on the given Context, then
 * reads fixed-size records, counts, offsets and name bytes from it through reflected calls on the
 * open file. The CRC32 of each piece is compared against built-in constants. Every reflected class
 * and method name is rebuilt at call time by decodeString from the byte table, and that and most
 * steps stir the shared static counters. verifyApk walks the directory entries in order and keeps
 * the offset of the first entry as a reference. It returns a distinct integer status at the first
 * mismatch or once every entry passes, and any exception yields the generic code.
 */
package com.welnora.integrity;

import android.content.Context;

import java.io.RandomAccessFile;
import java.util.zip.CRC32;

public final class ApkIntegrity {

    // Counters stirred on every step; some status codes depend on their parity.
    private static int cursor;
    /**
     * cursor starts at 0 and seed at 1, and neither is reset between verifyApk calls, so the
     * parity-based codes depend on every earlier call in the process.
     */
    private static int seed = 1;

    /**
     * Holds 104 signed bytes: decodeString reads runs of them as character deltas, and verifyApk
     * reads single entries as its arguments. An index at 104 or above throws
     * ArrayIndexOutOfBoundsException, which verifyApk turns into the generic code.
     */
    private static final byte[] table = {
        (byte) 0x69,
        (byte) 0xBE,
        (byte) 0x83,
        (byte) 0x65,
        (byte) 0xFC,
        (byte) 0x1A,
        (byte) 0xF0,
        (byte) 0xD2,

        (byte) 0x40,
        (byte) 0x0B,
        (byte) 0xC4,
        (byte) 0x29,
        (byte) 0x14,
        (byte) 0x12,
        (byte) 0xFB,
        (byte) 0x10,

        (byte) 0x03,
        (byte) 0xD9,
        (byte) 0x27,
        (byte) 0x05,
        (byte) 0x07,
        (byte) 0x13,
        (byte) 0x05,
        (byte) 0xD8,

        (byte) 0x28,
        (byte) 0x08,
        (byte) 0xFE,
        (byte) 0xF8,
        (byte) 0x01,
        (byte) 0x08,
        (byte) 0xEA,
        (byte) 0x2A,

        (byte) 0x0B,
        (byte) 0x03,
        (byte) 0x14,
        (byte) 0xE1,
        (byte) 0x16,
        (byte) 0x07,
        (byte) 0x0D,
        (byte) 0xFB,

        (byte) 0x0B,
        (byte) 0x03,
        (byte) 0xE3,
        (byte) 0x31,
        (byte) 0xFA,
        (byte) 0x06,
        (byte) 0xF0,
        (byte) 0x16,

        (byte) 0x18,
        (byte) 0xF9,
        (byte) 0xF7,
        (byte) 0x05,
        (byte) 0x0B,
        (byte) 0xFD,
        (byte) 0x03,
        (byte) 0x0C,

        (byte) 0xD7,
        (byte) 0x3C,
        (byte) 0x00,
        (byte) 0xF6,
        (byte) 0x13,
        (byte) 0xF8,
        (byte) 0x01,
        (byte) 0x08,

        (byte) 0xF4,
        (byte) 0x1A,
        (byte) 0x0C,
        (byte) 0x08,
        (byte) 0x07,
        (byte) 0xF8,
        (byte) 0x01,
        (byte) 0x08,

        (byte) 0xE7,
        (byte) 0x34,
        (byte) 0xFC,
        (byte) 0x05,
        (byte) 0x12,
        (byte) 0x12,
        (byte) 0xFB,
        (byte) 0x13,

        (byte) 0x02,
        (byte) 0xFF,
        (byte) 0x00,
        (byte) 0xCF,
        (byte) 0x3A,
        (byte) 0x11,
        (byte) 0x04,
        (byte) 0x0B,

        (byte) 0xF6,
        (byte) 0x0E,
        (byte) 0x0B,
        (byte) 0xBF,
        (byte) 0x1A,
        (byte) 0x31,
        (byte) 0x04,
        (byte) 0x0B,

        (byte) 0xF6,
        (byte) 0x18,
        (byte) 0x01,
        (byte) 0xFE,
        (byte) 0x0E,
        (byte) 0xFE,
        (byte) 0x12,
        (byte) 0xF9
    };

    // Rebuilds a string from a start character and the deltas stored in the table.
    private static String decodeString(int skipIndex, short minusBase, int arrayPos) {
        
        byte[] arr = table;
        
        // The output length is 24 minus minusBase, so minusBase must be at most 23: 24 gives an
        // empty array on which out[0] throws, and anything larger throws
        // NegativeArraySizeException. For example, minusBase 20 yields four characters.
        int someNumber = 24 - minusBase;
        
        byte[] out = new byte[someNumber];
        
        // The first byte is skipIndex plus 0x61, and each later byte adds the next table entry,
        // starting at arrayPos plus 4, and subtracts 5; a four-character result reads
        // table[arrayPos+4] through table[arrayPos+6].
        for (int i = 0, cc = ((skipIndex + 0x61)), lastIndex = (out.length - 1), aa = (arrayPos + 0x4); ; i++, aa++) {
            // The cast keeps only the low 8 bits of the running int, so sums outside the byte
            // range wrap.
            out[i] = (byte) cc;
            // Breaking before the update means n characters consume only n-1 deltas.
            if (i == lastIndex) {
                break;
            }
            cc = (cc + arr[aa] + -0x5);
            // These counter updates never feed into the characters; they only advance the shared
            // state.
            cursor = (seed + 119) % 128;
            seed = (cursor + 11) % 128;
        }
        // The two-argument String constructor gives each char a zero high byte, so negative bytes
        // become chars 128 to 255, and intern makes repeated decodes with the same arguments share
        // one instance.
        String s = new String(out, 0).intern();
        // When the result has one character the loop never updates cursor, so seed is derived from
        // its earlier value.
        seed = (cursor + 81) % 128;
        return s;
        
    }

    /**
     * Reads the zip end record and the central directory of the file and compares
     * CRC32 values of their parts against fixed ones; returns a status code.
     */
    public static int verifyApk(Context context) {
        // Declared outside the try blocks so the shared cleanup at the end can close it.
        RandomAccessFile zis;
        try {
            String path;
            try {
                byte classKey = table[58];
                byte classOffset = table[28];
                // The class is found by a decoded name, and a decoded method on it is invoked with
                // no arguments on the context; its String result becomes the file path.
                Class<?> contextClass = Class.forName(decodeString(classKey, classOffset, (byte) (classOffset | 0x48)));
                byte nameKey = table[45];
                path = (String) contextClass.getMethod(decodeString(nameKey, nameKey, (byte) -table[42]), null)
                        .invoke(context, null);
            } catch (Throwable ex) {
                // Reflective invoke wraps exceptions thrown by the target in an
                // InvocationTargetException; rethrowing the cause lets the underlying exception
                // propagate, and one with no cause propagates as is. The same pattern follows
                // every reflected call below.
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }
            byte modeKey = table[85];
            byte modeOffset = table[84];
            // The second argument modeKey ^ 6 | modeKey & 6 equals modeKey | 6; the decoded string
            // is the access mode passed to RandomAccessFile.
            String mode = decodeString(modeKey, (byte) (modeKey ^ 6 | modeKey & 6),
                    (byte) (~modeOffset + (modeOffset << 1)));
            zis = new RandomAccessFile(path, mode);
        } catch (Throwable ex) {
            // Failing to get the path or open the file returns the generic code directly, since
            // there is nothing to close yet.
            return 957534969;
        }

        // (a & b) + (a | b) equals a + b, so cursor becomes (seed + 111) % 128; the other mixing
        // lines rely on similar identities.
        int mix = (seed & 0x6f) + (seed | 0x6f);
        cursor = mix % 128;

        Throwable failure;
        try {
            long fileLength;
            try {
                byte classKey = (byte) -table[50];
                byte classOffset = table[58];
                Class<?> fileClass = Class.forName(decodeString(classKey, classOffset, classOffset));
                byte nameKey = table[9];
                byte nameOffset = table[13];
                // The Long returned by this reflected call on the open file, minus 22, is kept and
                // handed to the long-taking method next.
                fileLength = ((Long) fileClass.getMethod(
                        decodeString(nameKey, nameOffset, (byte) (nameOffset ^ 0x4d | nameOffset & 0x4d)), null)
                        .invoke(zis, null)).longValue() - 22L;
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }

            try {
                byte classKey = (byte) -table[50];
                byte classOffset = table[58];
                // The same decodeString arguments reappear further down for centralDirOffset, so
                // both long values go to the same reflected method.
                Class.forName(decodeString(classKey, classOffset, classOffset))
                        .getMethod(decodeString(table[13], table[12], (byte) -table[7]), long.class)
                        .invoke(zis, new Object[]{fileLength});
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }

            CRC32 baseFileCrc32 = new CRC32();
            // Reused for every eight-byte record below; each time it is filled by a reflected
            // byte[] call and then hashed in full.
            byte[] buf = new byte[8];

            mix = ((seed | 0x3b) << 1) - (seed ^ 0x3b);
            cursor = mix % 128;

            try {
                byte classKey = (byte) -table[50];
                byte classOffset = table[58];
                Class<?> fileClass = Class.forName(decodeString(classKey, classOffset, classOffset));
                byte nameKey = table[85];
                fileClass.getMethod(decodeString(nameKey, (byte) (nameKey - 1 - 1), (byte) -table[91]), byte[].class)
                        .invoke(zis, new Object[]{buf});
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }

            baseFileCrc32.update(buf);
            long dirCrc32 = baseFileCrc32.getValue();

            // A mismatch closes the file and returns 957534960, or the generic code if close
            // throws; every early exit below has the same close-then-return shape.
            if (dirCrc32 != 2844092735L) {
                mix = (seed ^ 0x5f) + ((seed & 0x5f) << 1);
                cursor = mix % 128;
                try {
                    zis.close();
                    return 957534960;
                } catch (Throwable ex) {
                    return 957534969;
                }
            }

            mix = cursor + 68 - 1;
            seed = mix % 128;

            short numEntries;
            try {
                byte classKey = (byte) -table[50];
                byte classOffset = table[58];
                Class<?> fileClass = Class.forName(decodeString(classKey, classOffset, classOffset));
                byte nameKey = table[85];
                numEntries = ((Short) fileClass.getMethod(decodeString(nameKey,
                        (byte) ((nameKey & ~1) + (nameKey | 0xfffffffe)), (byte) (-2 - ~table[84])), null)
                        .invoke(zis, null)).shortValue();
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }
            // reverseBytes swaps the two bytes read, and the short is sign-extended: a swapped
            // value of 0x8000 or more becomes negative, and the loop then returns 957534961 at
            // once without checking any entry.
            int remainingEntries = Short.reverseBytes(numEntries);

            mix = cursor + 61;
            seed = mix % 128;

            try {
                byte classKey = (byte) -table[50];
                byte classOffset = table[58];
                Class<?> fileClass = Class.forName(decodeString(classKey, classOffset, classOffset));
                byte nameKey = table[13];
                // Passes the int 6 to a reflected int-taking method before the next int is read;
                // the same method gets 20 and 12 inside the loop.
                fileClass.getMethod(decodeString(nameKey, (byte) ((nameKey & ~2) + (nameKey | 0xfffffffd)), table[43]),
                        int.class).invoke(zis, new Object[]{6});
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }

            int centralDirValue;
            try {
                byte classKey = (byte) -table[50];
                byte classOffset = table[58];
                Class<?> fileClass = Class.forName(decodeString(classKey, classOffset, classOffset));
                byte nameKey = table[85];
                centralDirValue = ((Integer) fileClass.getMethod(
                        decodeString(nameKey, nameKey, (byte) (nameKey ^ 6 | nameKey & 6)), null)
                        .invoke(zis, null)).intValue();
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }

            // The swapped int is widened to long, so a value with its top bit set becomes a
            // negative long.
            long centralDirOffset = Integer.reverseBytes(centralDirValue);
            try {
                byte classKey = (byte) -table[50];
                byte classOffset = table[58];
                Class.forName(decodeString(classKey, classOffset, classOffset))
                        .getMethod(decodeString(table[13], table[12], (byte) -table[7]), long.class)
                        .invoke(zis, new Object[]{centralDirOffset});
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }

            // Offset of the first accepted entry; negative until one has been seen.
            int nextEntryOffset = -1;

            // Each pass handles one entry: an eight-byte record whose CRC must match, then a short
            // length, an int offset and that many name bytes. pass is stored at the bottom, so
            // each pass that does not return lowers the count by one.
            while (true) {
                int pass = remainingEntries - 1;
                // Running out of entries without a mismatch closes the file and returns 957534961.
                if (remainingEntries <= 0) {
                    try {
                        zis.close();
                        return 957534961;
                    } catch (Throwable ex) {
                        return 957534969;
                    }
                }

                mix = cursor + 103;
                seed = mix % 128;

                try {
                    byte classKey = (byte) -table[50];
                    byte classOffset = table[58];
                    Class<?> fileClass = Class.forName(decodeString(classKey, classOffset, classOffset));
                    byte nameKey = table[85];
                    fileClass.getMethod(decodeString(nameKey,
                            (byte) ((nameKey ^ 0xfffffffe) + ((nameKey & ~1) << 1)), (byte) -table[91]), byte[].class)
                            .invoke(zis, new Object[]{buf});
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }

                // reset is needed because the CRC still holds the previous entry's header and
                // name.
                baseFileCrc32.reset();
                baseFileCrc32.update(buf);
                dirCrc32 = baseFileCrc32.getValue();

                // Every entry's eight-byte record must hash to this constant, otherwise 957534963.
                if (dirCrc32 != 1388741895L) {
                    try {
                        zis.close();
                        return 957534963;
                    } catch (Throwable ex) {
                        return 957534969;
                    }
                }

                mix = ((cursor | 0x33) << 1) - (cursor ^ 0x33);
                seed = mix % 128;

                try {
                    byte classKey = (byte) -table[50];
                    byte classOffset = table[58];
                    Class<?> fileClass = Class.forName(decodeString(classKey, classOffset, classOffset));
                    byte nameKey = table[13];
                    fileClass.getMethod(decodeString(nameKey, (byte) ((nameKey & ~2) + (nameKey | 0xfffffffd)),
                            table[43]), int.class).invoke(zis, new Object[]{20});
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }

                mix = seed + 2 - 1;
                cursor = mix % 128;

                short baseFileNameLength;
                try {
                    byte classKey = (byte) -table[50];
                    byte classOffset = table[58];
                    Class<?> fileClass = Class.forName(decodeString(classKey, classOffset, classOffset));
                    byte nameKey = table[85];
                    baseFileNameLength = ((Short) fileClass.getMethod(decodeString(nameKey, (byte) (nameKey - 1 - 1),
                            (byte) (table[84] - 1)), null).invoke(zis, null)).shortValue();
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }

                // The length comes from the swapped short; a negative one throws
                // NegativeArraySizeException and ends in the generic code.
                byte[] lll = new byte[Short.reverseBytes(baseFileNameLength)];

                mix = seed + 83;
                cursor = mix % 128;

                try {
                    byte classKey = (byte) -table[50];
                    byte classOffset = table[58];
                    Class<?> fileClass = Class.forName(decodeString(classKey, classOffset, classOffset));
                    byte nameKey = table[13];
                    fileClass.getMethod(decodeString(nameKey,
                            (byte) (((nameKey | 0xfffffffd) << 1) - (nameKey ^ 0xfffffffd)), table[43]), int.class)
                            .invoke(zis, new Object[]{12});
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }

                mix = cursor + 23;
                seed = mix % 128;

                int someOffValue;
                try {
                    byte classKey = (byte) -table[50];
                    byte classOffset = table[58];
                    Class<?> fileClass = Class.forName(decodeString(classKey, classOffset, classOffset));
                    byte nameKey = table[85];
                    someOffValue = ((Integer) fileClass.getMethod(
                            decodeString(nameKey, nameKey, (byte) (nameKey ^ 6 | nameKey & 6)), null)
                            .invoke(zis, null)).intValue();
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }

                // This offset is only compared with the reference offset below; it is never used
                // as a file position.
                int someOff = Integer.reverseBytes(someOffValue);

                mix = (seed ^ 0x6b) + ((seed & 0x6b) << 1);
                cursor = mix % 128;

                try {
                    byte classKey = (byte) -table[50];
                    byte classOffset = table[58];
                    Class<?> fileClass = Class.forName(decodeString(classKey, classOffset, classOffset));
                    byte nameKey = table[85];
                    fileClass.getMethod(decodeString(nameKey,
                            (byte) (((nameKey | 0xfffffffe) << 1) - (nameKey ^ 0xfffffffe)), (byte) -table[91]),
                            byte[].class).invoke(zis, new Object[]{lll});
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }

                // The CRC runs on from the header bytes above into the name bytes.
                baseFileCrc32.update(lll);
                long nameCrc32 = baseFileCrc32.getValue();

                // The first entry must have this combined header-and-name CRC, else 957534962; its
                // offset then becomes the reference for all later entries.
                if (nextEntryOffset < 0) {
                    mix = (cursor & 5) + (cursor | 5);
                    seed = mix % 128;
                    if (nameCrc32 != 3286905046L) {
                        mix = cursor + 2 - 1;
                        seed = mix % 128;
                        try {
                            zis.close();
                        } catch (Throwable ex) {
                            return 957534969;
                        }
                        mix = (seed & 0x75) + (seed | 0x75);
                        cursor = mix % 128;
                        return 957534962;
                    }
                    nextEntryOffset = someOff;
                } else {
                    // A later entry is known when its CRC equals one of three constants. An
                    // unknown entry fails with 957534967 if its offset is negative, or with a
                    // parity-chosen code if its offset lies past the reference; a known entry
                    // fails with 957534964 or 957534965 if its offset lies before the reference.
                    // With a reference of 1000, an unknown entry at 4096 fails and a known one at
                    // 500 fails, while an unknown one at 500 or 1000 and a known one at 4096 pass.
                    boolean knownEntry = true;
                    if (nameCrc32 != 2305745111L) {
                        mix = cursor + 35;
                        seed = mix % 128;
                        knownEntry = nameCrc32 == 4254087999L || nameCrc32 == 3845907709L;
                    }
                    if (!knownEntry) {
                        if (someOff < 0) {
                            mix = (cursor ^ 0x35) + ((cursor & 0x35) << 1);
                            seed = mix % 128;
                            try {
                                zis.close();
                                return 957534967;
                            } catch (Throwable ex) {
                                return 957534969;
                            }
                        }
                        if (someOff > nextEntryOffset) {
                            mix = seed + 61;
                            cursor = mix % 128;
                            try {
                                // mix is seed + 61 here: an even seed gives an odd mix and
                                // 957534911, an odd seed gives 957534966.
                                if (mix % 2 != 0) {
                                    zis.close();
                                    return 957534911;
                                }
                                zis.close();
                                return 957534966;
                            } catch (Throwable ex) {
                                return 957534969;
                            }
                        }
                    } else if (someOff < nextEntryOffset) {
                        mix = cursor + 33;
                        seed = mix % 128;
                        try {
                            // mix is cursor + 33: an odd cursor gives an even mix and 957534965,
                            // an even cursor gives 957534964.
                            if (mix % 2 == 0) {
                                zis.close();
                                return 957534965;
                            }
                            zis.close();
                            return 957534964;
                        } catch (Throwable ex) {
                            return 957534969;
                        }
                    }
                }
                remainingEntries = pass;
            }
        } catch (Throwable ex) {
            // Any exception from a reflected call or a read after the file is open, including
            // rethrown causes, lands here.
            failure = ex;
        }

        // Closing and rethrowing inside one try means a failure from close and the original
        // failure are swallowed alike, and control falls through to the generic code.
        try {
            zis.close();
            throw failure;
        } catch (Throwable ex) {
            // every failure ends in the generic error code
        }
        return 957534969;
    }
    
}
