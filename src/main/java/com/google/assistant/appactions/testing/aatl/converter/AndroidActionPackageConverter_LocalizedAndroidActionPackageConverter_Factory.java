/*
 * Provider for the localized package converter, built from an action-converter provider and an
 * entity-set-converter provider. get() queries the action provider first, then the entity-set
 * provider, and returns a new converter each time. The providers are only stored at construction,
 * so nothing is resolved until get() runs.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import javax.inject.Provider;


public final class AndroidActionPackageConverter_LocalizedAndroidActionPackageConverter_Factory
    implements Provider<AndroidActionPackageConverter.LocalizedAndroidActionPackageConverter> {
  private final Provider<AndroidActionConverter> actionConverterProvider;

  private final Provider<EntitySetConverter> entitySetConverterProvider;

  @Override
  public AndroidActionPackageConverter.LocalizedAndroidActionPackageConverter get() {
    return newInstance(actionConverterProvider.get(), entitySetConverterProvider.get());
  }

  public AndroidActionPackageConverter_LocalizedAndroidActionPackageConverter_Factory(
      Provider<AndroidActionConverter> actionConverterProvider,
      Provider<EntitySetConverter> entitySetConverterProvider) {
    this.actionConverterProvider = actionConverterProvider;
    this.entitySetConverterProvider = entitySetConverterProvider;
  }

  /**
   * Returns a new factory on each call; no factory instance is shared, unlike the holder used by
   * the dependency-free factories.
   */
  public static AndroidActionPackageConverter_LocalizedAndroidActionPackageConverter_Factory create(
      Provider<AndroidActionConverter> actionConverterProvider,
      Provider<EntitySetConverter> entitySetConverterProvider) {
    return new AndroidActionPackageConverter_LocalizedAndroidActionPackageConverter_Factory(
        actionConverterProvider, entitySetConverterProvider);
  }

  /**
   * Both arguments are fully typed, so there is no runtime cast that could fail.
   */
  public static AndroidActionPackageConverter.LocalizedAndroidActionPackageConverter newInstance(
      AndroidActionConverter actionConverter, EntitySetConverter entitySetConverter) {
    return new AndroidActionPackageConverter.LocalizedAndroidActionPackageConverter(
        actionConverter, entitySetConverter);
  }
}
