/*
 * Builder for zzaje with no setters, started from zzaje's shared default.
 */
package com.google.android.gms.internal.aatl;

public final class zzajd extends zzacq<zzaje, zzajd> implements zzaei {
    private zzajd() {
        super(zzaje.zzb);
    }

    zzajd(zzain ignored) {
        super(zzaje.zzb);
    }
}
