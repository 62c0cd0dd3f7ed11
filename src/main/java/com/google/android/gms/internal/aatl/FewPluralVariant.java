/*
 * A PluralRule whose plural category is 3, the few variant.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

/**
 * Rule selecting the few-plural variant.
 */
public final class FewPluralVariant extends PluralRule {
  public FewPluralVariant(MessageBundleFactory factory, long messageId,
      List locales, String debugInfo) {
    // The debugInfo argument is dropped; the superclass always receives an empty string.
    super(factory, messageId, locales, "");
  }

  @Override
  public final int pluralCategory() {
    return 3;
  }

}
