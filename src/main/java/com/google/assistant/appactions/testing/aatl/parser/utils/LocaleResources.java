package com.google.assistant.appactions.testing.aatl.parser.utils;


import com.google.common.collect.HashBasedTable;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.Table;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A class to manage locale information in a resource map. */
public class LocaleResources {
  /** The configuration name used for the default configuration. */
  public static final String DEFAULT_CONFIGURATION = "(default)";

  /** The internal locale representation of the default configuration. */
  public static final String DEFAULT_LOCALE = "--_--";

  /**
   * Optional mcc/mnc, a 2-3 letter language, an optional "-r" region, then any further qualifiers.
   * For example, "en-rGB-v21" gives language "en" and region "GB".
   */
  private static final Pattern CONFIG_NAME =
      Pattern.compile("^(-?\\d+mcc)?(-?\\d+mnc)?-?([a-zA-Z]{2,3})(-r([a-zA-Z]{2,3}))?($|-.*)");

  /**
   * Returns language_region only if the app declares that exact locale. Otherwise it returns the
   * bare language if declared, else empty. "(default)" always maps to DEFAULT_LOCALE.
   */
  static Optional<String> configToLocale(String config, Set<String> knownLocales) {
    if (config.equals(DEFAULT_CONFIGURATION)) {
      return Optional.of(DEFAULT_LOCALE);
    }

    Matcher configName = CONFIG_NAME.matcher(config);
    if (configName.matches()) {
      // Without a region, group 5 is null and this key reads like "en_null". In that case the bare
      // language check below decides.
      String languageWithCountryCode = configName.group(3) + "_" + configName.group(5);
      if (knownLocales.contains(languageWithCountryCode)) {
        return Optional.of(languageWithCountryCode);
      }
      String languageWithoutCountryCode = configName.group(3);
      if (knownLocales.contains(languageWithoutCountryCode)) {
        return Optional.of(languageWithoutCountryCode);
      }
    }
    return Optional.empty();
  }

  /**
   * Get the appropriate localized value for a resource, falling back to DEFAULT_LOCALE.
   *
   * @param resourceId — Unique identifier for the resource.
   * @param locale — Desired locale, or DEFAULT_LOCALE.
   * @param resourceAndLocaleToValue — The map to check against.
   */
  public static <ResourceT, ValueT> ValueT findLocalizedResourceValue(
      ResourceT resourceId,
      String locale,
      Table<ResourceT, String, ValueT> resourceAndLocaleToValue) {

    // The exact locale wins, then the DEFAULT_LOCALE entry. Null comes back when neither exists,
    // and callers must handle it.
    if (resourceAndLocaleToValue.contains(resourceId, locale)) {
      return resourceAndLocaleToValue.get(resourceId, locale);
    } else if (resourceAndLocaleToValue.contains(resourceId, DEFAULT_LOCALE)) {
      return resourceAndLocaleToValue.get(resourceId, DEFAULT_LOCALE);
    } else {
      // The resource couldn't be resolved.
      return null;
    }
  }

  /**
   * Builds a resource map keyed on locale instead of config name.
   *
   * @param knownLocales — All locales specified by an application (NOT all possible locales).
   * @param rawResourceValues — The map keyed on config name.
   */
  public static <T> Multimap<String, T> fromConfigResources(
      Set<String> knownLocales, Multimap<String, T> rawResourceValues) {
    Multimap<String, T> result = HashMultimap.create();

    for (String configName : rawResourceValues.keySet()) {
      Optional<String> locale = configToLocale(configName, knownLocales);
      // Every config that matches no known locale lands under DEFAULT_LOCALE, alongside
      // "(default)" itself.
      result.putAll(
          // Force the key to be the DEFAULT_LOCALE if locale is empty.
          locale.orElse(DEFAULT_LOCALE), rawResourceValues.get(configName));
    }
    return result;
  }

  /**
   * Converts a resource map keyed on config Strings to one keyed on locale strings.
   *
   * @param knownLocales — All locales specified by an application (NOT all possible locales).
   */
  @SuppressWarnings("ModifiedButNotUsed")
  // Mutations to converted accumulate in the return value.
  public static <T, U> Table<T, String, U> fromConfigResources(
      Set<String> knownLocales, Table<T, String, U> rawResourceValues) {
    Table<T, String, U> converted = HashBasedTable.create();
    // All the keys are config names, so grab them outside of the inner loop.
    Map<String, Map<T, U>> keyedByConfigName = rawResourceValues.columnMap();

    for (String configName : keyedByConfigName.keySet()) {
      Optional<String> locale = configToLocale(configName, knownLocales);

      for (Map.Entry<T, U> entry : keyedByConfigName.get(configName).entrySet()) {
        // An unmatched config only fills a DEFAULT_LOCALE slot the check below finds empty, so its
        // outcome depends on keySet iteration order. "(default)" takes the other branch because it
        // maps to DEFAULT_LOCALE.
        if (locale.isEmpty()) {
          // This is a default resource, unless we've seen a configuration that maps to it.
          if (!converted.contains(entry.getKey(), LocaleResources.DEFAULT_LOCALE)) {
            converted.put(
                entry.getKey(), LocaleResources.DEFAULT_LOCALE, entry.getValue());
          }
        } else {
          converted.put(entry.getKey(), locale.get(), entry.getValue());
        }
      }
    }

    return converted;
  }
}
