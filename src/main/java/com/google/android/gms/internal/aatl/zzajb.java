/*
 * Builds zzajc values. Each setter first calls zzr, then writes one string into the message held
 * in zza, sets its bit in zzd and returns this for chaining.
 */
package com.google.android.gms.internal.aatl;

public final class zzajb extends zzacq<zzajc, zzajb> implements zzaei {
    private zzajb() {
        super(zzajc.zzb);
    }

    zzajb(zzain ignored) {
        super(zzajc.zzb);
    }

    public final zzajb zza(String str) {
        zzr();
        zzajc message = (zzajc) this.zza;
        // A null str skips both the write and the bit and ends in a NullPointerException from
        // throw null. For example, zza("x") sets bit 4 and zzg.
        if (str != null) {
            message.zzd |= 4;
            message.zzg = str;
            return this;
        }
        throw null;
    }

    public final zzajb zzb(String str) {
        zzr();
        zzajc message = (zzajc) this.zza;
        if (str != null) {
            message.zzd |= 2;
            message.zzf = str;
            return this;
        }
        throw null;
    }

    public final zzajb zzc(String str) {
        zzr();
        zzajc message = (zzajc) this.zza;
        if (str != null) {
            message.zzd |= 1;
            message.zze = str;
            return this;
        }
        throw null;
    }
}
