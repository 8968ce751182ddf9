// Stand-in for VasSonic's sample JavaScript bridge (not served): the object the page reaches as "sonic".
package c7;

import android.content.Intent;

public class SonicJsBridge {
    public final SonicClient client;
    public final Intent intent;

    public SonicJsBridge(SonicClient client, Intent intent) {
        this.client = client;
        this.intent = intent;
    }
}
