// Stand-in under the R8 name the app's code uses for its id maker in utilcode's package: the time
// in milliseconds shifted 16 bits, joined with a counter that wraps at 65536.
package com.blankj.utilcode.util;

import java.util.Random;

public final class j_2 {
    /** The counter; -1 until the first id seeds it. */
    public static int a = -1;

    public static String a() {
        long id;
        synchronized (j_2.class) {
            long now = System.currentTimeMillis();
            if (a == -1) {
                a = new Random(Thread.currentThread().getId() ^ now).nextInt(65536);
            }
            id = (now << 16) | a;
            a = (a + 1) % 65536;
        }
        return String.valueOf(id);
    }
}
