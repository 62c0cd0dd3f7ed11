/*
 * Builder for zzaiy: every mutator runs zzr() before calling a static access method on the message
 * in zza, and returns this. It adds or bulk-appends zzaip sections to zze and zzajm items to zzf,
 * adds built zzakh items, clears either list, sets the content type, and reads both lists as
 * unmodifiable views.
 */
package com.google.android.gms.internal.aatl;

import java.util.Collections;
import java.util.List;

/** A builder of {@link zzaiy}s. */
public final class zzaiu extends zzacq<zzaiy, zzaiu>
        implements zzaei {
  private zzaiu() {
    super(zzaiy.zzb);
  }

  public final List<zzaip> zzu() {
    return Collections.unmodifiableList(
            ((zzaiy) zza).zzg());
  }

  public final List<zzajm> zzv() {
    return Collections.unmodifiableList(
            ((zzaiy) zza).zzh());
  }

  public final zzaiu zzb(zzaip value) {
    zzr();
    zzaiy.access$4800((zzaiy) zza, value);
    return this;
  }

  public final zzaiu zza(zzaio builderForValue) {
    zzr();
    zzaiy.access$4800((zzaiy) zza, builderForValue.zzo());
    return this;
  }

  public final zzaiu zzc(
          Iterable values) {
    zzr();
    zzaiy.access$5100((zzaiy) zza, values);
    return this;
  }

  public final zzaiu zzd(Iterable values) {
    zzr();
    zzaiy.access$4300((zzaiy) zza, values);
    return this;
  }

  public final zzaiu zze(zzajm value) {
    zzr();
    zzaiy.access$5300((zzaiy) zza, value);
    return this;
  }

  public final zzaiu zzf(
          zzakg builderForValue) {
    zzr();
    // zzakg.zzo() yields the zzakh that access$4600 adds to the zzg list.
    zzaiy.access$4600((zzaiy) zza, builderForValue.zzo());
    return this;
  }

  public final zzaiu zzg() {
    zzr();
    // zzg empties the section list, and zzh below empties the zzajm list, each by swapping in
    // zzE()'s list.
    zzaiy.access$5200((zzaiy) zza);
    return this;
  }

  public final zzaiu zzh() {
    zzr();
    zzaiy.access$4400((zzaiy) zza);
    return this;
  }

  public final zzaiu zzi(zzaix value) {
    zzr();
    zzaiy.access$4900((zzaiy) zza, value);
    return this;
  }

  zzaiu(zzain tag) {
    super(zzaiy.zzb);
  }
}
