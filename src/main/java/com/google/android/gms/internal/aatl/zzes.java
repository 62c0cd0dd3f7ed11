/*
 * Builds zzev options. Three setters pass their value to static accessors on zzev, and zzc writes
 * the flag zzj directly. Every setter first lets zzr copy a frozen message.
 */
package com.google.android.gms.internal.aatl;

/** Builder of {@link zzev}. */
public final class zzes extends zzacq<zzev, zzes> implements zzaei {
    zzes(zzey ignored) {
        super(zzev.zzb);
    }

    public final zzes zza(zzek value) {
        zzr();
        zzev.access$4300((zzev) this.zza, value);
        return this;
    }

    public final zzes zzb(String value) {
        zzr();
        zzev.access$4600((zzev) this.zza, value);
        return this;
    }

    public final zzes zzc(boolean value) {
        zzr();
        ((zzev) this.zza).zzj = value;
        return this;
    }

    public final zzes zzd(zzhx value) {
        zzr();
        zzev.access$4400((zzev) this.zza, value);
        return this;
    }
}
