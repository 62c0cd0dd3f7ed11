/*
 * Builder for zzakw that edits the message held in zza after each call to zzr(). Before it adds to
 * either string list or to the map, it replaces a container that cannot be written with a writable
 * copy. The map can be read back only through an unmodifiable view.
 */
package com.google.android.gms.internal.aatl;

import java.util.Collections;
import java.util.Map;

public final class zzaku extends zzacq implements zzaei {
    private zzaku() {
        super(zzakw.zzb);
    }

    zzaku(zzain marker) {
        super(zzakw.zzb);
    }

    public final zzaku zzd(String value) {
        zzr();
        value.getClass();
        zzakw message = (zzakw) this.zza;
        message.zzd |= 1;
        message.zze = value;
        return this;
    }

    /**
     * Appends to zzh; when zzc() is false the list cannot be written, so zzacw.zzF makes a copy
     * first.
     */
    public final zzaku zza(String value) {
        zzr();
        value.getClass();
        zzakw message = (zzakw) this.zza;
        zzadd list = message.zzh;
        if (!list.zzc()) {
            message.zzh = zzacw.zzF(list);
        }
        message.zzh.add(value);
        return this;
    }

    /**
     * Wraps zzakw.zzi(), which is already an unmodifiable view, so callers cannot edit the map
     * through the result.
     */
    public final Map zze() {
        return Collections.unmodifiableMap(((zzakw) this.zza).zzi());
    }

    /**
     * Both key and value are null-checked before zzr() runs; a repeated key replaces the earlier
     * value, following Map.put.
     */
    public final zzaku zzc(String key, String value) {
        key.getClass();
        value.getClass();
        zzr();
        zzakw message = (zzakw) this.zza;
        if (!message.zzf.zze()) {
            message.zzf = message.zzf.zzb();
        }
        message.zzf.put(key, value);
        return this;
    }

    /**
     * Appends to zzg, the other string list, using the same copy-before-write step.
     */
    public final zzaku zzb(String value) {
        zzr();
        value.getClass();
        zzakw message = (zzakw) this.zza;
        zzadd list = message.zzg;
        if (!list.zzc()) {
            message.zzg = zzacw.zzF(list);
        }
        message.zzg.add(value);
        return this;
    }
}
