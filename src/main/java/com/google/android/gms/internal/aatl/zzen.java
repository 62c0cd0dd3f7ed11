/*
 * Builds zzew messages: zza passes several zzev values and zzb a single one to static accessors on
 * zzew, each after zzr has copied a frozen message.
 */
package com.google.android.gms.internal.aatl;

/** Builder of {@link zzew}. */
public final class zzen extends zzacq<zzew, zzen> implements zzaei {
    zzen(zzey ignored) {
        super(zzew.zzb);
    }

    public final zzen zza(Iterable<? extends zzev> values) {
        zzr();
        zzew.access$4400((zzew) this.zza, values);
        return this;
    }

    public final zzen zzb(zzev value) {
        zzr();
        zzew.access$4300((zzew) this.zza, value);
        return this;
    }
}
