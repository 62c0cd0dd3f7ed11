/*
 * Gathers the outcome of one parse as four immutable lists: capabilities, shortcuts, dynamic
 * entity set references and parse exceptions. A parser fetches the list builders from the nested
 * Builder, adds items as it goes, and calls build() to freeze them into this value through the
 * private constructor. Failures are held beside the parsed items, so a caller can inspect both
 * from one object; equals, hashCode and toString cover all four lists in the same order.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.common.collect.ImmutableList;
import com.google.assistant.appactions.testing.aatl.parser.exception.ParseException;

final class AutoValue_ParsedShortcuts extends ParsedShortcuts {

  private final ImmutableList<Capability> capabilityList;

  private final ImmutableList<Shortcut> shortcutList;

  private final ImmutableList<DynamicEntitySetReference> dynamicEntitySetReferenceList;

  /**
   * Empty when nothing was added through parseExceptionsBuilder().
   */
  private final ImmutableList<ParseException> parseExceptions;

  private AutoValue_ParsedShortcuts(
      ImmutableList<Capability> capabilityList,
      ImmutableList<Shortcut> shortcutList,
      ImmutableList<DynamicEntitySetReference> dynamicEntitySetReferenceList,
      ImmutableList<ParseException> parseExceptions) {
    this.capabilityList = capabilityList;
    this.shortcutList = shortcutList;
    this.dynamicEntitySetReferenceList = dynamicEntitySetReferenceList;
    this.parseExceptions = parseExceptions;
  }

  @Override
  public ImmutableList<Capability> capabilityList() {
    return capabilityList;
  }

  @Override
  public ImmutableList<Shortcut> shortcutList() {
    return shortcutList;
  }

  @Override
  public ImmutableList<DynamicEntitySetReference> dynamicEntitySetReferenceList() {
    return dynamicEntitySetReferenceList;
  }

  @Override
  public ImmutableList<ParseException> parseExceptions() {
    return parseExceptions;
  }

  @Override
  public String toString() {
    return "ParsedShortcuts{"
        + "capabilityList=" + capabilityList + ", "
        + "shortcutList=" + shortcutList + ", "
        + "dynamicEntitySetReferenceList=" + dynamicEntitySetReferenceList + ", "
        + "parseExceptions=" + parseExceptions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ParsedShortcuts and compares the four lists in field order; list equality is
    // element by element, so the same items in a different order make two results unequal.
    if (o instanceof ParsedShortcuts) {
      ParsedShortcuts that = (ParsedShortcuts) o;
      return (this.capabilityList.equals(that.capabilityList()))
           && (this.shortcutList.equals(that.shortcutList()))
           && (this.dynamicEntitySetReferenceList.equals(that.dynamicEntitySetReferenceList()))
           && (this.parseExceptions.equals(that.parseExceptions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Four rounds of multiply by 1000003 then XOR, one per list in field order. With every list
    // empty each list hash is 1, so the first round gives 1000003 ^ 1 = 1000002, and each later
    // round multiplies the running value by 1000003, wrapping on overflow, before XORing in 1.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.capabilityList.hashCode();
    h$ *= 1000003;
    h$ ^= this.shortcutList.hashCode();
    h$ *= 1000003;
    h$ ^= this.dynamicEntitySetReferenceList.hashCode();
    h$ *= 1000003;
    h$ ^= this.parseExceptions.hashCode();
    return h$;
  }

  static final class Builder extends ParsedShortcuts.Builder {
    /**
     * Each list has a stored copy and a lazily created builder; no shown method sets the stored
     * copy directly, so it only keeps what the last build() produced.
     */
    private ImmutableList<Capability> capabilityList;
    private ImmutableList.Builder<Capability> capabilityListBuilder;
    private ImmutableList<Shortcut> shortcutList;
    private ImmutableList.Builder<Shortcut> shortcutListBuilder;
    private ImmutableList<DynamicEntitySetReference> dynamicEntitySetReferenceList;
    private ImmutableList.Builder<DynamicEntitySetReference> dynamicEntitySetReferenceListBuilder;
    private ImmutableList<ParseException> parseExceptions;
    private ImmutableList.Builder<ParseException> parseExceptionsBuilder;
    @Override
    public ImmutableList.Builder<Capability> capabilityListBuilder() {
      // Returns the same builder on every call, so items added through separate calls land in one
      // list, in the order they were added.
      if (capabilityListBuilder == null) {
        capabilityListBuilder = new ImmutableList.Builder<Capability>();
      }
      return capabilityListBuilder;
    }
    @Override
    public ImmutableList.Builder<Shortcut> shortcutListBuilder() {
      if (shortcutListBuilder == null) {
        shortcutListBuilder = new ImmutableList.Builder<Shortcut>();
      }
      return shortcutListBuilder;
    }
    @Override
    public ImmutableList.Builder<DynamicEntitySetReference> dynamicEntitySetReferenceListBuilder() {
      if (dynamicEntitySetReferenceListBuilder == null) {
        dynamicEntitySetReferenceListBuilder =
            new ImmutableList.Builder<DynamicEntitySetReference>();
      }
      return dynamicEntitySetReferenceListBuilder;
    }
    @Override
    public ImmutableList.Builder<ParseException> parseExceptionsBuilder() {
      if (parseExceptionsBuilder == null) {
        parseExceptionsBuilder = new ImmutableList.Builder<ParseException>();
      }
      return parseExceptionsBuilder;
    }
    @Override
    public ParsedShortcuts build() {
      // For each list, a requested builder wins over any stored list. A list whose builder was
      // never requested falls back to ImmutableList.of(). Calling build() again calls build() again on each
      // builder, so items added in between reach the next result.
      if (capabilityListBuilder != null) {
        // ImmutableList.Builder.build() returns a new immutable list each time, so earlier
        // ParsedShortcuts values keep their own contents when more capabilities are added later.
        capabilityList = capabilityListBuilder.build();
      } else if (capabilityList == null) {
        capabilityList = ImmutableList.<Capability>of();
      }
      if (shortcutListBuilder != null) {
        shortcutList = shortcutListBuilder.build();
      } else if (shortcutList == null) {
        shortcutList = ImmutableList.<Shortcut>of();
      }
      if (dynamicEntitySetReferenceListBuilder != null) {
        dynamicEntitySetReferenceList = dynamicEntitySetReferenceListBuilder.build();
      } else if (dynamicEntitySetReferenceList == null) {
        dynamicEntitySetReferenceList = ImmutableList.<DynamicEntitySetReference>of();
      }
      // parseExceptions follows the same rule, so a parse that recorded nothing still gets a list
      // from ImmutableList.of().
      if (parseExceptionsBuilder != null) {
        parseExceptions = parseExceptionsBuilder.build();
      } else if (parseExceptions == null) {
        parseExceptions = ImmutableList.<ParseException>of();
      }
      // The constructor receives the freshly assigned fields, so each build() returns a new object
      // while the Builder stays usable for further additions.
      return new AutoValue_ParsedShortcuts(
          capabilityList,
          shortcutList,
          dynamicEntitySetReferenceList,
          parseExceptions);
    }
  }

}
