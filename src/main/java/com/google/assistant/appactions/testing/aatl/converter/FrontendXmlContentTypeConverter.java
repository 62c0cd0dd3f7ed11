package com.google.assistant.appactions.testing.aatl.converter;

/** Enum converter for frontend XML content types. */
public class FrontendXmlContentTypeConverter
    extends AutoEnumConverter_FrontendXmlContentTypeConverter {}
