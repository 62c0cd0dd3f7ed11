package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.common.collect.ImmutableList;


/**
 * A record containing all the properties from a entity-set-reference entry in the App Actions
 * Metadata Language for Shortcuts.
 */
public abstract class DynamicEntitySetReference {

  public static Builder builder() {
    return new AutoValue_DynamicEntitySetReference.Builder();
  }

  public abstract ImmutableList<CapabilityBinding> capabilityBindingList();

  /**
   * Not Optional. It is filled through appSearchCorpusMetadataBuilder() rather than a setter.
   */
  public abstract AppSearchCorpusMetadata appSearchCorpusMetadata();

  /** Builder for DynamicEntitySetReference. */
  public abstract static class Builder {
    public abstract ImmutableList.Builder<CapabilityBinding> capabilityBindingListBuilder();

    /**
     * Relies on capabilityBindingListBuilder() returning the same builder on each call so that
     * bindings accumulate.
     */
    public Builder addCapabilityBinding(CapabilityBinding value) {
      capabilityBindingListBuilder().add(value);
      return this;
    }

    public abstract AppSearchCorpusMetadata.Builder appSearchCorpusMetadataBuilder();

    public abstract DynamicEntitySetReference build();
  }
}
