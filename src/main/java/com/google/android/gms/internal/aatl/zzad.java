/*
 * Builds zzae messages: the constructor starts from a fresh instance, and zza sets the structure
 * after copying a frozen message.
 */
package com.google.android.gms.internal.aatl;

/** Builder of {@link zzae}. */
public final class zzad extends zzacq<zzae, zzad> implements zzaei {
    zzad() {
        super(zzae.zzb);
    }

    public final zzad zza(zzafk value) {
        zzr();
        value.getClass();
        ((zzae) this.zza).zzd = value;
        return this;
    }
}
