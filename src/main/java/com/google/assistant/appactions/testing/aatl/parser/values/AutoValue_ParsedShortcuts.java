package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;
import com.google.assistant.appactions.testing.aatl.parser.exception.ParseException;

/**
 * Result of a parse: capabilities, shortcuts and dynamic entity set references, plus a list of
 * ParseException values held as data alongside them.
 */
final class AutoValue_ParsedShortcuts extends ParsedShortcuts {

  private final zzpy<Capability> capabilityList;

  private final zzpy<Shortcut> shortcutList;

  private final zzpy<DynamicEntitySetReference> dynamicEntitySetReferenceList;

  private final zzpy<ParseException> parseExceptions;

  private AutoValue_ParsedShortcuts(
      zzpy<Capability> capabilityList,
      zzpy<Shortcut> shortcutList,
      zzpy<DynamicEntitySetReference> dynamicEntitySetReferenceList,
      zzpy<ParseException> parseExceptions) {
    this.capabilityList = capabilityList;
    this.shortcutList = shortcutList;
    this.dynamicEntitySetReferenceList = dynamicEntitySetReferenceList;
    this.parseExceptions = parseExceptions;
  }

  @Override
  public zzpy<Capability> capabilityList() {
    return capabilityList;
  }

  @Override
  public zzpy<Shortcut> shortcutList() {
    return shortcutList;
  }

  @Override
  public zzpy<DynamicEntitySetReference> dynamicEntitySetReferenceList() {
    return dynamicEntitySetReferenceList;
  }

  @Override
  public zzpy<ParseException> parseExceptions() {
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
    // Two results are equal only if all four lists, including parseExceptions, compare equal in
    // turn.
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
    // Four rounds of multiply-by-1000003 then XOR, in field order. Reordering the fields would
    // change the hash values but not equality.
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
    private zzpy<Capability> capabilityList;
    private zzpv<Capability> capabilityListBuilder;
    private zzpy<Shortcut> shortcutList;
    private zzpv<Shortcut> shortcutListBuilder;
    private zzpy<DynamicEntitySetReference> dynamicEntitySetReferenceList;
    private zzpv<DynamicEntitySetReference> dynamicEntitySetReferenceListBuilder;
    private zzpy<ParseException> parseExceptions;
    private zzpv<ParseException> parseExceptionsBuilder;
    /**
     * List builders are created lazily and cached, so a caller can fetch one several times and
     * keep adding to the same instance.
     */
    @Override
    public zzpv<Capability> capabilityListBuilder() {
      if (capabilityListBuilder == null) {
        capabilityListBuilder = new zzpv<Capability>();
      }
      return capabilityListBuilder;
    }
    @Override
    public zzpv<Shortcut> shortcutListBuilder() {
      if (shortcutListBuilder == null) {
        shortcutListBuilder = new zzpv<Shortcut>();
      }
      return shortcutListBuilder;
    }
    @Override
    public zzpv<DynamicEntitySetReference> dynamicEntitySetReferenceListBuilder() {
      if (dynamicEntitySetReferenceListBuilder == null) {
        dynamicEntitySetReferenceListBuilder =
            new zzpv<DynamicEntitySetReference>();
      }
      return dynamicEntitySetReferenceListBuilder;
    }
    @Override
    public zzpv<ParseException> parseExceptionsBuilder() {
      if (parseExceptionsBuilder == null) {
        parseExceptionsBuilder = new zzpv<ParseException>();
      }
      return parseExceptionsBuilder;
    }
    @Override
    public ParsedShortcuts build() {
      // For each list, a requested builder wins over any stored list. A list whose builder was
      // never requested falls back to zzl(). Calling build() again calls zzh() again on each
      // builder, so items added in between reach the next result.
      if (capabilityListBuilder != null) {
        capabilityList = capabilityListBuilder.zzh();
      } else if (capabilityList == null) {
        capabilityList = zzpy.<Capability>zzl();
      }
      if (shortcutListBuilder != null) {
        shortcutList = shortcutListBuilder.zzh();
      } else if (shortcutList == null) {
        shortcutList = zzpy.<Shortcut>zzl();
      }
      if (dynamicEntitySetReferenceListBuilder != null) {
        dynamicEntitySetReferenceList = dynamicEntitySetReferenceListBuilder.zzh();
      } else if (dynamicEntitySetReferenceList == null) {
        dynamicEntitySetReferenceList = zzpy.<DynamicEntitySetReference>zzl();
      }
      // parseExceptions follows the same rule, so a parse that recorded nothing still gets a list
      // from zzl().
      if (parseExceptionsBuilder != null) {
        parseExceptions = parseExceptionsBuilder.zzh();
      } else if (parseExceptions == null) {
        parseExceptions = zzpy.<ParseException>zzl();
      }
      return new AutoValue_ParsedShortcuts(
          capabilityList,
          shortcutList,
          dynamicEntitySetReferenceList,
          parseExceptions);
    }
  }

}
