package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaky;

/**
 * Unlike the stateless factories, this one keeps providers and reads each of them on every get(),
 * so each converter receives whatever those providers return at that time.
 */
public final class EntitySetReferenceConverter_Factory
    implements zzaky<EntitySetReferenceConverter> {
  private final zzaky<EntitySetReferenceConverter.EntityFilterConverter> entityFilterConverterProvider;

  private final zzaky<AppSearchCorpusMetadataConverter> appSearchCorpusMetadataConverterProvider;

  private final zzaky<EntityProviderConverter> entityProviderConverterProvider;

  public EntitySetReferenceConverter_Factory(
      zzaky<EntitySetReferenceConverter.EntityFilterConverter> entityFilterConverterProvider,
      zzaky<AppSearchCorpusMetadataConverter> appSearchCorpusMetadataConverterProvider,
      zzaky<EntityProviderConverter> entityProviderConverterProvider) {
    this.entityFilterConverterProvider = entityFilterConverterProvider;
    this.appSearchCorpusMetadataConverterProvider = appSearchCorpusMetadataConverterProvider;
    this.entityProviderConverterProvider = entityProviderConverterProvider;
  }

  @Override
  public EntitySetReferenceConverter get() {
    // Providers are read in argument order: filter, corpus metadata, entity provider.
    return newInstance(
        entityFilterConverterProvider.get(),
        appSearchCorpusMetadataConverterProvider.get(),
        entityProviderConverterProvider.get());
  }

  public static EntitySetReferenceConverter_Factory create(
      zzaky<EntitySetReferenceConverter.EntityFilterConverter> entityFilterConverterProvider,
      zzaky<AppSearchCorpusMetadataConverter> appSearchCorpusMetadataConverterProvider,
      zzaky<EntityProviderConverter> entityProviderConverterProvider) {
    return new EntitySetReferenceConverter_Factory(
        entityFilterConverterProvider,
        appSearchCorpusMetadataConverterProvider,
        entityProviderConverterProvider);
  }

  /**
   * The filter argument is typed Object and cast below. Anything other than an
   * EntityFilterConverter throws ClassCastException, while null passes the cast unchanged.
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
