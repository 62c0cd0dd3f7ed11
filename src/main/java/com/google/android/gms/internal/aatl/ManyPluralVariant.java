/*
 * A PluralRule reporting plural category 4, the many variant.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

/**
 * Rule selecting the many-plural variant.
 */
public final class ManyPluralVariant extends PluralRule {
  public ManyPluralVariant(MessageBundleFactory factory, long messageId,
      List locales, String debugInfo) {
    // debugInfo is ignored, and an empty string is passed up instead.
    super(factory, messageId, locales, "");
  }

  @Override
  public final int pluralCategory() {
    return 4;
  }

}
