/*
 * Non-final converter that inherits all of its conversion logic; construction is limited to this
 * package.
 */
package com.google.assistant.appactions.testing.aatl.converter;

public class EntitySetConverter extends AutoConverter_EntitySetConverter {
  EntitySetConverter() {}
}
