/*
 * Builds zzajq by filling its single shared slot zzf and recording in zze what it holds: 9 for a
 * zzajc, 6 for a string, 7 for a zzajp built from a zzajo.
 */
package com.google.android.gms.internal.aatl;

public final class zzajn extends zzacq<zzajq, zzajn> implements zzaei {
    private zzajn() {
        super(zzajq.zzb);
    }

    zzajn(zzain ignored) {
        super(zzajq.zzb);
    }

    public final zzajn zza(zzajc value) {
        zzr();
            zzajq message = (zzajq) this.zza;
            if (value != null) {
                // Writing zzf replaces whatever an earlier setter stored, so only the last of
                // these calls survives. For example, zzb then zza leaves case 9.
                message.zzf = value;
                message.zze = 9;
                return this;
            }
        throw null;
    }

    public final zzajn zzb(String str) {
        zzr();
            zzajq message = (zzajq) this.zza;
            message.zze = 6;
            message.zzf = str;
            return this;
    }

    public final zzajn zzc(zzajo builder) {
        zzr();
            zzajq message = (zzajq) this.zza;
            zzajp value = builder.zzo();
            if (value != null) {
                message.zzf = value;
                message.zze = 7;
                return this;
            }
        throw null;
    }
}
