package com.google.android.gms.internal.aatl;

import com.google.common.escape.Escaper;
import com.google.common.net.PercentEscaper;

/**
 * Escapers for intent URI fields.
 */
public final class Escapers {
  /** Percent-encodes everything except letters, digits and "_-!.~'()*", as Uri.encode does. */
  private static final Escaper URL_ESCAPER = new PercentEscaper("_-!.~'()*", false);

  private Escapers() {}

  public static Escaper urlEscaper() {
    return URL_ESCAPER;
  }
}
