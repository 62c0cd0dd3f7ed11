/*
 * Wraps one immutable list of capability parameters, filled through the builder that the nested
 * Builder hands out and frozen by build().
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.common.collect.ImmutableList;


final class AutoValue_ShortcutFulfillment extends ShortcutFulfillment {

  private final ImmutableList<CapabilityParameter> capabilityParameterList;

  private AutoValue_ShortcutFulfillment(
      ImmutableList<CapabilityParameter> capabilityParameterList) {
    this.capabilityParameterList = capabilityParameterList;
  }

  @Override
  public ImmutableList<CapabilityParameter> capabilityParameterList() {
    return capabilityParameterList;
  }

  @Override
  public String toString() {
    return "ShortcutFulfillment{"
        + "capabilityParameterList=" + capabilityParameterList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ShortcutFulfillment with an equal list, meaning the same elements in the same order, is
    // equal to this one.
    if (o instanceof ShortcutFulfillment) {
      ShortcutFulfillment that = (ShortcutFulfillment) o;
      return (this.capabilityParameterList.equals(that.capabilityParameterList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // One round of the fold: 1 times 1000003, then XOR the list hash. An empty list hashes to 1,
    // so a fulfillment with no parameters hashes to 1000003 ^ 1 = 1000002.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.capabilityParameterList.hashCode();
    return h$;
  }

  static final class Builder extends ShortcutFulfillment.Builder {
    /**
     * Only caches the last build() result; no shown method assigns it directly, so its value comes
     * from the builder or from ImmutableList.of().
     */
    private ImmutableList<CapabilityParameter> capabilityParameterList;
    private ImmutableList.Builder<CapabilityParameter> capabilityParameterListBuilder;
    @Override
    public ImmutableList.Builder<CapabilityParameter> capabilityParameterListBuilder() {
      // Created once and reused, so every caller that fetches it adds to the same pending list.
      if (capabilityParameterListBuilder == null) {
        capabilityParameterListBuilder = new ImmutableList.Builder<CapabilityParameter>();
      }
      return capabilityParameterListBuilder;
    }
    @Override
    public ShortcutFulfillment build() {
      // The builder, if requested, wins on every build() call. A list never requested falls back
      // to ImmutableList.of(), so build() works with nothing added.
      if (capabilityParameterListBuilder != null) {
        capabilityParameterList = capabilityParameterListBuilder.build();
      } else if (capabilityParameterList == null) {
        capabilityParameterList = ImmutableList.<CapabilityParameter>of();
      }
      return new AutoValue_ShortcutFulfillment(
          capabilityParameterList);
    }
  }

}
