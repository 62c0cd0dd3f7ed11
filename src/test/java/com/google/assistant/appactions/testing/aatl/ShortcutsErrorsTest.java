/*
 * Feeds the parser small shortcuts.xml files that each hold one mistake, and checks the single
 * violation reported. HEAD opens a GET_THING capability and leaves the intent start tag unclosed.
 * Each case supplies either more attributes and a self-closing tag, or '>' followed by children
 * and the closing tags. violation parses HEAD plus that rest with the example resources and no
 * locale. It fails the test if parsing succeeds or reports more than one violation.
 */
package com.google.assistant.appactions.testing.aatl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.android.gms.internal.aatl.zzhz;
import com.google.assistant.appactions.testing.aatl.parser.ShortcutsXmlParserFactory;
import com.google.assistant.appactions.testing.aatl.parser.exception.ErrorPayloadMessage;
import com.google.assistant.appactions.testing.aatl.parser.exception.PreconditionException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import org.junit.Test;

/** A shortcuts.xml with a mistake fails with a violation naming the problem. */
public class ShortcutsErrorsTest {

  /**
   * targetClass ".Main" is relative to the package, and the intent tag is left open on purpose.
   */
  private static final String HEAD =
      "<shortcuts xmlns:android=\"http://schemas.android.com/apk/res/android\">"
          + "<capability android:name=\"actions.intent.GET_THING\">"
          + "<intent android:targetPackage=\"com.example.app\" android:targetClass=\".Main\"";

  /** Parses HEAD + rest and returns the one violation's message. */
  private static ErrorPayloadMessage violation(String rest) throws Exception {
    // Any exception other than PreconditionException propagates and fails the test.
    try {
      ShortcutsXmlParserFactory.create()
          .shortcutsXmlParser()
          .parseShortcutsXml(
              (HEAD + rest).getBytes(StandardCharsets.UTF_8),
              AatlExample.resources(),
              Optional.empty());
    } catch (PreconditionException e) {
      assertEquals(1, e.getViolations().size());
      return e.getViolations().get(0).getExternalMessage();
    }
    // fail always throws, so the return below is never reached.
    fail("parsed");
    return null;
  }

  @Test
  public void eachMistakeIsReportedByItsErrorIdAndArguments() throws Exception {
    // A parameter without android:name reports the element name and the missing attribute.
    ErrorPayloadMessage missing =
        violation("><parameter android:key=\"q\"/></intent></capability></shortcuts>");
    assertEquals("SHORTCUTS_XML_MISSING_REQUIRED_ATTRIBUTE", missing.getMessageReference().toString());
    assertEquals(List.of("parameter", "android:name"), missing.getMessageParams());

    // A shortcut placed inside the intent is reported with "<capability>" as the parent and
    // "<shortcut>" as the child.
    ErrorPayloadMessage unknownChild =
        violation("><shortcut android:shortcutId=\"x\"/></intent></capability></shortcuts>");
    assertEquals("SHORTCUTS_XML_INVALID_CHILD_ELEMENT", unknownChild.getMessageReference().toString());
    assertEquals(List.of("<capability>", "<shortcut>"), unknownChild.getMessageParams());

    // Two parameters that differ only by key clash on android:name, and both the attribute and its
    // value are reported.
    ErrorPayloadMessage duplicate =
        violation(
            "><parameter android:name=\"thing.name\" android:key=\"a\"/>"
                + "<parameter android:name=\"thing.name\" android:key=\"b\"/>"
                + "</intent></capability></shortcuts>");
    assertEquals("SHORTCUTS_XML_DUPLICATE_PARAMETER", duplicate.getMessageReference().toString());
    assertEquals(List.of("android:name", "thing.name"), duplicate.getMessageParams());

    // With no locale chosen, the referenced string has no default-locale value in the example
    // resources, which gives this error.
    ErrorPayloadMessage noDefault =
        violation(" android:data=\"@string/only_in_fr\"/></capability></shortcuts>");
    assertEquals("SHORTCUTS_XML_NO_DEFAULT_RESOURCE", noDefault.getMessageReference().toString());
    // the message text is not in the library: its id and the arguments are shown
    assertEquals(
        "#" + zzhz.SHORTCUTS_XML_NO_DEFAULT_RESOURCE + " " + noDefault.getMessageParams(),
        noDefault.toLocalizedString(Locale.US));
  }
}
