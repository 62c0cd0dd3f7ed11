package com.google.android.gms.internal.aatl;

/**
 * Unicode character classes used when escaping runes.
 */
final class zzaif {
  private zzaif() {}

  /** Returns whether the rune is printable: a letter, mark, number, punctuation or symbol. */
  static boolean zzb(int r) {
    if (r <= 0xFF) {
      return (r >= 0x20 && r < 0x7F) || (r >= 0xA1 && r != 0xAD);
    }
    switch (Character.getType(r)) {
      case Character.UNASSIGNED:
      case Character.CONTROL:
      case Character.FORMAT:
      case Character.PRIVATE_USE:
      case Character.SURROGATE:
      case Character.SPACE_SEPARATOR:
      case Character.LINE_SEPARATOR:
      case Character.PARAGRAPH_SEPARATOR:
        return false;
      default:
        return true;
    }
  }
}
