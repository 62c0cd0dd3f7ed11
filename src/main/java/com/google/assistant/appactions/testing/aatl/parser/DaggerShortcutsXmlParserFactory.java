/*
 * Wires ShortcutsXmlParserFactory by hand: builder().build() and create() each return a new
 * ShortcutsXmlParserFactoryImpl. Every shortcutsXmlParser() call on that factory constructs a
 * ShortcutsXmlParser with the converter from ErrorMessagesConverter_Factory.newInstance().
 */
package com.google.assistant.appactions.testing.aatl.parser;

import com.google.assistant.appactions.testing.aatl.parser.exception.ErrorMessagesConverter_Factory;

/** Dagger-style {@link ShortcutsXmlParserFactory} implementation. */
public final class DaggerShortcutsXmlParserFactory {

  private DaggerShortcutsXmlParserFactory() {}

  /** Builder that is used to construct an instance of the {@link ShortcutsXmlParserFactory}. */
  public static final class Builder {

    /**
     * Builder holds no settings, so build() always yields a new, identical factory.
     */
    public ShortcutsXmlParserFactory build() {
      return new ShortcutsXmlParserFactoryImpl();
    }

    private Builder() {}
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ShortcutsXmlParserFactory create() {
    return builder().build();
  }

  private static final class ShortcutsXmlParserFactoryImpl implements ShortcutsXmlParserFactory {

    @Override
    public ShortcutsXmlParser shortcutsXmlParser() {
      // Nothing is cached, so two calls return two separate parser objects.
      return new ShortcutsXmlParser(ErrorMessagesConverter_Factory.newInstance());
    }

    private final ShortcutsXmlParserFactoryImpl shortcutsXmlParserFactoryImpl = this;
  }
}
