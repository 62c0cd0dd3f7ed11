/*
 * Value type for one parsed capability: an optional name, query patterns and query-pattern id,
 * plus an ordered list of CapabilityFulfillment entries. Instances come from builder(), which
 * returns AutoValue_Capability.Builder; setters take a single ResourceValue each, and
 * addCapabilityFulfillment appends fulfillments one at a time.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.common.collect.ImmutableList;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

/**
 * A capability of an App, with its name, query patterns and the fulfillments
 * by which it can be invoked.
 */
public abstract class Capability {

  public abstract Optional<ResourceValue> name();

  public abstract Optional<ResourceValue> queryPatterns();

  public abstract Optional<ResourceValue> queryPatternsId();

  public abstract ImmutableList<CapabilityFulfillment> capabilityFulfillmentList();

  public static Capability.Builder builder() {
    return new AutoValue_Capability.Builder();
  }

  /** Builder of Capability. */
  public abstract static class Builder {
    public abstract Builder setName(ResourceValue value);

    public abstract Builder setQueryPatterns(ResourceValue value);

    public abstract Builder setQueryPatternsId(ResourceValue value);

    public abstract ImmutableList.Builder<CapabilityFulfillment> capabilityFulfillmentListBuilder();

    public abstract Capability build();

    /**
     * Appends through capabilityFulfillmentListBuilder() and returns this so calls can be chained.
     * Entries keep their insertion order.
     */
    public Builder addCapabilityFulfillment(CapabilityFulfillment value) {
      capabilityFulfillmentListBuilder().add(value);
      return this;
    }
  }
}
