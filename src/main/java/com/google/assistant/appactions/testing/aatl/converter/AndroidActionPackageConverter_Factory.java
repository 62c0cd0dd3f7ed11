/*
 * Provider for AndroidActionPackageConverter that holds three providers: action converter,
 * entity-set converter and localized converter. Every get() pulls one value from each, in that
 * order, and builds a new package converter; no result is cached here.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import javax.inject.Provider;


public final class AndroidActionPackageConverter_Factory
    implements Provider<AndroidActionPackageConverter> {
  private final Provider<AndroidActionConverter> actionConverterProvider;

  private final Provider<EntitySetConverter> entitySetConverterProvider;

  private final Provider<AndroidActionPackageConverter.LocalizedAndroidActionPackageConverter>
      localizedConverterProvider;

  @Override
  public AndroidActionPackageConverter get() {
    // Arguments are evaluated left to right, matching the constructor's parameter order.
    return newInstance(
        actionConverterProvider.get(),
        entitySetConverterProvider.get(),
        localizedConverterProvider.get());
  }

  /**
   * Stores the providers without calling them, so building the factory never creates a converter.
   */
  public AndroidActionPackageConverter_Factory(
      Provider<AndroidActionConverter> actionConverterProvider,
      Provider<EntitySetConverter> entitySetConverterProvider,
      Provider<AndroidActionPackageConverter.LocalizedAndroidActionPackageConverter>
          localizedConverterProvider) {
    this.actionConverterProvider = actionConverterProvider;
    this.entitySetConverterProvider = entitySetConverterProvider;
    this.localizedConverterProvider = localizedConverterProvider;
  }

  public static AndroidActionPackageConverter_Factory create(
      Provider<AndroidActionConverter> actionConverterProvider,
      Provider<EntitySetConverter> entitySetConverterProvider,
      Provider<AndroidActionPackageConverter.LocalizedAndroidActionPackageConverter>
          localizedConverterProvider) {
    return new AndroidActionPackageConverter_Factory(
        actionConverterProvider, entitySetConverterProvider, localizedConverterProvider);
  }

  /**
   * localizedConverter is accepted as Object and cast to the nested
   * LocalizedAndroidActionPackageConverter type; the other two arguments are typed, so only the
   * third can fail at runtime with ClassCastException.
   */
  public static AndroidActionPackageConverter newInstance(
      AndroidActionConverter actionConverter,
      EntitySetConverter entitySetConverter,
      Object localizedConverter) {
    return new AndroidActionPackageConverter(
        actionConverter,
        entitySetConverter,
        (AndroidActionPackageConverter.LocalizedAndroidActionPackageConverter) localizedConverter);
  }
}
