// Stand-in for Chromium's telephony bridge: no telephony here, the deferred step marks it listening.
package org.chromium.net;

public class AndroidTelephonyManagerBridge {

    public boolean listening;

    public static void listenTelephonyServiceState(AndroidTelephonyManagerBridge bridge) {
        bridge.listening = true;
    }
}
