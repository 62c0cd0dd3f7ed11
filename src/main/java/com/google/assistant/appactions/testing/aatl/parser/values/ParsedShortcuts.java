/*
 * Result of parsing one shortcuts XML file: ordered lists of capabilities, shortcuts and dynamic
 * entity set references, plus ParseException objects kept as data rather than thrown. A single
 * result can therefore carry both the entries that were read and the errors met. Parsing code
 * fills AutoValue_ParsedShortcuts.Builder through the add methods, then calls build().
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.common.collect.ImmutableList;
import com.google.assistant.appactions.testing.aatl.parser.exception.ParseException;

/**
 * All shortcut entries that were parsed from an App Actions Metadata Language
 * for Shortcuts XML file.
 */
public abstract class ParsedShortcuts {

  public abstract ImmutableList<Capability> capabilityList();

  public abstract ImmutableList<Shortcut> shortcutList();

  public abstract ImmutableList<DynamicEntitySetReference> dynamicEntitySetReferenceList();

  /**
   * Holds the problems found during parsing next to the parsed lists, so callers should check this
   * list as well as the entries.
   */
  public abstract ImmutableList<ParseException> parseExceptions();

  public static Builder builder() {
    return new AutoValue_ParsedShortcuts.Builder();
  }

  /** Builder for ParsedShortcuts. */
  public abstract static class Builder {
    public abstract ImmutableList.Builder<Capability> capabilityListBuilder();

    public abstract ImmutableList.Builder<Shortcut> shortcutListBuilder();

    public abstract ImmutableList.Builder<DynamicEntitySetReference> dynamicEntitySetReferenceListBuilder();

    public abstract ImmutableList.Builder<ParseException> parseExceptionsBuilder();

    public abstract ParsedShortcuts build();

    public Builder addCapability(Capability value) {
      capabilityListBuilder().add(value);
      return this;
    }

    public Builder addShortcut(Shortcut value) {
      shortcutListBuilder().add(value);
      return this;
    }

    public Builder addDynamicEntitySetReference(DynamicEntitySetReference value) {
      dynamicEntitySetReferenceListBuilder().add(value);
      return this;
    }

    /**
     * Records an exception as an entry instead of throwing it, and returns this so parsing can go
     * on and chain further adds.
     */
    public Builder addParseException(ParseException value) {
      parseExceptionsBuilder().add(value);
      return this;
    }
  }
}
