package com.google.assistant.appactions.testing.aatl.parser;

/** Factory that creates and returns instances of {@link ShortcutsXmlParser}. */
public interface ShortcutsXmlParserFactory {

  public ShortcutsXmlParser shortcutsXmlParser();

  /**
   * Delegates to DaggerShortcutsXmlParserFactory; each call returns a new factory.
   */
  public static ShortcutsXmlParserFactory create() {
    return DaggerShortcutsXmlParserFactory.create();
  }
}
