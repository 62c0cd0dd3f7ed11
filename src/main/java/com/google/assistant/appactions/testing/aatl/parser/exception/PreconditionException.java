package com.google.assistant.appactions.testing.aatl.parser.exception;

import com.google.common.collect.ImmutableList;
import com.google.android.gms.internal.aatl.zzaap;
import com.google.android.gms.internal.aatl.zzaij;
import com.google.android.gms.internal.aatl.zzaik;
import com.google.auto.value.AutoValue;

import java.util.List;
import java.util.Locale;

/**
 * An exception class intended to indicate that the request could not be completed due to precondition
 * failure.
 */
public class PreconditionException extends RuntimeException {

  /** Description of the cause, also used as the exception message. */
  private String internalMessage;

  private List<Violation> violations;

  private PreconditionException(String reason, List<Violation> violations) {

    // The same text becomes both the exception message and internalMessage.
    super(reason);
    this.internalMessage = reason;
    this.violations = violations;
  }

  /**
   * Violation.create checks the parameter count before this exception is built. A mismatch
   * therefore throws IllegalArgumentException from here instead of returning an exception.
   */
  public static PreconditionException forViolation(
      String cause, zzaap messageReference, Object... messageParams) {
    return new PreconditionException(
        cause, ImmutableList.of(Violation.create(messageReference, messageParams)));
  }

  public static PreconditionException forViolations(
      String cause, ImmutableList<Violation> violations) {
    // The list is stored as given, without any copying or validation.
    return new PreconditionException(cause, violations);
  }

  String getInternalMessage() {
    return internalMessage;
  }

  /**
   * Return this exception's {@code Violation}s.
   */
  public List<Violation> getViolations() {
    // Returns the stored list itself.
    return violations;
  }

  /**
   * Represents a single precondition failure with a user-visible message.
   */
  @AutoValue
  public abstract static class Violation {

    public abstract ErrorPayloadMessage getExternalMessage();

    /**
     * Creates a {@code Violation} with the specified message reference and parameters.
     *
     * @param messageReference a reference to the message.
     * @param messageParams to the message if it is parameterized. May be empty.
     */
    public static Violation create(zzaap messageReference, Object... messageParams) {
      // ErrorPayloadMessage.create converts every parameter to a string and checks the count
      // against the placeholders of the reference.
      return new AutoValue_PreconditionException_Violation(
          ErrorPayloadMessage.create(messageReference, messageParams));
    }

    /**
     * Returns a {@link zzaik} carrying the message of this violation localized for the given
     * locale.
     */
    zzaik toStandardFieldViolation(Locale locale) {
      zzaij fieldViolation = zzaik.zza();
      // The message is localized with the English fallback of toLocalizedString, so a null locale
      // is accepted.
      fieldViolation.zza(getExternalMessage().toLocalizedString(locale));

      return (zzaik) fieldViolation
          .zzo();
    }
  }
}
