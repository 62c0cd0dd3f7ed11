/*
 * Inherits all conversion behavior and needs no dependencies to construct.
 */
package com.google.assistant.appactions.testing.aatl.converter;

public final class AppSearchCorpusMetadataConverter
    extends AutoConverter_AppSearchCorpusMetadataConverter {

  AppSearchCorpusMetadataConverter() {}
}
