/*
 * Adapts SAX callbacks onto an XmltreeShortcutsActionsSchemaParser that the wrapper owns; after a
 * SAX parse, getOutput returns that parser's result. Document start and end map to startParsing
 * and endParsing. Each element start is forwarded before its attributes, followed by one
 * handleAttribute call per attribute in SAX order.
 */
package com.google.assistant.appactions.testing.aatl.parser;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceUrl;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValueType;
import com.google.assistant.appactions.testing.aatl.parser.values.ParsedShortcuts;

import java.util.Optional;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/** SAX handler used to wrap {@link XmltreeShortcutsActionsSchemaParser}. */
final class ShortcutsXmlHandlerWrapper extends DefaultHandler {

  /**
   * One instance per wrapper, created with it and used for every callback.
   */
  private final XmltreeShortcutsActionsSchemaParser handler =
      new XmltreeShortcutsActionsSchemaParser();

  public ParsedShortcuts getOutput() {
    return handler.getOutput();
  }

  @Override
  public void startDocument() {
    handler.startParsing();
  }

  @Override
  public void endDocument() {
    handler.endParsing();
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attrs) {
    handler.startElement(uri, localName, qName);

    for (int i = 0; i < attrs.getLength(); i++) {
      String attributeValue = attrs.getValue(i);

      // A value that ResourceUrl.parse accepts is passed on as its generated resource id tagged
      // TYPE_REFERENCE; any other value passes through unchanged as TYPE_STRING.
      Optional<ResourceUrl> resourceUrl = ResourceUrl.parse(attributeValue);

      handler.handleAttribute(
          attrs.getURI(i),
          attrs.getLocalName(i),
          attrs.getQName(i),
          resourceUrl.isPresent() ? resourceUrl.get().generateResourceId() : attributeValue,
          resourceUrl.isPresent() ? ResourceValueType.TYPE_REFERENCE : ResourceValueType.TYPE_STRING);
    }
  }

  @Override
  public void endElement(String uri, String localName, String qName) {
    handler.endElement(uri, localName, qName);
  }
}
