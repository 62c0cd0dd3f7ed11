/*
 * Message holding one list of values, starting as zzacw.zzE(); ValueListBuilder appends through
 * access$4300, and getValues returns the stored list itself rather than a view.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

/**
 * Holds a repeated list of values.
 */
public final class ValueList extends zzacw<ValueList, ValueListBuilder> implements zzaei {
  static final ValueList DEFAULT_INSTANCE = new ValueList();
  zzadd values = zzacw.zzE();

  private ValueList() {
  }

  static void access$4300(ValueList valueList, Iterable iterable) {
    zzadd protoList = valueList.values;
    // If zzc() is false the list is first replaced with zzacw.zzF(protoList), so zzaar.zzw then
    // receives iterable together with the replacement list.
    if (!protoList.zzc()) {
      valueList.values = zzacw.zzF(protoList);
    }
    zzaar.zzw(iterable, valueList.values);
  }

  @Override
  protected final Object zzb(int methodToInvoke, Object a, Object b) {
    // methodToInvoke 5 gives a new ValueListBuilder and 6 the DEFAULT_INSTANCE; 2 and unlisted
    // values return null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return zzJ(DEFAULT_INSTANCE, "", new Object[] {""});
      case 3:
        return new ValueList();
      case 4:
        return new ValueListBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  static {
    zzacw.zzM(ValueList.class, DEFAULT_INSTANCE);
  }

  public static ValueList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public List getValues() {
    return this.values;
  }

  public static ValueListBuilder newBuilder() {
    return DEFAULT_INSTANCE.zzy();
  }
}
