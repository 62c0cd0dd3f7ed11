package com.google.assistant.appactions.testing.aatl.parser.exception;

import com.google.android.gms.internal.aatl.ApkNotificationMessageKey;


/** Internal holder for shortcuts parse exception classes. */
public final class ShortcutsParseExceptions {

  /**
   * Only a namespace for the nested exception classes, so it is never instantiated.
   */
  private ShortcutsParseExceptions() {}

  /** A required reference was missing a default value. */
  public static class NoDefaultValueException extends ParseException {

    /**
     * Keeps the cause so the failed lookup stays in the stack trace. The strings fill the message
     * positionally, in the order filename, element, attribute.
     */
    public NoDefaultValueException(
        Throwable cause, String filename, String elementName, String attributeName) {
      super(
          cause,
          ApkNotificationMessageKey.APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_NO_DEFAULT_RESOURCE,
          filename,
          elementName,
          attributeName);
    }
  }

  /** A required attribute was not found. */
  public static class MissingRequiredAttributeException extends ParseException {
    /**
     * Filename comes before attribute name. Arguments are passed positionally, so swapping them
     * swaps them in the reported message.
     */
    public MissingRequiredAttributeException(String filename, String attributeName) {
      super(
          ApkNotificationMessageKey.APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_MISSING_REQUIRED_ATTRIBUTE,
          filename,
          attributeName);
    }
  }

  /** An attribute was assigned a forbidden reference. */
  public static class DisallowedReferenceException extends ParseException {
    /**
     * Use this form when nothing was thrown. Both constructors report the same message key with
     * the same argument order.
     */
    public DisallowedReferenceException(String filename, String elementName, String attribute) {
      super(
          ApkNotificationMessageKey.APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_FORBIDDEN_REFERENCE_ATTRIBUTE,
          filename,
          elementName,
          attribute);
    }

    /**
     * Use this form when a lower-level failure led here, so that failure stays attached as the
     * cause.
     */
    public DisallowedReferenceException(
        Throwable cause, String filename, String elementName, String attribute) {
      super(
          cause,
          ApkNotificationMessageKey.APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_FORBIDDEN_REFERENCE_ATTRIBUTE,
          filename,
          elementName,
          attribute);
    }
  }

  /** A child element appeared as child of an element where it was not expected. */
  public static class InvalidChildElementException extends ParseException {
    /**
     * Parent comes first here. MissingParentElementException takes the child first, so check the
     * order when switching between them.
     */
    public InvalidChildElementException(String parentElement, String childElement) {
      super(
          ApkNotificationMessageKey.APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_INVALID_CHILD_ELEMENT,
          parentElement,
          childElement);
    }
  }

  /** A child element is missing a required parent element. */
  public static class MissingParentElementException extends ParseException {
    /**
     * Child comes first, then the parent it needs. This is the reverse of
     * InvalidChildElementException.
     */
    public MissingParentElementException(String childElement, String parentElement) {
      super(
          ApkNotificationMessageKey.APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_MISSING_PARENT_ELEMENT,
          childElement,
          parentElement);
    }
  }

  /** {@code entity-set} is missing entitySetId and urlFilter. */
  public static class MissingEntitySetIdAndUrlFilterException extends ParseException {
    /**
     * Takes no arguments, so the message cannot point at which entity-set failed.
     */
    public MissingEntitySetIdAndUrlFilterException() {
      super(ApkNotificationMessageKey.APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_MISSING_ENTITY_SET_ID_AND_URL_FILTER);
    }
  }

  /** {@code entity.alternateName} specified without {@code entity.name}. */
  public static class MissingEntityNameForAlternateNameException extends ParseException {
    public MissingEntityNameForAlternateNameException() {
      super(ApkNotificationMessageKey.APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_ENTITY_MISSING_NAME_FOR_ALTERNATE_NAME);
    }
  }
  /** {@code entity} is missing identifier and url. */
  public static class MissingEntityIdentifierAndUrlException extends ParseException {
    public MissingEntityIdentifierAndUrlException() {
      super(ApkNotificationMessageKey.APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_ENTITY_MISSING_IDENTIFIER_AND_URL);
    }
  }

  /** {@code entity} has both name and sameAs. */
  public static class EntityHasBothNameAndSameAsException extends ParseException {
    public EntityHasBothNameAndSameAsException() {
      super(ApkNotificationMessageKey.APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_ENTITY_CANNOT_HAVE_BOTH_NAME_AND_SAME_AS);
    }
  }

  /** Duplicate entity-set id. */
  public static class DuplicateEntitySetIdException extends ParseException {
    /**
     * The repeated id is the only message argument.
     */
    public DuplicateEntitySetIdException(String id) {
      super(ApkNotificationMessageKey.APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_DUPLICATE_ENTITY_SET_ID, id);
    }
  }

  /** {@code entity} is missing both name and sameAs. */
  public static class ShortcutsMissingEntityNameAndSameAsException extends ParseException {
    public ShortcutsMissingEntityNameAndSameAsException() {
      super(ApkNotificationMessageKey.APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_ENTITY_MISSING_NAME_AND_SAME_AS);
    }
  }

  /** Same matching field specified multiple times. */
  public static class ShortcutsDuplicateEntityFieldForMatchingException extends ParseException {
    /**
     * Only the repeated field name is reported, not the entity it appears in.
     */
    public ShortcutsDuplicateEntityFieldForMatchingException(String fieldName) {
      super(ApkNotificationMessageKey.APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_DUPLICATE_ENTITY_FIELD_FOR_MATCHING, fieldName);
    }
  }

