/*
 * Builds zzakh messages, which zzakh.zza() hands out. Every method that changes the held zzakh
 * calls zzr() first, and each list edit also calls zzakh.zzo() (for the zzaip list zzf) or
 * zzakh.zzp() (for the zzajm list zzg) before adding. Those calls may swap in a new list object
 * from zzacw.zzF, so the order matters: the add goes to whichever list they leave in place. All
 * setters return this for chaining.
 */
package com.google.android.gms.internal.aatl;

import java.util.Collections;
import java.util.List;

public final class zzakg extends zzacq<zzakh, zzakg>
    implements zzaei {
  private zzakg() {
    super(zzakh.zzb);
  }

  /**
   * Builds the zzaip from the given builder with zzo() and then adds it exactly as zzb does; a
   * null result throws at getClass() before the list is touched.
   */
  public final zzakg zza(final zzaio builderForValue) {
    zzr();
    final zzaip section = builderForValue.zzo();
    section.getClass();
    ((zzakh) zza).zzo();
    ((zzakh) zza).zzf.add(section);
    return this;
  }

  public final zzakg zzb(zzaip section) {
    zzr();
    section.getClass();
    ((zzakh) zza).zzo();
    ((zzakh) zza).zzf.add(section);
    return this;
  }

  /**
   * Bulk form of zzb: passes the whole iterable to zzaar.zzw together with the current zzf list.
   */
  public final zzakg zzc(Iterable iterable) {
    zzr();
    ((zzakh) zza).zzo();
    zzaar.zzw(iterable, ((zzakh) zza).zzf);
    return this;
  }

  public final zzakg zzd(Iterable iterable) {
    zzr();
    ((zzakh) zza).zzp();
    zzaar.zzw(iterable, ((zzakh) zza).zzg);
    return this;
  }

  public final zzakg zze(zzajm item) {
    zzr();
    item.getClass();
    ((zzakh) zza).zzp();
    ((zzakh) zza).zzg.add(item);
    return this;
  }

  /**
   * Clears the zzaip list by replacing it with a fresh list from zzacw.zzE(); zzg does the same
   * for the zzajm list.
   */
  public final zzakg zzf() {
    zzr();
    ((zzakh) zza).zzf = zzacw.zzE();
    return this;
  }

  public final zzakg zzg() {
    zzr();
    ((zzakh) zza).zzg = zzacw.zzE();
    return this;
  }

  /**
   * Sets the string together with bit 1 of zzd, which zzakh.zzn reports; a null str throws before
   * either changes.
   */
  public final zzakg zzh(String str) {
    zzr();
    str.getClass();
    zzakh message = (zzakh) zza;
    message.zzd |= 1;
    message.zze = str;
    return this;
  }

  /**
   * Wraps the list object present at this moment: a later swap by zzo/zzp or a reset by zzf/zzg
   * leaves this view on the old list.
   */
  public final List<zzaip> zzi() {
    return Collections.unmodifiableList(((zzakh) zza).zze());
  }

  public final List<zzajm> zzu() {
    return Collections.unmodifiableList(((zzakh) zza).zzf());
  }

  zzakg(zzain ignored) {
    super(zzakh.zzb);
  }
}
