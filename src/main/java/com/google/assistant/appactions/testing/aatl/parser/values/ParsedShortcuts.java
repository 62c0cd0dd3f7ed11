package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;
import com.google.assistant.appactions.testing.aatl.parser.exception.ParseException;

/**
 * All shortcut entries that were parsed from an App Actions Metadata Language
 * for Shortcuts XML file.
 */
public abstract class ParsedShortcuts {

  public abstract zzpy<Capability> capabilityList();

  public abstract zzpy<Shortcut> shortcutList();

  public abstract zzpy<DynamicEntitySetReference> dynamicEntitySetReferenceList();

  /**
   * Errors are held as values beside the parsed lists, so one result can carry both entries and
   * the parse exceptions met along the way.
   */
  public abstract zzpy<ParseException> parseExceptions();

  public static Builder builder() {
    return new AutoValue_ParsedShortcuts.Builder();
  }

  /** Builder for ParsedShortcuts. */
  public abstract static class Builder {
    public abstract zzpv<Capability> capabilityListBuilder();

    public abstract zzpv<Shortcut> shortcutListBuilder();

    public abstract zzpv<DynamicEntitySetReference> dynamicEntitySetReferenceListBuilder();

    public abstract zzpv<ParseException> parseExceptionsBuilder();

    public abstract ParsedShortcuts build();

    /**
     * Each add method passes its value to zze on the matching list builder. Those accessors must
     * return the same builder on every call so that values are kept until build().
     */
    public Builder addCapability(Capability value) {
      capabilityListBuilder().zze(value);
      return this;
    }

    public Builder addShortcut(Shortcut value) {
      shortcutListBuilder().zze(value);
      return this;
    }

    public Builder addDynamicEntitySetReference(DynamicEntitySetReference value) {
      dynamicEntitySetReferenceListBuilder().zze(value);
      return this;
    }

    public Builder addParseException(ParseException value) {
      parseExceptionsBuilder().zze(value);
      return this;
    }
  }
}
