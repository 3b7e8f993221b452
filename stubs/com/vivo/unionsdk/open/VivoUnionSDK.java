// Stand-in for the vivo union SDK, which can't be had here: there is nothing to sign in to.
package com.vivo.unionsdk.open;

import android.content.Context;

public class VivoUnionSDK {
    public static void initSdk(Context context, String appId, boolean debug) {
    }
}
