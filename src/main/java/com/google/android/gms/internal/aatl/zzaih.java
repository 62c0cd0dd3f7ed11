/*
 * Stateless code-point helpers: zzc appends one code point to a StringBuilder, falling back to a
 * hex escape; zza packs boundary flags for a pair of code points using zzd; zzb, zzd and zze test
 * ASCII classes; zzf slices an int array.
 */
package com.google.android.gms.internal.aatl;

final class zzaih {
  static final int[] zza = {};

  static void zzc(StringBuilder builder, int ch) {
    // Code points that zzaif.zzb accepts are written unchanged, perhaps after a backslash, and
    // skip the branches below.
    if (zzaif.zzb(ch)) {
      if ("".indexOf((char) ch) >= 0) {
        builder.append('\\');
      }
      builder.appendCodePoint(ch);
      return;
    }

    switch (ch) {
      case '"':
        builder.append("");
        return;
      case '\\':
        builder.append("");
        return;
      case '\b':
        builder.append("");
        return;
      case '\f':
        builder.append("");
        return;
      case '\n':
        builder.append("");
        return;
      case '\r':
        builder.append("");
        return;
      case '\t':
        builder.append("");
        return;
      default:
        // Any other code point is written as a hex escape below.
        break;
    }

    // Integer.toHexString gives lowercase digits: the digits for 0x7 are padded to 07 below, while
    // 0x1F600 takes the longer form closed by '}'.
    String hex = Integer.toHexString(ch);
    if (ch < 0x100) {
      builder.append("");
      if (hex.length() == 1) {
        builder.append('0');
      }
      builder.append(hex);
      return;
    }

    builder.append("");
    builder.append(hex).append('}');
  }

  static int[] zzf(int[] values, int start, int end) {
    // Copies values[start, end): {5, 6, 7, 8} with 1 and 3 gives {6, 7}.
    int[] copy = new int[end - start];
    for (int i = start; i < end; i++) {
      copy[i - start] = values[i];
    }
    return copy;
  }

  // Builds the boundary flags that hold between code points a and b.
  static int zza(int a, int b) {
    // Exactly one of 0x10 or 0x20 always joins the result; 'x' then -1 gives 0xa | 0x10 = 0x1a.
    int category = a < 0 ? 5 : 0;
    if (a == '\n') {
      category = 1;
    }
    if (b < 0) {
      category |= 0xa;
    }
    if (b == '\n') {
      category |= 2;
    }

    category |= zzd(a) != zzd(b)
        ? 0x10
        : 0x20;

    return category;
  }

  static int zzb(int codePoint) {
    // Returns the value of a hex digit in either case ('C' gives 12), or -1 for anything else.
    if (codePoint >= '0' && codePoint <= '9') {
      return codePoint - '0';
    }
    if (codePoint >= 'a' && codePoint <= 'f') {
      return codePoint - 'a' + 10;
    }
    if (codePoint >= 'A' && codePoint <= 'F') {
      return codePoint - 'A' + 10;
    }
    return -1;
  }

  static boolean zzd(int codePoint) {
    return (codePoint >= 'A' && codePoint <= 'Z')
        || (codePoint >= 'a' && codePoint <= 'z')
        || (codePoint >= '0' && codePoint <= '9')
        || codePoint == '_';
  }

  static boolean zze(int codePoint) {
    return (codePoint >= '0' && codePoint <= '9')
        || (codePoint >= 'A' && codePoint <= 'Z')
        || (codePoint >= 'a' && codePoint <= 'z');
  }
}
