/*
 * Value type for a shortcut-based fulfillment that carries only an ordered list of capability
 * parameters, filled through addCapabilityParameter on AutoValue_ShortcutFulfillment.Builder.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.common.collect.ImmutableList;


/** Represents Android Shortcuts fulfillment info */
public abstract class ShortcutFulfillment {

  public abstract ImmutableList<CapabilityParameter> capabilityParameterList();

  public static ShortcutFulfillment.Builder builder() {
    return new AutoValue_ShortcutFulfillment.Builder();
  }

  /** Builder for ShortcutFulfillment. */
  public abstract static class Builder {
    public abstract ImmutableList.Builder<CapabilityParameter> capabilityParameterListBuilder();

    public abstract ShortcutFulfillment build();

    /**
     * Appends through capabilityParameterListBuilder() and returns this for chaining.
     */
    public Builder addCapabilityParameter(CapabilityParameter value) {
      capabilityParameterListBuilder().add(value);
      return this;
    }
  }
}
