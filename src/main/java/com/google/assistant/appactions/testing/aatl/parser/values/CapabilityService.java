/*
 * Value type for a capability fulfillment that invokes a service. It holds an optional id and
 * name, plus ordered lists of capability parameters and ShortcutExtra entries. builder() returns
 * AutoValue_CapabilityService.Builder, and the add methods append to those lists through the
 * abstract list-builder accessors.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.common.collect.ImmutableList;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

/**
 * A CapabilityService indicates a fulfillment for a Capability that is based on
 * a Service. This represents the service to invoke.
 */
public abstract class CapabilityService {

  public abstract Optional<ResourceValue> id();

  public abstract Optional<ResourceValue> name();

  public abstract ImmutableList<CapabilityParameter> capabilityParameterList();

  public abstract ImmutableList<ShortcutExtra> extraList();

  public static CapabilityService.Builder builder() {
    return new AutoValue_CapabilityService.Builder();
  }

  /** Builder of CapabilityService. */
  public abstract static class Builder {
    public abstract Builder setId(ResourceValue value);

    public abstract Builder setName(ResourceValue value);

    public abstract ImmutableList.Builder<CapabilityParameter> capabilityParameterListBuilder();

    public abstract ImmutableList.Builder<ShortcutExtra> extraListBuilder();

    public abstract CapabilityService build();

    /**
     * Appends through capabilityParameterListBuilder() and returns this so calls can be chained.
     */
    public Builder addCapabilityParameter(CapabilityParameter value) {
      capabilityParameterListBuilder().add(value);
      return this;
    }

    /**
     * Appends one extra to the list kept apart from parameters and returns this.
     */
    public Builder addExtra(ShortcutExtra value) {
      extraListBuilder().add(value);
      return this;
    }
  }
}
