/*
 * Lists the fulfillment modes, each with its wire number; UNRECOGNIZED carries -1.
 */
package com.google.android.gms.internal.aatl;

/** Fulfillment mode of a v2 fulfillment option. */
public enum zzek implements zzacy {
    FULFILLMENT_MODE_UNSPECIFIED(0),
    DEEPLINK(1),
    SLICE(2),
    APP_WIDGET(3),
    APP_ACTIONS_SERVICE(4),
    AUTOMATION_SCRIPT(5),
    MEDIA_SESSION(6),
    UNRECOGNIZED(-1);

    private final int zzk;

    zzek(int value) {
        this.zzk = value;
    }

    @Override
    public final String toString() {
        return Integer.toString(zzk);
    }

    public final int zza() {
        return zzk;
    }
}
