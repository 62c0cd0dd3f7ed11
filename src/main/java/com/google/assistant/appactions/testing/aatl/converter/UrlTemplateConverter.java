package com.google.assistant.appactions.testing.aatl.converter;

/** Converts URL templates between the two action package versions. */
public final class UrlTemplateConverter extends AutoConverter_UrlTemplateConverter {

  /**
   * Package-private and empty. Obtain instances through the factory.
   */
  UrlTemplateConverter() {}
}
