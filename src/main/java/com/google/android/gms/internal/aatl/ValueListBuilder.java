/*
 * Builder for ValueList whose methods call zzr() before changing zza and return this.
 */
package com.google.android.gms.internal.aatl;

/**
 * Builder for {@link ValueList}
 */
public final class ValueListBuilder extends zzacq<ValueList, ValueListBuilder> implements zzaei {
  private ValueListBuilder() {
    super(ValueList.DEFAULT_INSTANCE);
  }

  public ValueListBuilder addAllValues(Iterable value) {
    zzr();
    ValueList.access$4300(zza, value);
    return this;
  }

  public ValueListBuilder clearValues() {
    zzr();
    // Clearing swaps in a fresh zzE() list rather than emptying the old list in place.
    zza.values = zzacw.zzE();
    return this;
  }

  ValueListBuilder(ValueListSwitchMap unused) {
    super(ValueList.DEFAULT_INSTANCE);
  }
}