  /** Open app feature param missing required entity set reference. */
  public static class ShortcutsOpenAppFeatureParamMissingEntitySetReferenceException
      extends ParseException {
    public ShortcutsOpenAppFeatureParamMissingEntitySetReferenceException() {
      super(ApkNotificationMessageKey.APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_OPEN_APP_FEATURE_PARAM_MISSING_ENTITY_SET_REFERENCE);
    }
  }

  /** Shortcuts built-in intent has invalid attribute. */
  public static class ShortcutsInvalidBuiltInIntentAttributeException extends ParseException {
    /**
     * Intent name comes before the offending attribute name.
     */
    public ShortcutsInvalidBuiltInIntentAttributeException(
        String intentName, String invalidAttributeName) {
      super(
          ApkNotificationMessageKey.APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_INVALID_BUILT_IN_INTENT_ATTRIBUTE,
          intentName,
          invalidAttributeName);
    }
  }

  /** Shortcuts blank query pattern. */
  public static class ShortcutsBlankQueryPatternException extends ParseException {
    public ShortcutsBlankQueryPatternException() {
      super(ApkNotificationMessageKey.APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_BLANK_QUERY_PATTERN);
    }
  }

  /** Shortcuts specifying too many entity-sets for custom intent. */
  public static class ShortcutsCustomIntentTooManyEntitySetsException extends ParseException {
    /**
     * Both counts are passed as strings, the actual count first and then the limit.
     */
    public ShortcutsCustomIntentTooManyEntitySetsException(int actual, int max) {
      super(
          ApkNotificationMessageKey.APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_TOO_MANY_ENTITY_SET,
          String.valueOf(actual),
          String.valueOf(max));
    }
  }

  /** Shortcuts specifying too many query patterns for custom intent. */
  public static class ShortcutsCustomIntentTooManyQueryPatternsException extends ParseException {
    /**
     * Same argument order as the entity-set limit: actual count, then max.
     */
    public ShortcutsCustomIntentTooManyQueryPatternsException(int actual, int max) {
      super(
          ApkNotificationMessageKey.APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_CUSTOM_INTENT_TOO_MANY_QUERY_PATTERNS,
          String.valueOf(actual),
          String.valueOf(max));
    }
  }

  /** Shortcuts custom intent parameter has both entity-set-reference and type. */
  public static class ShortcutsCannotHaveBothTypeAndEntitySetReferenceException
      extends ParseException {
    /**
     * Only the parameter name is reported, not the conflicting values.
     */
    public ShortcutsCannotHaveBothTypeAndEntitySetReferenceException(String paramName) {
      super(ApkNotificationMessageKey.APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_PARAM_CANNOT_HAVE_BOTH_TYPE_AND_BINDING,
          paramName);
    }
  }

  /** Shortcuts custom intent parameter has neither entity-set-reference nor type. */
  public static class ShortcutsMissingTypeOrEntitySetReferenceException extends ParseException {
    public ShortcutsMissingTypeOrEntitySetReferenceException(String paramName) {
      super(ApkNotificationMessageKey.APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_CUSTOM_INTENT_PARAM_MISSING_TYPE_OR_BINDING,
          paramName);
    }
  }

  /** Shortcuts custom intent with invalid type applied to parameter. */
  public static class ShortcutsInvalidTypeException extends ParseException {
    public ShortcutsInvalidTypeException(String paramName) {
      super(ApkNotificationMessageKey.APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_TYPE_NAME_INVALID,
          paramName);
    }
  }

  /** Shortcuts custom intent with both urlFilter and binding. */
  public static class ShortcutsHasEntitySetIdAndUrlFilterException extends ParseException {
    /**
     * Reports only which shortcut and intent are affected, not the offending values. The shortcut
     * id comes first.
     */
    public ShortcutsHasEntitySetIdAndUrlFilterException(String shortcutId, String intentName) {
      super(
          ApkNotificationMessageKey.APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_HAS_BINDING_AND_PATH_PATTERN,
          shortcutId,
          intentName);
    }
  }

  /** Custom intent with two parameters of the same name. */
  public static class ShortcutsDuplicateParameterException extends ParseException {
    /**
     * Shortcut id comes first, then the repeated parameter name.
     */
    public ShortcutsDuplicateParameterException(String shortcutId, String paramName) {
      super(ApkNotificationMessageKey.APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_DUPLICATE_PARAMETER, shortcutId, paramName);
    }
  }

  /** Shortcut intent missing required attribute. */
  public static class ShortcutsMissingRequiredAttributeException extends ParseException {
    /**
     * Shortcut id comes first, then the missing attribute name.
     */
    public ShortcutsMissingRequiredAttributeException(String shortcutId, String attributeName) {
      super(
          ApkNotificationMessageKey.APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_MISSING_REQUIRED_ATTRIBUTE,
          shortcutId,
          attributeName);
    }
  }

   /** Duplicate shortcut url param. */
  public static class ShortcutsDuplicateUrlParamException extends ParseException {
    /**
     * Only the repeated key is reported, not which shortcut holds it.
     */
    public ShortcutsDuplicateUrlParamException(String paramName) {
      super(ApkNotificationMessageKey.APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_DUPLICATE_PARAMETER_KEY, paramName);
    }
  }
}
