/*
 * Enum of value kinds, each carrying an int number, with -1 for UNRECOGNIZED.
 */
package com.google.android.gms.internal.aatl;

/**
 * Enum indicating the type of a value.
 */
public enum ValueType implements zzacy {
  UNSPECIFIED(0),
  STRING(1),
  STRING_ARRAY(2),
  UNRECOGNIZED(-1);

  private static final zzacz VERIFIER = new EnumValueVerifier();
  private final int number;

  ValueType(int number) {
    this.number = number;
  }

  @Override
  public final String toString() {
    // Gives the number, not the constant name, e.g. STRING_ARRAY becomes "2".
    return Integer.toString(number);
  }
}
