/*
 * Holds a name, a value and a validity flag that are read through getters; TraceEntry keeps a list
 * of these labels.
 */
package com.google.android.gms.internal.aatl;

/** A named value of a trace entry, with a flag telling whether it is valid. */
public final class ServiceLabel extends zzacw<ServiceLabel, zzacq> implements zzaei {
  static final ServiceLabel DEFAULT_INSTANCE = new ServiceLabel();

  boolean valid;
  String value = "";
  String name = "";

  static {
    zzacw.zzM(ServiceLabel.class, DEFAULT_INSTANCE);
  }

  private ServiceLabel() {}

  public boolean isValid() {
    return valid;
  }

  public String getValue() {
    return value;
  }

  public String getName() {
    return name;
  }

  @Override
  protected final Object zzb(int methodToInvoke, Object a, Object b) {
    // There is no case for 5 after the shift, so no builder is produced: 4 gives a new label, 6
    // the default, and any other value null.
    switch (methodToInvoke - 1) {
      case 3:
        return new ServiceLabel();
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
