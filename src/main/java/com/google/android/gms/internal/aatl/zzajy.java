/*
 * Five fulfillment modes, each carrying the int number that zza() returns and that zzakc stores in
 * its zze field.
 */
package com.google.android.gms.internal.aatl;

public enum zzajy implements zzacy {
  FULFILLMENT_MODE_UNSPECIFIED(0),
  DEEPLINK(1),
  SLICE(2),
  APP_WIDGET(3),
  APP_ACTIONS_SERVICE(4);

  public final int zza() {
    return zzh;
  }

  private static final zzacz zzf = new zzajw();
  private final int zzh;

  zzajy(int value) {
    this.zzh = value;
  }

  @Override
  public final String toString() {
    // Prints the number rather than the name, so DEEPLINK prints as "1".
    return Integer.toString(zzh);
  }
}
