/*
 * Value type for a capability fulfillment that targets an app widget. It carries an optional id
 * and target class, plus two ordered lists: capability parameters and ShortcutExtra entries.
 * builder() returns AutoValue_CapabilityAppWidget.Builder, and the add methods append to those
 * lists through the abstract list-builder accessors.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.common.collect.ImmutableList;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

/**
 * A CapabilityAppWidget indicates a fulfillment for a Capability that is based
 * on an app widget.
 */
public abstract class CapabilityAppWidget {

  public abstract Optional<ResourceValue> id();

  public abstract Optional<ResourceValue> targetClass();

  public abstract ImmutableList<CapabilityParameter> capabilityParameterList();

  public abstract ImmutableList<ShortcutExtra> extraList();

  public static CapabilityAppWidget.Builder builder() {
    return new AutoValue_CapabilityAppWidget.Builder();
  }

  /** Builder of CapabilityAppWidget. */
  public abstract static class Builder {
    public abstract Builder setId(ResourceValue value);

    public abstract Builder setTargetClass(ResourceValue value);

    public abstract ImmutableList.Builder<CapabilityParameter> capabilityParameterListBuilder();

    public abstract ImmutableList.Builder<ShortcutExtra> extraListBuilder();

    public abstract CapabilityAppWidget build();

    /**
     * Appends one parameter through capabilityParameterListBuilder() and returns this for
     * chaining.
     */
    public Builder addCapabilityParameter(CapabilityParameter value) {
      capabilityParameterListBuilder().add(value);
      return this;
    }

    /**
     * Appends one extra through extraListBuilder(), which is kept separate from the parameter
     * list, and returns this.
     */
    public Builder addExtra(ShortcutExtra value) {
      extraListBuilder().add(value);
      return this;
    }
  }
}
