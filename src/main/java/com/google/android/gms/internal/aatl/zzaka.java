/*
 * Single zzada instance kept in zza and placed in zzakb's message-info array.
 */
package com.google.android.gms.internal.aatl;

final class zzaka implements zzada {
  static final zzada zza = new zzaka();

  private zzaka() {
  }

}
