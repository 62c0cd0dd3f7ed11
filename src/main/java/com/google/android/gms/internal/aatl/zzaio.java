/*
 * Builder for zzaip: each mutator runs zzr() and then calls the matching static access method on
 * the message in zza, returning this for chaining. It sets the header, adds tabs and entities,
 * appends to or clears the zzakr list, and reads back the header and a read-only view of that
 * list.
 */
package com.google.android.gms.internal.aatl;

import java.util.Collections;
import java.util.List;

/** A builder of {@link zzaip}s. */
public final class zzaio extends zzacq<zzaip, zzaio>
        implements zzaei {
  private zzaio() {
    super(zzaip.zzb);
  }

  public final zzait zzh() {
    return ((zzaip) zza).zze();
  }

  public final List<zzakr> zzi() {
    return Collections.unmodifiableList(((zzaip) zza).zzg());
  }

  public final zzaio zza(Iterable values) {
    zzr();
    zzaip.access$4600((zzaip) zza, values);
    return this;
  }

  public final zzaio zzb(zzakc tab) {
    zzr();
    zzaip.access$4400((zzaip) zza, tab);
    return this;
  }

  public final zzaio zzc(zzajn entityBuilder) {
    zzr();
    // zzc builds the entity with zzo() and then adds it just as zzd does.
    zzaip.access$4900((zzaip) zza, entityBuilder.zzo());
    return this;
  }

  public final zzaio zzd(zzajq entity) {
    zzr();
    zzaip.access$4900((zzaip) zza, entity);
    return this;
  }

  public final zzaio zze() {
    zzr();
    // Swaps in the list from zzE() instead of emptying the old one.
    zzaip.access$4800((zzaip) zza);
    return this;
  }

  public final zzaio zzg(zzait value) {
    zzr();
    zzaip.access$4300((zzaip) zza, value);
    return this;
  }

  public final zzaio zzf(zzais valueBuilder) {
    zzr();
    zzaip.access$4300((zzaip) zza, (zzait) valueBuilder.zzo());
    return this;
  }

  zzaio(zzain tag) {
    super(zzaip.zzb);
  }
}
