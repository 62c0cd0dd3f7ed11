/*
 * Provider that assembles an EntitySetReferenceConverter from three dependency providers. Each
 * get() pulls a value from every provider, in filter, corpus metadata and entity provider order,
 * and passes them to newInstance(), which calls the package-private constructor. Unlike the
 * dependency-free factories, create() builds a new factory object on each call, because each one
 * holds its own providers.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import javax.inject.Provider;


public final class EntitySetReferenceConverter_Factory
    implements Provider<EntitySetReferenceConverter> {
  private final Provider<EntitySetReferenceConverter.EntityFilterConverter> entityFilterConverterProvider;

  private final Provider<AppSearchCorpusMetadataConverter> appSearchCorpusMetadataConverterProvider;

  private final Provider<EntityProviderConverter> entityProviderConverterProvider;

  public EntitySetReferenceConverter_Factory(
      Provider<EntitySetReferenceConverter.EntityFilterConverter> entityFilterConverterProvider,
      Provider<AppSearchCorpusMetadataConverter> appSearchCorpusMetadataConverterProvider,
      Provider<EntityProviderConverter> entityProviderConverterProvider) {
    this.entityFilterConverterProvider = entityFilterConverterProvider;
    this.appSearchCorpusMetadataConverterProvider = appSearchCorpusMetadataConverterProvider;
    this.entityProviderConverterProvider = entityProviderConverterProvider;
  }

  @Override
  public EntitySetReferenceConverter get() {
    // Provider results are not checked here; whatever each provider returns goes straight to the
    // constructor.
    return newInstance(
        entityFilterConverterProvider.get(),
        appSearchCorpusMetadataConverterProvider.get(),
        entityProviderConverterProvider.get());
  }

  public static EntitySetReferenceConverter_Factory create(
      Provider<EntitySetReferenceConverter.EntityFilterConverter> entityFilterConverterProvider,
      Provider<AppSearchCorpusMetadataConverter> appSearchCorpusMetadataConverterProvider,
      Provider<EntityProviderConverter> entityProviderConverterProvider) {
    return new EntitySetReferenceConverter_Factory(
        entityFilterConverterProvider,
        appSearchCorpusMetadataConverterProvider,
        entityProviderConverterProvider);
  }

  /**
   * Takes the filter converter as Object and casts it. A value of any other type compiles but
   * fails here with a ClassCastException.
   */
  public static EntitySetReferenceConverter newInstance(
      Object entityFilterConverter,
      AppSearchCorpusMetadataConverter appSearchCorpusMetadataConverter,
      EntityProviderConverter entityProviderConverter) {
    return new EntitySetReferenceConverter(
        (EntitySetReferenceConverter.EntityFilterConverter) entityFilterConverter,
        appSearchCorpusMetadataConverter,
        entityProviderConverter);
  }
}
