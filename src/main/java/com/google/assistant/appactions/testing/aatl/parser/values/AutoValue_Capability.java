/*
 * Stores an immutable Capability value: optional name, query-patterns id and query patterns, plus
 * an ordered list of CapabilityFulfillment entries. The nested Builder keeps the optional fields
 * empty until a setter wraps an argument. It offers the list only through a lazily created
 * ImmutableList.Builder, and build() resolves that builder or an empty list before calling the
 * private constructor. equals, hashCode and toString cover the four fields in the same order.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.common.collect.ImmutableList;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

final class AutoValue_Capability extends Capability {

  private final Optional<ResourceValue> name;

  private final Optional<ResourceValue> queryPatternsId;

  private final Optional<ResourceValue> queryPatterns;

  /**
   * Keeps the order in which entries were added, and list equality compares element by element, so
   * the same fulfillments in a different order make two capabilities unequal.
   */
  private final ImmutableList<CapabilityFulfillment> capabilityFulfillmentList;

  private AutoValue_Capability(
      Optional<ResourceValue> name,
      Optional<ResourceValue> queryPatternsId,
      Optional<ResourceValue> queryPatterns,
      ImmutableList<CapabilityFulfillment> capabilityFulfillmentList) {
    this.name = name;
    this.queryPatternsId = queryPatternsId;
    this.queryPatterns = queryPatterns;
    this.capabilityFulfillmentList = capabilityFulfillmentList;
  }

  @Override
  public ImmutableList<CapabilityFulfillment> capabilityFulfillmentList() {
    return capabilityFulfillmentList;
  }

  @Override
  public Optional<ResourceValue> name() {
    return name;
  }

  @Override
  public Optional<ResourceValue> queryPatterns() {
    return queryPatterns;
  }

  @Override
  public Optional<ResourceValue> queryPatternsId() {
    return queryPatternsId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Capability) {
      Capability that = (Capability) o;
      return (this.name.equals(that.name()))
           && (this.queryPatternsId.equals(that.queryPatternsId()))
           && (this.queryPatterns.equals(that.queryPatterns()))
           && (this.capabilityFulfillmentList.equals(that.capabilityFulfillmentList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, the first step gives 1000003 XOR name.hashCode(); an empty name hashes to
    // 0, so the running value stays 1000003 before the next multiply.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= queryPatternsId.hashCode();
    h$ *= 1000003;
    h$ ^= queryPatterns.hashCode();
    h$ *= 1000003;
    h$ ^= capabilityFulfillmentList.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "Capability{"
        + "name=" + name + ", "
        + "queryPatternsId=" + queryPatternsId + ", "
        + "queryPatterns=" + queryPatterns + ", "
        + "capabilityFulfillmentList=" + capabilityFulfillmentList
        + "}";
  }

  static final class Builder extends Capability.Builder {

    private Optional<ResourceValue> name = Optional.empty();

    private Optional<ResourceValue> queryPatternsId = Optional.empty();

    private Optional<ResourceValue> queryPatterns = Optional.empty();

    private ImmutableList<CapabilityFulfillment> capabilityFulfillmentList;

    /**
     * Null until capabilityFulfillmentListBuilder() is first called; build() treats a non-null
     * value as the source of the list.
     */
    private ImmutableList.Builder<CapabilityFulfillment> capabilityFulfillmentListBuilder;

    @Override
    public Capability build() {
      // Once capabilityFulfillmentListBuilder() has been called, its contents replace any held
      // list, even if nothing was added. Otherwise an unset list becomes the ImmutableList.of() value.
      if (capabilityFulfillmentListBuilder != null) {
        this.capabilityFulfillmentList = capabilityFulfillmentListBuilder.build();
      } else if (this.capabilityFulfillmentList == null) {
        this.capabilityFulfillmentList = ImmutableList.of();
      }
      return new AutoValue_Capability(name, queryPatternsId, queryPatterns, capabilityFulfillmentList);
    }

    @Override
    public ImmutableList.Builder<CapabilityFulfillment> capabilityFulfillmentListBuilder() {
      // Returns the same builder on every call, so additions from different places end up in one
      // list, and entries added after a build() still appear in the next build().
      if (capabilityFulfillmentListBuilder == null) {
        capabilityFulfillmentListBuilder = new ImmutableList.Builder<CapabilityFulfillment>();
      }
      return capabilityFulfillmentListBuilder;
    }

    @Override
    public Capability.Builder setName(ResourceValue name) {
      // Optional.of throws NullPointerException on null, so the way to keep the name empty is to
      // leave this setter uncalled.
      this.name = Optional.of(name);
      return this;
    }

    @Override
    public Capability.Builder setQueryPatterns(ResourceValue queryPatterns) {
      this.queryPatterns = Optional.of(queryPatterns);
      return this;
    }

    @Override
    public Capability.Builder setQueryPatternsId(ResourceValue queryPatternsId) {
      this.queryPatternsId = Optional.of(queryPatternsId);
      return this;
    }

  }

}
