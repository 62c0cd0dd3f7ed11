/*
 * Builder for zzajs with no setters, started from zzajs's shared default.
 */
package com.google.android.gms.internal.aatl;

public final class zzajr extends zzacq<zzajs, zzajr> implements zzaei {
    private zzajr() {
        super(zzajs.zzb);
    }

    zzajr(zzain ignored) {
        super(zzajs.zzb);
    }
}
