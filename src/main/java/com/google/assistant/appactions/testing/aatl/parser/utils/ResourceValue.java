/*
 * Holds one raw resource value with its type and resolves reference-typed values against a table
 * keyed by resource name and locale. The getResolved methods first follow references through that
 * table, using LocaleResources to fall back to DEFAULT_LOCALE. They then convert the final
 * non-reference value with the matching getValueAs method. A name that cannot be found raises
 * ResolveReferenceFailure. A getValueAs call on a value that is still a reference raises
 * UnexpectedReferenceException.
 */
package com.google.assistant.appactions.testing.aatl.parser.utils;


import com.google.common.collect.ImmutableList;
import com.google.common.collect.Table;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A class which holds a pair of value (a string) and a type. */
public class ResourceValue {
  private final ResourceValueType type;
  private final String value;

  public ResourceValue(ResourceValueType type, String value) {
    this.type = type;
    this.value = value;
  }

  public ResourceValueType getType() {
    return type;
  }

  public String getValue() {
    return value;
  }

  /**
   * Flattens this value into a list. A non-reference gives a one-element list. A reference looks
   * up its name (the value string) for the locale. An empty entry gives an empty list, and a
   * single entry is resolved again as an array. With several entries, each one is resolved singly,
   * so an element that itself points to a list contributes only that list's first value.
   */
  private ImmutableList<ResourceValue> resolveArrayReferences(
      Table<String, String, List<ResourceValue>> resourceAndLocaleToValue,
      String locale) throws ResolveReferenceFailure {
    if (!ResourceValueType.TYPE_REFERENCE.equals(type)) {
      return ImmutableList.of(this);
    } else {
      List<ResourceValue> resolvedValues =
          LocaleResources.findLocalizedResourceValue(
              value, locale, resourceAndLocaleToValue);
      // A missing resource is reported with a descriptive exception instead of an NPE.
      if (null == resolvedValues) {
        // Null means neither the requested locale nor DEFAULT_LOCALE has an entry for the name.
        throw new ResolveReferenceFailure(this, resourceAndLocaleToValue, locale);
      } else if (resolvedValues.isEmpty()) {
        return ImmutableList.of();
      } else if (resolvedValues.size() == 1) {
        return resolvedValues.get(0).resolveArrayReferences(resourceAndLocaleToValue, locale);
      } else {
        ImmutableList.Builder<ResourceValue> builder = new ImmutableList.Builder<>();
        for (ResourceValue res : resolvedValues) {
          builder.add(res.resolveSingleValueReferences(resourceAndLocaleToValue, locale));
        }
        return builder.build();
      }
    }
  }

  /**
   * Follows a chain of references down to one non-reference value, taking the first entry of each
   * looked-up list. For example, a reference to a list of three strings resolves to the first
   * string.
   */
  private ResourceValue resolveSingleValueReferences(
      Table<String, String, List<ResourceValue>> resourceAndLocaleToValue,
      String locale) throws ResolveReferenceFailure {
    if (!ResourceValueType.TYPE_REFERENCE.equals(type)) {
      return this;
    } else {
      List<ResourceValue> resolvedValues =
          LocaleResources.findLocalizedResourceValue(
              value, locale, resourceAndLocaleToValue);

      // Report a missing resource, and a reference to itself instead of recursing forever.
      if (null == resolvedValues || resolvedValues.isEmpty()) {
        throw new ResolveReferenceFailure(this, resourceAndLocaleToValue, locale);
      } else if (resolvedValues.get(0) == this) {
        throw new RuntimeException("resolvedValues.get(0) == this, recursing indefinitely");
      } else {
        return resolvedValues.get(0).resolveSingleValueReferences(resourceAndLocaleToValue,
            locale);
      }
    }

  }

  boolean getResolvedBool(
      Table<String, String, List<ResourceValue>> resourceAndLocaleToValue,
      String locale) throws ResolveReferenceFailure {
    ResourceValue resValue = this.resolveSingleValueReferences(resourceAndLocaleToValue,
        locale);

    try {
      // Only the strings BooleanParser.isTrue accepts give true. Any other string gives false
      // rather than an error.
      return resValue.getValueAsBool();
    } catch (UnexpectedReferenceException e) {
      // Should not be possible as references were resolved above.
      throw new IllegalStateException(e);
    }
  }

