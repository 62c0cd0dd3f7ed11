/*
 * Value type for one parsed shortcut entry: optional id, short and long labels, an enabled value,
 * an optional nested ShortcutIntent, and ordered lists of ShortcutExtra and CapabilityBinding
 * entries. builder() returns AutoValue_Shortcut.Builder. Scalar properties are set directly, a
 * finished ShortcutIntent is passed whole, and the two lists grow through addExtra and
 * addCapabilityBinding.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.common.collect.ImmutableList;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

/**
 * A record containing all the properties from a shortcut entry in the App
 * Actions Metadata Language for Shortcuts.
 */
public abstract class Shortcut {

  public abstract Optional<ResourceValue> shortcutId();

  public abstract Optional<ResourceValue> shortLabel();

  public abstract Optional<ResourceValue> longLabel();

  public abstract Optional<ResourceValue> enabled();

  /**
   * Holds a complete ShortcutIntent value built separately, not a nested builder, so it must be
   * built before setShortcutIntent is called.
   */
  public abstract Optional<ShortcutIntent> shortcutIntent();

  public abstract ImmutableList<ShortcutExtra> extraList();

  public abstract ImmutableList<CapabilityBinding> capabilityBindingList();

  public static Shortcut.Builder builder() {
    return new AutoValue_Shortcut.Builder();
  }

  /** Builder for Shortcut. */
  public abstract static class Builder {
    public abstract Builder setShortcutId(ResourceValue value);

    public abstract Builder setShortLabel(ResourceValue value);

    public abstract Builder setLongLabel(ResourceValue value);

    public abstract Builder setEnabled(ResourceValue value);

    public abstract Builder setShortcutIntent(ShortcutIntent value);

    public abstract ImmutableList.Builder<ShortcutExtra> extraListBuilder();

    public abstract ImmutableList.Builder<CapabilityBinding> capabilityBindingListBuilder();

    public abstract Shortcut build();

    /**
     * Appends through extraListBuilder() and returns this for chaining; extras keep insertion
     * order.
     */
    public Builder addExtra(ShortcutExtra value) {
      extraListBuilder().add(value);
      return this;
    }

    /**
     * Appends to the binding list, which is separate from the extras list, and returns this.
     */
    public Builder addCapabilityBinding(CapabilityBinding value) {
      capabilityBindingListBuilder().add(value);
      return this;
    }
  }
}
