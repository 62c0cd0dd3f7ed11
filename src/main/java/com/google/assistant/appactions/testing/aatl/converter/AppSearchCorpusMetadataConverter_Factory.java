/*
 * Provider with no dependencies: create() returns one lazily built shared factory, while each
 * get() returns a new AppSearchCorpusMetadataConverter.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import javax.inject.Provider;


public final class AppSearchCorpusMetadataConverter_Factory
    implements Provider<AppSearchCorpusMetadataConverter> {
  @Override
  public AppSearchCorpusMetadataConverter get() {
    return newInstance();
  }

  public static AppSearchCorpusMetadataConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppSearchCorpusMetadataConverter newInstance() {
    return new AppSearchCorpusMetadataConverter();
  }

  /**
   * Initialized on first access from create(), so INSTANCE is built once, and the JVM makes that
   * setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final AppSearchCorpusMetadataConverter_Factory INSTANCE =
        new AppSearchCorpusMetadataConverter_Factory();
  }
}
