/*
 * Base type for resources that insert themselves into a table keyed by typed id and locale.
 */
package com.google.assistant.appactions.testing.aatl.resource;

import com.google.common.collect.Table;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.List;
import java.util.Locale;

public abstract class LocalizedResource {

  public abstract void insertIntoResourceTable(
      String id,
      Locale locale,
      Table<String, String, List<ResourceValue>> resources);
  public abstract String generateId(String resourceEntryName);

  String localeToLocaleKey(Locale locale) {
    // A null locale, the default, maps to "--_--"; others use their language tag, e.g. "en-US".
    return locale == null ? "--_--" : locale.toLanguageTag();
  }
}
