package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.common.collect.ImmutableList;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

/**
 * A record containing all the properties from a shortcut intent.
 */
public abstract class ShortcutIntent {

  public abstract Optional<ResourceValue> id();

  public abstract Optional<ResourceValue> action();

  public abstract Optional<ResourceValue> targetClass();

  public abstract Optional<ResourceValue> targetPackage();

  public abstract Optional<ResourceValue> data();

  /**
   * Even when no extra was added, build() fills this from ImmutableList.of() rather than leaving it null.
   */
  public abstract ImmutableList<ShortcutExtra> extraList();

  public static ShortcutIntent.Builder builder() {
    return new AutoValue_ShortcutIntent.Builder();
  }

  /** Builder for ShortcutIntent. */
  public abstract static class Builder {
    public abstract Builder setId(ResourceValue value);

    public abstract Builder setAction(ResourceValue value);

    public abstract Builder setTargetClass(ResourceValue value);

    public abstract Builder setTargetPackage(ResourceValue value);

    public abstract Builder setData(ResourceValue value);

    public abstract ImmutableList.Builder<ShortcutExtra> extraListBuilder();

    public abstract ShortcutIntent build();

    /**
     * Each call goes through extraListBuilder(), which creates the builder once and reuses it, so
     * all extras added before build() are kept.
     */
    public Builder addExtra(ShortcutExtra value) {
      extraListBuilder().add(value);
      return this;
    }
  }
}
