/*
 * Turns the raw bytes of a shortcuts.xml document into a zzaiy result, and reports XML syntax
 * errors and conversion errors as PreconditionException. parseShortcutsXml first runs a
 * namespace-aware SAX parse into a ShortcutsXmlHandlerWrapper. It then passes the wrapper's
 * output, a LocalizationContext built from the resource table and the optional action locale to
 * ShortcutsToActionsSchemaConverter. Each error is mapped to an error id, wrapped in an
 * AgentVersionError and turned into one localized violation by the injected
 * ErrorMessagesConverter, using requestLocale. Call setLocale before parsing if errors should use
 * a chosen locale, because the field stays null until then.
 */
package com.google.assistant.appactions.testing.aatl.parser;

import com.google.android.gms.internal.aatl.ApkNotificationMessageKey;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Table;
import com.google.android.gms.internal.aatl.zzaiy;
import com.google.android.gms.internal.aatl.zzhz;
import com.google.android.gms.internal.aatl.zzic;
import com.google.assistant.appactions.testing.aatl.parser.exception.AgentVersionError;
import com.google.assistant.appactions.testing.aatl.parser.exception.ErrorMessagesConverter;
import com.google.assistant.appactions.testing.aatl.parser.exception.ParseException;
import com.google.assistant.appactions.testing.aatl.parser.exception.PreconditionException;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/** Parses shortcuts.xml into the actions schema. */
public class ShortcutsXmlParser {

