/*
 * Value type for a dynamic entity fulfillment placed directly inside a capability. It has no
 * scalar properties, only ordered lists of capability parameters and ShortcutExtra entries, which
 * are filled through the add methods on AutoValue_DynamicEntityFulfillment.Builder.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.common.collect.ImmutableList;


/**
 * Represents dynamic entity fulfillment inlined into capability.
 */
public abstract class DynamicEntityFulfillment {
  public abstract ImmutableList<CapabilityParameter> capabilityParameterList();

  public abstract ImmutableList<ShortcutExtra> extraList();

  public static DynamicEntityFulfillment.Builder builder() {
    return new AutoValue_DynamicEntityFulfillment.Builder();
  }

  /** Builder for DynamicEntityFulfillment. */
  public abstract static class Builder {

    public abstract ImmutableList.Builder<CapabilityParameter> capabilityParameterListBuilder();

    public abstract ImmutableList.Builder<ShortcutExtra> extraListBuilder();

    public abstract DynamicEntityFulfillment build();

    /**
     * Appends through capabilityParameterListBuilder() and returns this for chaining.
     */
    public Builder addCapabilityParameter(CapabilityParameter value) {
      capabilityParameterListBuilder().add(value);
      return this;
    }

    public Builder addExtra(ShortcutExtra value) {
      extraListBuilder().add(value);
      return this;
    }
  }
}
