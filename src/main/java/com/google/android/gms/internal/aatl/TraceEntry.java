/*
 * Holds a kind and a list of ServiceLabels, read through getters. getItemsList returns the list
 * field itself, and getItemCount returns its size.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

/** A trace entry: its kind and the service labels it holds. */
public final class TraceEntry extends zzacw<TraceEntry, zzacq> implements zzaei {
  static final TraceEntry DEFAULT_INSTANCE = new TraceEntry();

  String kind = "";
  zzadd<ServiceLabel> items = zzacw.zzE();

  static {
    zzacw.zzM(TraceEntry.class, DEFAULT_INSTANCE);
  }

  private TraceEntry() {}

  public String getKind() {
    return kind;
  }

  public List<ServiceLabel> getItemsList() {
    return items;
  }

  public int getItemCount() {
    return items.size();
  }

  @Override
  protected final Object zzb(int methodToInvoke, Object a, Object b) {
    // As in ServiceLabel, there is no builder case: only 4 and 6, shifted to 3 and 5, return a
    // value.
    switch (methodToInvoke - 1) {
      case 3:
        return new TraceEntry();
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
