/*
 * Inherits all of its conversion logic; only code in this package can construct it.
 */
package com.google.assistant.appactions.testing.aatl.converter;

public final class EntityProviderConverter extends AutoConverter_EntityProviderConverter {
  EntityProviderConverter() {}
}
