/*
 * Wires the converter object graph behind AndroidActionConverterFactory. create() or
 * builder().build() returns an implementation whose public methods each assemble a fresh converter
 * tree from constructors and nested helper methods. Only the TriggerPhraseParseGraph is shared:
 * initialize() wraps its factory in a Dagger DoubleCheck provider, so every trigger phrase parser
 * made by one factory instance reuses a single graph. Every other converter, including nested ones
 * such as EntitySetReferenceConverter, is built anew on each call.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import com.google.assistant.appactions.testing.aatl.converter.customintent.TriggerPhraseParseGraph;
import com.google.assistant.appactions.testing.aatl.converter.customintent.TriggerPhraseParseGraph_Factory;
import com.google.assistant.appactions.testing.aatl.converter.customintent.TriggerPhraseParser;
import com.google.assistant.appactions.testing.aatl.converter.customintent.TriggerPhraseParser_Factory;
import com.google.assistant.appactions.testing.aatl.converter.customintent.TriggerPhraseTokenParser;
import com.google.assistant.appactions.testing.aatl.converter.customintent.TriggerPhraseTokenParser_Factory;

public final class DaggerAndroidActionConverterFactory {
  /**
   * Same as builder().build(). The builder takes no settings, so both paths give an independent
   * factory with its own parse graph.
   */
  public static AndroidActionConverterFactory create() {
    return new Builder().build();
  }

  private DaggerAndroidActionConverterFactory() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds no configuration; build() only creates a new implementation.
   */
  public static final class Builder {
    private Builder() {}

    public AndroidActionConverterFactory build() {
      return new AndroidActionConverterFactoryImpl();
    }
  }

  private static final class AndroidActionConverterFactoryImpl
      implements AndroidActionConverterFactory {
    private final AndroidActionConverterFactoryImpl androidActionConverterFactoryImpl = this;

    /**
     * Assigned once in initialize(). DoubleCheck caches the first get() result, so the parse graph
     * is built lazily and at most once per factory instance.
     */
    private Provider<TriggerPhraseParseGraph> triggerPhraseParseGraphProvider;

    private AndroidActionConverterFactoryImpl() {

      // Must run in the constructor before any converter method. triggerPhraseTokenParser() calls
      // get() on this provider and would find it null otherwise.
      initialize();
    }

    private AndroidActionFulfillmentConverter.FulfillmentOptionConverter
        fulfillmentOptionConverter() {
      return new AndroidActionFulfillmentConverter.FulfillmentOptionConverter(
          new AndroidActionFulfillmentConverter.FulfillmentModeConverter(),
          new UrlTemplateConverter());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.triggerPhraseParseGraphProvider =
          DoubleCheck.provider(TriggerPhraseParseGraph_Factory.create());
    }

    private FrontendActionsSchemaConverter.LocaleSpecificActionsSchemaConverter
        localeSpecificActionsSchemaConverter() {
      return new FrontendActionsSchemaConverter.LocaleSpecificActionsSchemaConverter(
          new FrontendActionConverter(), new FrontendEntitySetConverter());
    }

    private AndroidActionPackageConverter.LocalizedAndroidActionPackageConverter
        localizedAndroidActionPackageConverter() {
      return new AndroidActionPackageConverter.LocalizedAndroidActionPackageConverter(
          androidActionConverter(), new EntitySetConverter());
    }

    private IntentConverter.TriggerConverter triggerConverter() {
      return new IntentConverter.TriggerConverter(triggerPhraseParser());
    }

    private TriggerPhraseParser triggerPhraseParser() {
      return TriggerPhraseParser_Factory.newInstance(triggerPhraseTokenParser());
    }

    /**
     * Calls get() on the cached provider, so every token parser, and therefore every
     * IntentConverter from this factory, shares the same TriggerPhraseParseGraph.
     */
    private TriggerPhraseTokenParser triggerPhraseTokenParser() {
      return TriggerPhraseTokenParser_Factory.newInstance(triggerPhraseParseGraphProvider.get());
    }

    @Override
    public AndroidActionConverter androidActionConverter() {
      return new AndroidActionConverter(
          intentConverter(), androidActionFulfillmentConverter());
    }

    @Override
    public AndroidActionPackageConverter androidActionPackageConverter() {
      // androidActionConverter() runs twice here, once directly and once inside the localized
      // converter. The package converter therefore holds two separate AndroidActionConverter
      // trees.
      return new AndroidActionPackageConverter(
          androidActionConverter(), new EntitySetConverter(),
          localizedAndroidActionPackageConverter());
    }

    @Override
    public EntitySetReferenceConverter entitySetReferenceConverter() {
      return new EntitySetReferenceConverter(
          new EntitySetReferenceConverter.EntityFilterConverter(),
          new AppSearchCorpusMetadataConverter(),
          new EntityProviderConverter());
    }

    @Override
    public FrontendActionConverter frontendActionConverter() {
      return new FrontendActionConverter();
    }

    @Override
    public FrontendActionsSchemaConverter frontendActionsSchemaConverter() {
      return new FrontendActionsSchemaConverter(
          new FrontendEntitySetConverter(), localeSpecificActionsSchemaConverter());
    }

    @Override
    public FrontendEntitySetConverter frontendEntitySetConverter() {
      return new FrontendEntitySetConverter();
    }

    @Override
    public IntentConverter intentConverter() {
      // entitySetReferenceConverter() runs twice, once for the parameter converter and once for
      // the intent converter itself, which yields two independent instances.
      return new IntentConverter(
          parameterConverter(), triggerConverter(), entitySetReferenceConverter());
    }

    private AndroidActionFulfillmentConverter androidActionFulfillmentConverter() {
      return new AndroidActionFulfillmentConverter(fulfillmentOptionConverter());
    }

    private ParameterConverter parameterConverter() {
      return new ParameterConverter(entitySetReferenceConverter());
    }

    @Override
    public AppSearchCorpusMetadataConverter appSearchCorpusMetadataConverter() {
      return new AppSearchCorpusMetadataConverter();
    }

    @Override
    public EntityProviderConverter entityProviderConverter() {
      return new EntityProviderConverter();
    }

    @Override
    public UrlTemplateConverter urlTemplateConverter() {
      return new UrlTemplateConverter();
    }
  }
}
