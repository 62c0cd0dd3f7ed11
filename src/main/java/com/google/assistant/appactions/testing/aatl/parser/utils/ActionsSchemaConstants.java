package com.google.assistant.appactions.testing.aatl.parser.utils;


import com.google.common.collect.ImmutableSet;
import java.util.regex.Pattern;

/** Internal constants for Actions Schema parsing. */
public final class ActionsSchemaConstants {
  /** entitySetId should match this pattern. */
  public static final Pattern ENTITY_SET_ID_PATTERN = Pattern.compile("^[A-Za-z][A-Za-z0-9]*$");

  /** entitySetId should be no larger than this. */
  public static final int ENTITY_SET_ID_MAX_LENGTH = 30;

  /** Valid schema.org types. */
  public static final ImmutableSet<String> VALID_SCHEMA_ORG_TYPES =
      ImmutableSet.of(
          "https://schema.org/Date",
          "https://schema.org/Number",
          "https://schema.org/Text",
          "https://schema.org/Time");

  /**
   * Holds constants only, so construction is blocked.
   */
  private ActionsSchemaConstants() {}
}
