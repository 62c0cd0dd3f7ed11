/*
 * Groups three optional resource values naming an AppSearch database, schema type and namespace
 * into an immutable value built through its Builder; a field that is never set reads as an empty
 * Optional.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;
import com.google.auto.value.AutoValue;

import java.util.Optional;

@AutoValue
public abstract class AppSearchCorpusMetadata {

  public abstract Optional<ResourceValue> database();

  public abstract Optional<ResourceValue> schemaType();

  public abstract Optional<ResourceValue> appSearchNamespace();

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract AppSearchCorpusMetadata build();

    public abstract Builder setDatabase(ResourceValue database);

    public abstract Builder setSchemaType(ResourceValue schemaType);

    public abstract Builder setAppSearchNamespace(ResourceValue appSearchNamespace);
  }

  /**
   * Starts a builder with every field unset; build() may be called without setting any of them.
   */
  public static Builder builder() {
    return new AutoValue_AppSearchCorpusMetadata.Builder();
  }
}
