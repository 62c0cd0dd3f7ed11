/*
 * Holds an immutable pairing of corpus metadata with a list of capability bindings, created only
 * through the nested Builder because the constructor is private. Callers fetch nested builders
 * from the Builder, fill them, then call build(), which freezes them and passes the results to the
 * constructor. equals, hashCode and toString each read both fields.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.common.collect.ImmutableList;


final class AutoValue_DynamicEntitySetReference extends DynamicEntitySetReference {

  private final AppSearchCorpusMetadata appSearchCorpusMetadata;

  /**
   * Either the result of capabilityBindingListBuilder() or ImmutableList.of() when that builder
   * was never requested.
   */
  private final ImmutableList<CapabilityBinding> capabilityBindingList;

  private AutoValue_DynamicEntitySetReference(
      AppSearchCorpusMetadata appSearchCorpusMetadata,
      ImmutableList<CapabilityBinding> capabilityBindingList) {
    this.appSearchCorpusMetadata = appSearchCorpusMetadata;
    this.capabilityBindingList = capabilityBindingList;
  }

  @Override
  public AppSearchCorpusMetadata appSearchCorpusMetadata() {
    return appSearchCorpusMetadata;
  }

  @Override
  public ImmutableList<CapabilityBinding> capabilityBindingList() {
    return capabilityBindingList;
  }

  @Override
  public String toString() {
    return "DynamicEntitySetReference{"
        + "appSearchCorpusMetadata=" + appSearchCorpusMetadata + ", "
        + "capabilityBindingList=" + capabilityBindingList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any DynamicEntitySetReference, not only this class, and compares through its
    // accessors, so another implementation with equal parts is equal.
    if (o instanceof DynamicEntitySetReference) {
      DynamicEntitySetReference that = (DynamicEntitySetReference) o;
      return (this.appSearchCorpusMetadata.equals(that.appSearchCorpusMetadata()))
           && (this.capabilityBindingList.equals(that.capabilityBindingList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Start at 1, multiply by 1000003, XOR the metadata hash, multiply again, XOR the list hash;
    // int overflow wraps. The order matches equals, and swapping the steps changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.appSearchCorpusMetadata.hashCode();
    h$ *= 1000003;
    h$ ^= this.capabilityBindingList.hashCode();
    return h$;
  }

  static final class Builder extends DynamicEntitySetReference.Builder {
    private AppSearchCorpusMetadata appSearchCorpusMetadata;
    /**
     * Created on first request and kept, so anything the caller sets on the returned builder
     * before build() ends up in the result.
     */
    private AppSearchCorpusMetadata.Builder appSearchCorpusMetadataBuilder;
    private ImmutableList<CapabilityBinding> capabilityBindingList;
    private ImmutableList.Builder<CapabilityBinding> capabilityBindingListBuilder;
    @Override
    public AppSearchCorpusMetadata.Builder appSearchCorpusMetadataBuilder() {
      if (appSearchCorpusMetadataBuilder == null) {
        appSearchCorpusMetadataBuilder = AppSearchCorpusMetadata.builder();
      }
      return appSearchCorpusMetadataBuilder;
    }
    @Override
    public ImmutableList.Builder<CapabilityBinding> capabilityBindingListBuilder() {
      if (capabilityBindingListBuilder == null) {
        capabilityBindingListBuilder = new ImmutableList.Builder<CapabilityBinding>();
      }
      return capabilityBindingListBuilder;
    }
    @Override
    public DynamicEntitySetReference build() {
      // Once appSearchCorpusMetadataBuilder() has been called, every build() rebuilds from it;
      // otherwise, while the field is still null, build() fills it from a fresh
      // AppSearchCorpusMetadata builder.
      if (appSearchCorpusMetadataBuilder != null) {
        appSearchCorpusMetadata = appSearchCorpusMetadataBuilder.build();
      } else if (appSearchCorpusMetadata == null) {
        appSearchCorpusMetadata = AppSearchCorpusMetadata.builder().build();
      }
      // Same rule for the list: the builder wins if it was requested, and otherwise ImmutableList.of() supplies
      // the value the first time.
      if (capabilityBindingListBuilder != null) {
        capabilityBindingList = capabilityBindingListBuilder.build();
      } else if (capabilityBindingList == null) {
        capabilityBindingList = ImmutableList.<CapabilityBinding>of();
      }
      return new AutoValue_DynamicEntitySetReference(
          appSearchCorpusMetadata,
          capabilityBindingList);
    }
  }

}
