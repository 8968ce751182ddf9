// Stand-in for VasSonic's service check (not served): b is true while the engine must not make sessions
// (never here: there is no outside service to lose).
package r4;

import java.util.concurrent.atomic.AtomicBoolean;

public class d_2 {
    public static final AtomicBoolean b = new AtomicBoolean(false);

    /** Checks the service; the stand-in has nothing that can fail. */
    public static void d() {
    }
}
