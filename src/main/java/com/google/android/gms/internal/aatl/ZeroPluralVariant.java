/*
 * A PluralRule reporting plural category 0, the zero variant.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

/**
 * Rule selecting the zero-plural variant.
 */
public final class ZeroPluralVariant extends PluralRule {
  public ZeroPluralVariant(MessageBundleFactory factory, long messageId,
      List locales, String debugInfo) {
    // debugInfo is ignored, and an empty string is passed up instead.
    super(factory, messageId, locales, "");
  }

  @Override
  public final int pluralCategory() {
    return 0;
  }

}
