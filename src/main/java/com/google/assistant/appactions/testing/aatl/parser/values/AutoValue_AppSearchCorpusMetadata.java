/*
 * Stores an immutable AppSearchCorpusMetadata value made of three optional resource values: schema
 * type, namespace and database. The nested Builder starts each field as Optional.empty(), the
 * setters replace it with Optional.of(argument), and build() passes the three to the private
 * constructor. equals, hashCode and toString all cover the same three fields.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

final class AutoValue_AppSearchCorpusMetadata extends AppSearchCorpusMetadata {

  private final Optional<ResourceValue> schemaType;

  private final Optional<ResourceValue> appSearchNamespace;

  private final Optional<ResourceValue> database;

  private AutoValue_AppSearchCorpusMetadata(
      Optional<ResourceValue> schemaType,
      Optional<ResourceValue> appSearchNamespace,
      Optional<ResourceValue> database) {
    this.schemaType = schemaType;
    this.appSearchNamespace = appSearchNamespace;
    this.database = database;
  }

  @Override
  public Optional<ResourceValue> appSearchNamespace() {
    return appSearchNamespace;
  }

  @Override
  public Optional<ResourceValue> database() {
    return database;
  }

  @Override
  public Optional<ResourceValue> schemaType() {
    return schemaType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so equality depends on field contents, not on
    // the concrete class.
    if (o instanceof AppSearchCorpusMetadata) {
      AppSearchCorpusMetadata that = (AppSearchCorpusMetadata) o;
      return (this.schemaType.equals(that.schemaType()))
           && (this.appSearchNamespace.equals(that.appSearchNamespace()))
           && (this.database.equals(that.database()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-XOR fold in field order: swapping the schemaType and database values changes
    // the hash even though the same two hashes are used.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= schemaType.hashCode();
    h$ *= 1000003;
    h$ ^= appSearchNamespace.hashCode();
    h$ *= 1000003;
    h$ ^= database.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "AppSearchCorpusMetadata{"
        + "schemaType=" + schemaType + ", "
        + "appSearchNamespace=" + appSearchNamespace + ", "
        + "database=" + database
        + "}";
  }

  static final class Builder extends AppSearchCorpusMetadata.Builder {

    private Optional<ResourceValue> schemaType = Optional.empty();

    private Optional<ResourceValue> appSearchNamespace = Optional.empty();

    private Optional<ResourceValue> database = Optional.empty();

    @Override
    public AppSearchCorpusMetadata build() {
      // No defaults are needed because every field already starts empty, so an untouched builder
      // yields a value whose three accessors all return Optional.empty().
      return new AutoValue_AppSearchCorpusMetadata(schemaType, appSearchNamespace, database);
    }

    @Override
    public AppSearchCorpusMetadata.Builder setAppSearchNamespace(ResourceValue appSearchNamespace) {
      // Optional.of throws NullPointerException on null; calling a setter again overwrites the
      // earlier value.
      this.appSearchNamespace = Optional.of(appSearchNamespace);
      return this;
    }

    @Override
    public AppSearchCorpusMetadata.Builder setDatabase(ResourceValue database) {
      this.database = Optional.of(database);
      return this;
    }

    @Override
    public AppSearchCorpusMetadata.Builder setSchemaType(ResourceValue schemaType) {
      this.schemaType = Optional.of(schemaType);
      return this;
    }

  }

}