  int getResolvedInteger(
      Table<String, String, List<ResourceValue>> resourceAndLocaleToValue,
      String locale) throws ResolveReferenceFailure {
    ResourceValue resValue = this.resolveSingleValueReferences(resourceAndLocaleToValue,
        locale);

    try {
      return resValue.getValueAsInteger();
    } catch (UnexpectedReferenceException e) {
      // Should not be possible as references were resolved above.
      throw new IllegalStateException(e);
    }
  }

  public String getResolvedString(
      Table<String, String, List<ResourceValue>> resourceAndLocaleToValue,
      String locale) throws ResolveReferenceFailure {
    ResourceValue resValue = this.resolveSingleValueReferences(resourceAndLocaleToValue,
        locale);

    try {
      return resValue.getValueAsString();
    } catch (UnexpectedReferenceException e) {
      // Should not be possible as references were resolved above.
      throw new IllegalStateException(e);
    }
  }

  public List<String> getResolvedStringArray(
      Table<String, String, List<ResourceValue>> resourceAndLocaleToValue,
      String locale) throws ResolveReferenceFailure {
    // Every element returned by resolveArrayReferences is already a non-reference, so
    // getValueAsString only converts it. A non-reference receiver yields a one-element list.
    ImmutableList<ResourceValue> resArray =
        this.resolveArrayReferences(resourceAndLocaleToValue, locale);
    List<String> result = new ArrayList<>();

    for (ResourceValue res : resArray) {
      try {
        result.add(res.getValueAsString());
      } catch (UnexpectedReferenceException e) {
        // Should not be possible as references were resolved above.
        throw new IllegalStateException(e);
      }
    }

    return result;
  }

  public boolean getValueAsBool() throws UnexpectedReferenceException {
    if (type.equals(ResourceValueType.TYPE_REFERENCE)) {
      throw new UnexpectedReferenceException();
    }
    return BooleanParser.isTrue(value);
  }

  int getValueAsInteger() throws UnexpectedReferenceException {
    if (type.equals(ResourceValueType.TYPE_REFERENCE)) {
      throw new UnexpectedReferenceException();
    }

    // Colors are bare hex digits, parsed as a long and then cast to int, so values above
    // Integer.MAX_VALUE wrap around. For example, "ff000000" gives -16777216.
    if (type.equals(ResourceValueType.TYPE_COLOR)) {
      // Color values are parsed as hex.
      return (int) Long.parseLong(value, 16);
    }

    // Long.decode accepts decimal, 0x or # hex, and leading-zero octal. intValue keeps only the
    // low 32 bits, so "0xffffffff" becomes -1.
    return Long.decode(value).intValue();
  }

  public String getValueAsString() throws UnexpectedReferenceException {
    if (type.equals(ResourceValueType.TYPE_REFERENCE)) {
      throw new UnexpectedReferenceException();
    }

    if (type.equals(ResourceValueType.TYPE_INT_DEC)) {
      // Integer.decode normalises the text to plain decimal; for example, "0x10" becomes "16".
      // Text outside the int range throws NumberFormatException.
      return Integer.decode(value).toString();
    }

    return value;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ResourceValue)) {
      return false;
    }

    ResourceValue other = (ResourceValue) obj;
    // Equality compares type and value contents, so distinct objects holding the same pair are
    // equal. The self-reference check in resolveSingleValueReferences uses identity instead.
    return type.equals(other.type) && value.equals(other.value);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {type, value});
  }

  /** Thrown when a reference is resolved but it was not expected. */
  public static class UnexpectedReferenceException extends Exception {
    @Override
    public String getMessage() {
      return "Resource has an unexpected reference.";
    }
  }

  /** Thrown when a reference cannot be resolved. */
  public static class ResolveReferenceFailure extends Exception {
    private final ResourceValue resourceValue;
    /**
     * The whole lookup table is kept so the message can print every name and locale that was
     * available when resolution failed.
     */
    private final Table<String, String, List<ResourceValue>> resourceAndLocaleToValue;
    private final String locale;

    public ResolveReferenceFailure(ResourceValue resourceValue,
        Table<String, String, List<ResourceValue>> resourceAndLocaleToValue,
        String locale) {
      this.resourceValue = resourceValue;
      this.resourceAndLocaleToValue = resourceAndLocaleToValue;
      this.locale = locale;
    }

    @Override
    public String getMessage() {
      return "Failed to resolve reference " + resourceValue + " from map containing:\n"
          + resourceAndLocaleToValue + " in locale" + locale;
    }
  }
}