  /**
   * Converts a {@link ParseException} to {@link PreconditionException}. The former is used internally in {@link ShortcutsXmlParser}.
   */
  private PreconditionException toPreconditionException(ParseException e) {
    // Every switch branch assigns id, the default included, so it is always set before it is used
    // when the builder is filled in below.
    zzhz id;
    Object[] arguments;
    // Missing arguments become an empty array, so the stream below yields an empty parameter list
    // instead of needing a separate null branch.
    if (e.hasErrorMessageArguments()) {
      arguments = e.getErrorMessageArguments();
    } else {
      arguments = new Object[0];
    }
    ApkNotificationMessageKey defaultKey = ApkNotificationMessageKey.APK_NOTIFICATION_MESSAGE_KEY_UNSPECIFIED;
    // An ACTIONS_SCHEMA_ reason and its SHORTCUTS_ counterpart share one id. For example, both
    // ACTIONS_SCHEMA_DUPLICATE_PARAMETER_MAPPING and SHORTCUTS_DUPLICATE_PARAMETER_KEY become
    // SHORTCUTS_XML_DUPLICATE_PARAMETER_MAPPING.
    switch (e.getReason()) {
      // The generic schema parse failure is reported as an invalid attribute value.
      // SHORTCUTS_XML_PARSE_ERROR is used only for SAX syntax errors in parseShortcutsXml.
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_PARSE_FAILURE:
        id = zzhz.SHORTCUTS_XML_INVALID_ATTRIBUTE_VALUE;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_NO_DEFAULT_RESOURCE:
      case APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_NO_DEFAULT_RESOURCE:
        id = zzhz.SHORTCUTS_XML_NO_DEFAULT_RESOURCE;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_MISSING_REQUIRED_ELEMENT:
        id = zzhz.SHORTCUTS_XML_MISSING_REQUIRED_ELEMENT;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_FORBIDDEN_REFERENCE_ATTRIBUTE:
      case APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_FORBIDDEN_REFERENCE_ATTRIBUTE:
        id = zzhz.SHORTCUTS_XML_FORBIDDEN_REFERENCE_ATTRIBUTE;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_MISSING_REQUIRED_ATTRIBUTE:
      case APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_MISSING_REQUIRED_ATTRIBUTE:
        id = zzhz.SHORTCUTS_XML_MISSING_REQUIRED_ATTRIBUTE;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_DUPLICATE_PARAMETER_MAPPING:
      case APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_DUPLICATE_PARAMETER_KEY:
        id = zzhz.SHORTCUTS_XML_DUPLICATE_PARAMETER_MAPPING;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_DUPLICATE_PARAMETER:
      case APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_DUPLICATE_PARAMETER:
        id = zzhz.SHORTCUTS_XML_DUPLICATE_PARAMETER;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_INVALID_CHILD_ELEMENT:
      case APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_INVALID_CHILD_ELEMENT:
        id = zzhz.SHORTCUTS_XML_INVALID_CHILD_ELEMENT;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_MISSING_PARENT_ELEMENT:
      case APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_MISSING_PARENT_ELEMENT:
        id = zzhz.SHORTCUTS_XML_MISSING_PARENT_ELEMENT;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_ATTRIBUTE_VALUE_TOO_LONG:
        id = zzhz.SHORTCUTS_XML_ATTRIBUTE_TOO_LONG;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_OPEN_APP_FEATURE_PARAM_MISSING_ENTITY_SET_REFERENCE:
      case APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_OPEN_APP_FEATURE_PARAM_MISSING_ENTITY_SET_REFERENCE:
        id = zzhz.SHORTCUTS_XML_OPEN_APP_FEATURE_PARAM_MISSING_ENTITY_SET_REFERENCE;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_HAS_ENTITY_SET_ID_AND_URL_FILTER:
      case APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_HAS_BINDING_AND_PATH_PATTERN:
        id = zzhz.SHORTCUTS_XML_HAS_ENTITY_SET_ID_AND_URL_FILTER;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_MISSING_ENTITY_SET_ID_AND_URL_FILTER:
        id = zzhz.SHORTCUTS_XML_MISSING_ENTITY_SET_ID_AND_URL_FILTER;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_DUPLICATE_ENTITY_SET_ID:
        id = zzhz.DUPLICATE_ENTITY_SET_ID;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_INVALID_ENTITY_SET_ID:
        id = zzhz.SHORTCUTS_XML_INVALID_ENTITY_SET_ID;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_DUPLICATE_ENTITY_FIELD_FOR_MATCHING:
      case APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_DUPLICATE_ENTITY_FIELD_FOR_MATCHING:
        id = zzhz.SHORTCUTS_XML_DUPLICATE_FIELDS_FOR_MATCHING;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_ENTITY_MISSING_NAME_AND_SAME_AS:
      case APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_ENTITY_MISSING_NAME_AND_SAME_AS:
        id = zzhz.SHORTCUTS_XML_MISSING_ENTITY_FIELDS;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_ENTITY_CANNOT_HAVE_BOTH_NAME_AND_SAME_AS:
        id = zzhz.SHORTCUTS_XML_ENTITY_CANNOT_HAVE_BOTH_NAME_AND_SAME_AS_FIELDS;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_ENTITY_MISSING_NAME_FOR_ALTERNATE_NAME:
        id = zzhz.SHORTCUTS_XML_ENTITY_MISSING_NAME_FIELD_FOR_ALTERNATE_NAME_FIELD;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_ENTITY_MISSING_IDENTIFIER_AND_URL:
        id = zzhz.SHORTCUTS_XML_ENTITY_MISSING_IDENTIFIER_AND_URL_FIELDS;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_ILLEGAL_FULFILLMENT_MODE:
        id = zzhz.SHORTCUTS_XML_ILLEGAL_FULFILLMENT_MODE;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_INVALID_BUILT_IN_INTENT_ATTRIBUTE:
      case APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_INVALID_BUILT_IN_INTENT_ATTRIBUTE:
        id = zzhz.SHORTCUTS_XML_INVALID_BUILT_IN_INTENT_ATTRIBUTE;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_BLANK_QUERY_PATTERN:
      case APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_BLANK_QUERY_PATTERN:
        id = zzhz.SHORTCUTS_XML_BLANK_QUERY_PATTERN;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_UNDEFINED_PARAM_IN_QUERY_PATTERN:
        id = zzhz.UNDEFINED_PARAMETER_IN_QUERY_PATTERN_ERROR;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_TYPE_NAME_INVALID:
      case APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_TYPE_NAME_INVALID:
        id = zzhz.TYPE_NAME_INVALID_ERROR;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_CUSTOM_INTENT_PARAM_MISSING_TYPE_OR_ENTITY_SET_REFERENCE:
      case APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_CUSTOM_INTENT_PARAM_MISSING_TYPE_OR_BINDING:
        id = zzhz.SHORTCUTS_XML_INVALID_CUSTOM_INTENT_PARAM_MISSING_TYPE_OR_ENTITY_SET_REFERENCE;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_PARAM_CANNOT_HAVE_BOTH_TYPE_AND_ENTITY_SET_REFERENCE:
      case APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_PARAM_CANNOT_HAVE_BOTH_TYPE_AND_BINDING:
        id = zzhz.SHORTCUTS_XML_INVALID_PARAM_CANNOT_HAVE_BOTH_TYPE_AND_ENTITY_SET_REFERENCE;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_HAS_URL_FILTER_AND_IS_PERSONAL_CONTENT:
        id = zzhz.SHORTCUTS_XML_HAS_URL_FILTER_AND_IS_PERSONAL_CONTENT;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_CUSTOM_INTENT_TOO_MANY_QUERY_PATTERNS:
      case APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_CUSTOM_INTENT_TOO_MANY_QUERY_PATTERNS:
        id = zzhz.SHORTCUTS_XML_CUSTOM_INTENT_TOO_MANY_QUERY_PATTERNS;
        break;
      case APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_TOO_MANY_ENTITY_SET:
        id = zzhz.SHORTCUTS_XML_INVALID_TOO_MANY_ENTITY_SET;
        break;
      // Any reason not listed above, including the unspecified key, is reported as
      // SHORTCUTS_XML_UNKNOWN_ERROR, so adding a new reason needs a case here to get a specific
      // id.
      default:
        id = zzhz.SHORTCUTS_XML_UNKNOWN_ERROR;
        break;
    }

    // The original exception text becomes the top-level message, while the violation carries the
    // mapped id and the parameters.
    String message = e.getMessage();
    AgentVersionError.Builder builder = AgentVersionError.builder();
    builder.setAgentVersionErrorContext(zzic.zzc());
    builder.setErrorId(id);
    // Each argument is turned into text with toString, so arguments {"intentName", 3} become the
    // parameters ["intentName", "3"].
    builder.setLocalizedErrorMessageParameters(
        Arrays.stream(arguments).map(Object::toString).collect(Collectors.toList()));
    // The violation is localized with whatever requestLocale holds when the error occurs, not when
    // the parser was built.
    return PreconditionException.forViolations(
        message,
        ImmutableList.of(errorMessagesConverter.convertToPreconditionViolation(builder.build(), requestLocale)));
  }

