/*
 * Builds zzex messages. Each setter copies a frozen message through zzr, then hands its value to a
 * static accessor on zzex; zze reads back without copying.
 */
package com.google.android.gms.internal.aatl;

/** Builder of {@link zzex}. */
public final class zzem extends zzacq<zzex, zzem> implements zzaei {
    zzem(zzey ignored) {
        super(zzex.zzb);
    }

    public final zzem zza(zzen builderForValue) {
        zzr();
        // The option is built and frozen by zzo first, then stored through the same accessor that
        // zzb uses.
        zzex.access$4400((zzex) this.zza, builderForValue.zzo());
        return this;
    }

    public final zzem zzb(zzew value) {
        zzr();
        zzex.access$4400((zzex) this.zza, value);
        return this;
    }

    public final zzem zzc(zzgd value) {
        zzr();
        zzex.access$4300((zzex) this.zza, value);
        return this;
    }

    public final zzem zzd(String value) {
        zzr();
        zzex.access$4600((zzex) this.zza, value);
        return this;
    }

    public final zzgd zze() {
        // Reads the message still under construction, so the result reflects every setter called
        // so far.
        return ((zzex) this.zza).zze();
    }
}
