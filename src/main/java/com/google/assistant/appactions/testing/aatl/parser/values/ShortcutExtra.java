/*
 * Value type for one key/value pair, both optional ResourceValue instances, built through
 * AutoValue_ShortcutExtra.Builder with one setter per side.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

/** Key value pairs for arguments to {@link ShortcutIntent} */
public abstract class ShortcutExtra {

  public abstract Optional<ResourceValue> key();

  public abstract Optional<ResourceValue> value();

  public static ShortcutExtra.Builder builder() {
    return new AutoValue_ShortcutExtra.Builder();
  }

  /** Builder for ShortcutExtra. */
  public abstract static class Builder {
    public abstract Builder setKey(ResourceValue value);

    public abstract Builder setValue(ResourceValue value);

    public abstract ShortcutExtra build();
  }
}
