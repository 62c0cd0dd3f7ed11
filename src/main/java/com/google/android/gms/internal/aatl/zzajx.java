/*
 * Single zzada instance kept in zza and placed in zzakc's message-info array.
 */
package com.google.android.gms.internal.aatl;

final class zzajx implements zzada {
  static final zzada zza = new zzajx();

  private zzajx() {
  }

}
