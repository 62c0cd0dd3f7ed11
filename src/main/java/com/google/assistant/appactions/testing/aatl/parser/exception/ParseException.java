package com.google.assistant.appactions.testing.aatl.parser.exception;


import com.google.android.gms.internal.aatl.ApkNotificationMessageKey;
import java.util.Arrays;

/**
 * An exception class intended to indicate that parsing the shortcut xml failed.
 */
public class ParseException extends Exception {

  private final ApkNotificationMessageKey reason;
  private static final String PREFIX_MESSAGE = "Your shortcut xml parsing failed due to: ";

  private final Object[] errorMessageArguments;

  /** Create a {@link ParseException} with a custom reason. */
  public ParseException(ApkNotificationMessageKey reason) {
    // A null reason throws NullPointerException here, before the exception is ever thrown.
    this.reason = checkNotNull(reason);
    // With null arguments, hasErrorMessageArguments() returns false.
    this.errorMessageArguments = null;
  }

  /**
   * Create a {@link ParseException} with a custom reason and some error metadata to inject into
   * the message.
   */
  public ParseException(ApkNotificationMessageKey reason, Object... errorMessageArguments) {
    // A call with no extra arguments stores an empty array, not null. hasErrorMessageArguments()
    // then returns true, while getMessage() still prints only the reason name.
    this.reason = checkNotNull(reason);
    this.errorMessageArguments = errorMessageArguments;
  }

  /** Create a {@link ParseException} with a default reason of generic error. */
  public ParseException(Throwable throwable) {
    super(throwable);
    // Wrapping a throwable without a reason falls back to the generic error reason.
    this.reason = ApkNotificationMessageKey.APK_NOTIFICATION_MESSAGE_KEY_GENERIC_APK_ERROR;
    this.errorMessageArguments = null;
  }

  /** Create a {@link ParseException} from a throwable with a custom reason. */
  public ParseException(Throwable throwable, ApkNotificationMessageKey reason) {
    // A literal null in the varargs position passes a null array, so this behaves like having no
    // arguments.
    this(throwable, reason, null);
  }

  /**
   * Create a {@link ParseException} from a throwable with a custom reason and some error metadata
   * to inject into the message.
   */
  public ParseException(
      Throwable throwable, ApkNotificationMessageKey reason, Object... errorMessageArguments) {
    super(throwable);
    this.reason = checkNotNull(reason);
    this.errorMessageArguments = errorMessageArguments;
  }

  public ApkNotificationMessageKey checkNotNull(ApkNotificationMessageKey reason) {
    // Throws NullPointerException if reason is null.
    reason.getClass();
    return reason;
  }

  @Override
  public String getMessage() {
    StringBuilder message = new StringBuilder();
    message.append(PREFIX_MESSAGE);
    // Null and empty arguments produce the same text: the prefix followed by the reason name.
    if (errorMessageArguments == null || errorMessageArguments.length == 0) {
      message.append(reason.name());
    } else {
      // For example, arguments ("a", 3) produce "Your shortcut xml parsing failed due to:
      // APK_NOTIFICATION_MESSAGE_KEY_GENERIC_APK_ERROR with args [a, 3]" for that reason.
      message.append(String.format("%s with args %s", reason.name(), Arrays.asList(errorMessageArguments)));
    }
    return message.toString();
  }

  /**
   * Returns the stored array itself, which may be null.
   */
  public Object[] getErrorMessageArguments() {
    return errorMessageArguments;
  }

  public ApkNotificationMessageKey getReason() {
    return reason;
  }

  public boolean hasErrorMessageArguments() {
    return errorMessageArguments != null;
  }
}
