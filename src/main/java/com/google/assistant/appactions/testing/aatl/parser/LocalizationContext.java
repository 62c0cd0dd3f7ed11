/*
 * Turns attribute values from a parsed shortcuts file into strings, string lists and booleans.
 * Resolution failures become ParseException subtypes that name the tag and attribute. The
 * ...Reference methods look values up in the resource table for the current locale, so setLocale
 * must be called before them. The ...Value methods read the value directly and turn a reference
 * into DisallowedReferenceException. Required variants throw on null input, while optional ones
 * return null, an empty list or Optional.empty().
 */
package com.google.assistant.appactions.testing.aatl.parser;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Table;
import com.google.assistant.appactions.testing.aatl.parser.exception.ParseException;
import com.google.assistant.appactions.testing.aatl.parser.exception.ShortcutsParseExceptions;
import com.google.assistant.appactions.testing.aatl.parser.utils.BooleanParser;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValueType;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/** LocalizationContext provides help to resolve string and string-array references. */
public class LocalizationContext {

  /**
   * Two-key table passed to ResourceValue's resolve methods. It is stored as given, and
   * getResourceLocaleToValue hands back this same object.
   */
  private final Table<String, String, List<ResourceValue>> resourceLocaleToValue;
  /**
   * Null until setLocale is called. The reference-resolving methods pass it to Preconditions.checkNotNull before
   * use, while the ...Value methods never read it.
   */
  private String locale;

  public LocalizationContext(Table<String, String, List<ResourceValue>> resourceLocaleToValue) {
    this.resourceLocaleToValue = resourceLocaleToValue;
  }

  public final Table<String, String, List<ResourceValue>> getResourceLocaleToValue() {
    return resourceLocaleToValue;
  }

  /**
   * Returns this for chaining. A later call replaces the locale used by subsequent reference
   * lookups, and passing null makes those lookups fail the checkNotNull.
   */
  public LocalizationContext setLocale(String locale) {
    this.locale = locale;
    return this;
  }

  /**
   * Null input, and a resolved value for which Strings.isNullOrEmpty returns true, both become
   * MissingRequiredAttributeException. A resolution failure becomes NoDefaultValueException naming
   * resourceFileId.
   */
  public String resolveRequiredStringReference(
      ResourceValue resourceValue,
      String parentTagName,
      String attributeName,
      String resourceFileId)
      throws ParseException {
    if (resourceValue == null) {
      throw new ShortcutsParseExceptions.MissingRequiredAttributeException(
          parentTagName, attributeName);
    }
    // Null input is rejected before this check, so a missing attribute is reported even when no
    // locale has been set.
    Preconditions.checkNotNull(locale, "must set locale before resolving references.");
    try {
      String value = resourceValue.getResolvedString(resourceLocaleToValue, locale);
      if (Strings.isNullOrEmpty(value)) {
        throw new ShortcutsParseExceptions.MissingRequiredAttributeException(
            parentTagName, attributeName);
      }
      return value;
    } catch (ResourceValue.ResolveReferenceFailure e) {
      // The original failure is kept as the cause, and resourceFileId is added so the message
      // points at the resource file.
      throw new ShortcutsParseExceptions.NoDefaultValueException(
          e, parentTagName, attributeName, resourceFileId);
    }
  }

  public String resolveRequiredStringValue(
      ResourceValue resourceValue,
      String parentTagName,
      String attributeName)
      throws ParseException {
    if (resourceValue == null) {
      throw new ShortcutsParseExceptions.MissingRequiredAttributeException(
          parentTagName, attributeName);
    }
    try {
      // A reference here raises UnexpectedReferenceException, which is rewrapped below with the
      // raw getValue() text.
      String value = resourceValue.getValueAsString();
      if (Strings.isNullOrEmpty(value)) {
        throw new ShortcutsParseExceptions.MissingRequiredAttributeException(
            parentTagName, attributeName);
      }
      return value;
    } catch (ResourceValue.UnexpectedReferenceException e) {
      throw new ShortcutsParseExceptions.DisallowedReferenceException(
          e, parentTagName, attributeName, resourceValue.getValue());
    }
  }

  /**
   * An absent attribute yields null rather than an error, and the value is returned without the
   * Strings.isNullOrEmpty check.
   */
  public String resolveOptionalStringValue(
      ResourceValue value, String tagName, String attributeName) throws ParseException {
    if (value == null) {
      return null;
    }
    try {
      return value.getValueAsString();
    } catch (ResourceValue.UnexpectedReferenceException e) {
      throw new ShortcutsParseExceptions.DisallowedReferenceException(
          e, tagName, attributeName, value.getValue());
    }
  }

  /**
   * Unlike the required variant, the resolved string is returned without the Strings.isNullOrEmpty check.
   */
  public String resolveOptionalStringReference(
      ResourceValue resourceValue,
      String parentTagName,
      String attributeName,
      String resourceFileId)
      throws ParseException {
    if (resourceValue == null) {
      return null;
    }
    Preconditions.checkNotNull(locale, "must set locale before resolving references.");
    try {
      return resourceValue.getResolvedString(resourceLocaleToValue, locale);
    } catch (ResourceValue.ResolveReferenceFailure e) {
      throw new ShortcutsParseExceptions.NoDefaultValueException(
          e, parentTagName, attributeName, resourceFileId);
    }
  }

  /**
   * Null input gives a new empty ArrayList rather than null, so callers can iterate it without a
   * check.
   */
  public List<String> resolveOptionalStringArrayReference(
      ResourceValue resourceValue,
      String parentTagName,
      String attributeName,
      String resourceFileId)
      throws ParseException {
    if (resourceValue == null) {
      return new ArrayList<>();
    }
    // Unlike the null case, the list returned here comes straight from getResolvedStringArray.
    Preconditions.checkNotNull(locale, "must set locale before resolving references.");
    try {
      return resourceValue.getResolvedStringArray(resourceLocaleToValue, locale);
    } catch (ResourceValue.ResolveReferenceFailure e) {
      throw new ShortcutsParseExceptions.NoDefaultValueException(
          e, parentTagName, attributeName, resourceFileId);
    }
  }

  public Optional<Boolean> resolveOptionalBoolValue(
      ResourceValue value, String tagName, String attributeName) throws ParseException {
    if (value == null) {
      return Optional.empty();
    }
    try {
      // A resource value of string type is converted to bool directly.
      if (value.getType().equals(ResourceValueType.TYPE_STRING)) {
        String strValue = value.getValueAsString();
        // A null string gives Optional.empty(), the same as an absent attribute; otherwise
        // BooleanParser.isTrue decides the value.
        return (strValue == null)
            ? Optional.empty()
            : Optional.of(BooleanParser.isTrue(strValue));
      }
      // Other types are read through getValueAsBool. An UnexpectedReferenceException from either
      // branch becomes DisallowedReferenceException.
      return Optional.of(value.getValueAsBool());
    } catch (ResourceValue.UnexpectedReferenceException e) {
      throw new ShortcutsParseExceptions.DisallowedReferenceException(
          e, tagName, attributeName, value.getValue());
    }
  }
}
