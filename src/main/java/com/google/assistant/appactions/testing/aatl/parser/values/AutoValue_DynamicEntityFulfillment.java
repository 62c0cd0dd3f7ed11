/*
 * Holds an immutable pair of lists, CapabilityParameter and ShortcutExtra entries, and nothing
 * else. The nested Builder exposes one ImmutableList.Builder per list, created on first request.
 * build() turns each into a list, or an empty list when it was never requested, before calling the
 * private constructor. equals and hashCode use the two lists in the same order.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.common.collect.ImmutableList;


final class AutoValue_DynamicEntityFulfillment extends DynamicEntityFulfillment {

  private final ImmutableList<CapabilityParameter> capabilityParameterList;
  private final ImmutableList<ShortcutExtra> extraList;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any DynamicEntityFulfillment with equal lists matches; list equality needs the same elements
    // in the same order.
    if (o instanceof DynamicEntityFulfillment) {
      DynamicEntityFulfillment that = (DynamicEntityFulfillment) o;
      return this.capabilityParameterList.equals(that.capabilityParameterList())
          && this.extraList.equals(that.extraList());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // An empty list has hash 1, so with both lists empty this gives ((1 * 1000003) ^ 1) * 1000003
    // ^ 1, computed in wrapping int arithmetic.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= capabilityParameterList.hashCode();
    h$ *= 1000003;
    h$ ^= extraList.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "DynamicEntityFulfillment{"
        + "capabilityParameterList=" + capabilityParameterList
        + ", extraList=" + extraList
        + "}";
  }

  private AutoValue_DynamicEntityFulfillment(
      ImmutableList<CapabilityParameter> capabilityParameterList,
      ImmutableList<ShortcutExtra> extraList) {
    this.capabilityParameterList = capabilityParameterList;
    this.extraList = extraList;
  }

  @Override
  public ImmutableList<CapabilityParameter> capabilityParameterList() {
    return capabilityParameterList;
  }

  @Override
  public ImmutableList<ShortcutExtra> extraList() {
    return extraList;
  }

  static final class Builder extends DynamicEntityFulfillment.Builder {
    private ImmutableList.Builder<CapabilityParameter> capabilityParameterListBuilder$;
    private ImmutableList<CapabilityParameter> capabilityParameterList;
    private ImmutableList.Builder<ShortcutExtra> extraListBuilder$;
    private ImmutableList<ShortcutExtra> extraList;
    Builder() {
    }
    @Override
    public ImmutableList.Builder<CapabilityParameter> capabilityParameterListBuilder() {
      if (capabilityParameterListBuilder$ == null) {
        capabilityParameterListBuilder$ = new ImmutableList.Builder<>();
      }
      return capabilityParameterListBuilder$;
    }
    @Override
    public ImmutableList.Builder<ShortcutExtra> extraListBuilder() {
      if (extraListBuilder$ == null) {
        extraListBuilder$ = new ImmutableList.Builder<>();
      }
      return extraListBuilder$;
    }
    /**
     * A requested list builder always supplies the list, even if nothing was added to it. An
     * untouched one leaves the field to fall back to ImmutableList.of().
     */
    @Override
    public DynamicEntityFulfillment build() {
      // Each build() rebuilds from the list builder, so additions made later show up in later
      // builds while earlier instances keep their own lists.
      if (capabilityParameterListBuilder$ != null) {
        this.capabilityParameterList = capabilityParameterListBuilder$.build();
      } else if (this.capabilityParameterList == null) {
        this.capabilityParameterList = ImmutableList.of();
      }
      if (extraListBuilder$ != null) {
        this.extraList = extraListBuilder$.build();
      } else if (this.extraList == null) {
        this.extraList = ImmutableList.of();
      }
      return new AutoValue_DynamicEntityFulfillment(
          this.capabilityParameterList,
          this.extraList);
    }
  }

}
