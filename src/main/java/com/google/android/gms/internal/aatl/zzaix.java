/*
 * Three XML content types numbered 0 to 2; zza returns the number, and toString prints it instead
 * of the name.
 */
package com.google.android.gms.internal.aatl;

public enum zzaix implements zzacy {
    XML_CONTENT_TYPE_UNSPECIFIED(0),
    ACTIONS(1),
    SHORTCUTS(2),
    ;

  private static final zzacz zzd = new zzaiv();

  private final int zzf;

  zzaix(int value) {
    this.zzf = value;
  }

  @Override
  public final String toString() {
    return Integer.toString(zzf);
  }

  public final int zza() {
    return zzf;
  }

}
