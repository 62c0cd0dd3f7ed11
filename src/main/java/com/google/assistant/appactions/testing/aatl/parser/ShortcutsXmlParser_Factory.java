/*
 * Provider for ShortcutsXmlParser that defers to an ErrorMessagesConverter provider. Each get()
 * asks that provider for a converter and builds a new parser through newInstance. create is a
 * static alternative to the constructor, and newInstance can be called directly when a converter
 * is already at hand.
 */
package com.google.assistant.appactions.testing.aatl.parser;

import javax.inject.Provider;
import com.google.assistant.appactions.testing.aatl.parser.exception.ErrorMessagesConverter;

public final class ShortcutsXmlParser_Factory implements Provider<ShortcutsXmlParser> {
  private final Provider<ErrorMessagesConverter> errorMessagesConverterProvider;

  public ShortcutsXmlParser_Factory(Provider<ErrorMessagesConverter> errorMessagesConverterProvider) {
    this.errorMessagesConverterProvider = errorMessagesConverterProvider;
  }

  @Override
  public ShortcutsXmlParser get() {
    return newInstance(errorMessagesConverterProvider.get());
  }

  public static ShortcutsXmlParser_Factory create(
      Provider<ErrorMessagesConverter> errorMessagesConverterProvider) {
    return new ShortcutsXmlParser_Factory(errorMessagesConverterProvider);
  }

  public static ShortcutsXmlParser newInstance(ErrorMessagesConverter errorMessagesConverter) {
    return new ShortcutsXmlParser(errorMessagesConverter);
  }
}
