package com.google.assistant.appactions.testing.aatl.converter;

/**
 * This interface serves as the access point for all the converters in this package. It is
 * implemented by Dagger.
 */
public interface AndroidActionConverterFactory {

  /**
   * Entry point that hands construction of the whole converter graph to
   * DaggerAndroidActionConverterFactory.
   */
  static AndroidActionConverterFactory create() {
    return DaggerAndroidActionConverterFactory.create();
  }

  /**
   * Each accessor returns a converter with its dependencies already supplied. Some constructors
   * are package-private, so code outside the package should obtain converters here.
   */
  AndroidActionConverter androidActionConverter();

  AndroidActionPackageConverter androidActionPackageConverter();

  IntentConverter intentConverter();

  AppSearchCorpusMetadataConverter appSearchCorpusMetadataConverter();

  FrontendActionConverter frontendActionConverter();

  FrontendActionsSchemaConverter frontendActionsSchemaConverter();

  FrontendEntitySetConverter frontendEntitySetConverter();

  UrlTemplateConverter urlTemplateConverter();

  EntityProviderConverter entityProviderConverter();

  EntitySetReferenceConverter entitySetReferenceConverter();
}
