package com.google.assistant.appactions.testing.aatl.parser;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValueType;

import javax.annotation.Nullable;

/** Handler for XML parsing events. */
public interface XmltreeContentHandler<T> {

  /** Provides the resulting parsed output of the XML event handler. */
  T getOutput();

  /** Called when parsing starts. */
  void startParsing();

  /** Called when parsing ends. */
  void endParsing();

  /** Called when processor encountered a {@code openTag} event. */
  void startElement(String namespaceUri, String localName, String tagName);

  /** Called when processor encountered a {@code closeTag} event. */
  void endElement(String namespaceUri, String localName, String tagName);

  /** Called when processor encountered a {@code text} event. */
  void handleText(String text);

  /** Called when processor encountered a {@code comment} event. */
  void handleComment(String comment);

  /** Called when processor encountered an invalid namespace URI. */
  void handleNamespaceUriError(String uri, String tagName);

  /** Called when processor encountered an invalid namespace prefix. */
  void handleNamespacePrefixError(String prefixName, String elementName);

  /** Called when processor encountered an {@code attribute} event. */
  default void handleAttribute(
      @Nullable String namespaceUri,
      String namespacePrefix,
      String attributeName,
      String attributeValue,
      ResourceValueType resourceValueType) {
    // Implementations that receive attributes must override this. The default throws, and the
    // deprecated overload forwards here, so both throw unless this is overridden.
    throw new UnsupportedOperationException("Not implemented.");
  }

  /** Variant that also takes the raw attribute value, which is ignored. */
  @Deprecated
  default void handleAttribute(
      @Nullable String namespaceUri,
      String namespacePrefix,
      String attributeName,
      String attributeValue,
      @Nullable String attributeRawValue,
      ResourceValueType resourceValueType) {
    // attributeRawValue is dropped; only the value and its type reach the five-argument overload.
    handleAttribute(namespaceUri, namespacePrefix, attributeName, attributeValue, resourceValueType);
  }
}