  /**
   * Parses the given shortcuts.xml bytes and converts the result, resolving resource references
   * through the table and passing actionLocale on to the converter. Malformed XML and converter
   * ParseExceptions surface as PreconditionException. Other SAX, I/O and configuration failures
   * are thrown unchanged.
   */
  public zzaiy parseShortcutsXml(
      byte[] shortcutsXmlActionInput,
      Table<String, String, List<ResourceValue>>
          localehWesternArabicNumeralsToKeyValueTableMap,
      Optional<String> actionLocale)
      throws SAXException, IOException, ParserConfigurationException {
    // The whole document is already in memory, so the stream reads from the array and does no file
    // or network I/O.
    InputStream shortcutsXmlInputStream = new ByteArrayInputStream(shortcutsXmlActionInput);
    // Built before parsing but used only by the converter after a successful parse.
    LocalizationContext localizationContext =
        new LocalizationContext(localehWesternArabicNumeralsToKeyValueTableMap);
    // The wrapper is the SAX handler, and it builds its output while the parse runs, so it must
    // not be read until parse returns.
    ShortcutsXmlHandlerWrapper wrapper = new ShortcutsXmlHandlerWrapper();
    try {
      SAXParserFactory spf = SAXParserFactory.newInstance();
      // Namespace awareness makes the parser report attributes and elements by namespace URI and
      // local name, not by raw prefixed name.
      spf.setNamespaceAware(true);
      // Do not resolve external entities or DTDs of the parsed document.
      spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
      spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      // This feature name is specific to Apache-based parsers. A parser that does not recognize it
      // makes setFeature throw SAXNotRecognizedException, which is not a SAXParseException, so it
      // leaves the method uncaught.
      spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      SAXParser saxParser = spf.newSAXParser();
      saxParser.parse(shortcutsXmlInputStream, wrapper);
    } catch (SAXParseException e) {
      String errorMessage = e.getMessage();
      AgentVersionError.Builder builder = AgentVersionError.builder();
      builder.setAgentVersionErrorContext(zzic.zzc());
      builder.setErrorId(zzhz.SHORTCUTS_XML_PARSE_ERROR);
      // No message parameters are set on this path, so the parser's own message text is the only
      // detail of where the XML broke.
      throw PreconditionException.forViolations(
          errorMessage,
          ImmutableList.of(errorMessagesConverter.convertToPreconditionViolation(builder.build(), requestLocale)));
    }

    // Reached only when the parse finished without error, so the wrapper's output reflects the
    // complete document.
    try {
      return ShortcutsToActionsSchemaConverter.convert(
          wrapper.getOutput(), localizationContext, actionLocale);
    } catch (ParseException e) {
      // Only ParseException is translated; any other exception from the converter passes through
      // unchanged.
      throw toPreconditionException(e);
    }
  }

  /**
   * Shared by both error paths to turn an AgentVersionError into a localized precondition
   * violation.
   */
  private final ErrorMessagesConverter errorMessagesConverter;

  /**
   * The constructor is package-private, so code outside this package cannot create the parser
   * directly and supplies no converter of its own.
   */
  ShortcutsXmlParser(ErrorMessagesConverter errorMessagesConverter) {
    this.errorMessagesConverter = errorMessagesConverter;
  }

  // nullable
  private Locale requestLocale;

  /** Set a specific locale to be used for errors / warnings. */
  public void setLocale(Locale requestLocale) {
    // Affects every error raised by this instance after the call. Passing null puts the field back
    // in its initial unset state.
    this.requestLocale = requestLocale;
  }
}
