/*
 * Turns an AgentVersionError into a PreconditionException.Violation that carries a parameterized
 * message. convertToPreconditionViolation looks the error id up in
 * ErrorCodeToMessageReferenceMapper to get the message reference. It then asks
 * getErrorMessageParameters for the fill-in values: the error's own localized parameters, followed
 * by the policy text for its denial reason, rendered in the given locale, when the error carries
 * one. The converter keeps no state between calls, so one instance can serve any number of
 * conversions. Two checks can fail with IllegalArgumentException: an error id with no mapped
 * reference, and a parameter count that does not match the message's placeholders.
 */
package com.google.assistant.appactions.testing.aatl.parser.exception;

import com.google.common.base.Preconditions;
import com.google.android.gms.internal.aatl.zzaap;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

/**
 * Converts {@code AgentVersionError} into {@code PreconditionException.Violation}.
 */
public final class ErrorMessagesConverter {

  /**
   * Package-private, so instances are made by ErrorMessagesConverter_Factory or other code in this
   * package; there are no fields to set up.
   */
  ErrorMessagesConverter() {}

  /**
   * Builds the fill-in values in placeholder order: every localized parameter of the error first,
   * then the policy text for the denial reason as the last entry, but only when a reason is
   * attached. For example, an error with two localized parameters and a denial reason whose code
   * is 7 yields three strings; the third is the policy text looked up under
   * INVOCATION_NAME_IS_RESERVED_BRAND.
   */
  private List<String> getErrorMessageParameters(AgentVersionError error, Locale locale) {

    // Copied into a fresh ArrayList so that appending the denial text never alters the list held
    // by the error.
    ArrayList<String> params = new ArrayList<>(error.getLocalizedErrorMessageParameters());
    // flatMap folds both absent cases, no ErrorParameters at all or ErrorParameters without a
    // denial reason, into one check, so the switch runs only when both are present.
    if (error.getErrorParameters().flatMap(ErrorParameters::getDenialReason).isPresent()) {
      // Assigned in every branch, including the default, so the compiler accepts its use after the
      // switch.
      String denialReason;
      // Neither get() call can fail because of the check above. zzc() yields the reason as an int,
      // and each case turns it into the fixed name used as the policy-message key. Case order
      // carries no meaning, since each value appears once.
      switch ((error.getErrorParameters().get().getDenialReason().get()).zzc()) {
        // Each case sets the name and then breaks; without the break, control would fall into the
        // next case and overwrite the name with a different one.
        case 23:
          denialReason = "INVOCATION_NAME_SOUNDS_LIKE_RESERVED_COMMON_WORD";
          break;
        case 24:
          denialReason = "INVOCATION_NAME_SOUNDS_LIKE_RESERVED_NAME";
          break;
        case 7:
          denialReason = "INVOCATION_NAME_IS_RESERVED_BRAND";
          break;
        case 21:
          denialReason = "DENIED_OTHER";
          break;
        case 56:
          denialReason = "INVOCATION_NAME_HAS_PROFANITY";
          break;
        case 149:
          denialReason = "TOS_VIOLATION_AFF_INVALID_URLS";
          break;
        case 33:
          denialReason = "TOS_VIOLATION_HAS_BULLYING";
          break;
        case 28:
          denialReason = "LEGAL_TOS_VIOLATION_IP_INFRIGEMENT";
          break;
        case 37:
          denialReason = "TOS_VIOLATION_ILLEGAL_ACTIVITIES";
          break;
        case 152:
          denialReason = "TOS_VIOLATION_TOBACCO_SALE";
          break;
        case 69:
          denialReason = "TOS_VIOLATION_IMPERSONATION";
          break;
        case 22:
          denialReason = "INVOCATION_NAME_IS_BLACKLISTED";
          break;
        case 98:
          denialReason = "TOS_VIOLATION_AFF_MIXED_AUDIENCE";
          break;
        case 81:
          denialReason = "DENIED_TEST_APP";
          break;
        case 39:
          denialReason = "TOS_VIOLATION_HOME_AUTOMATION";
          break;
        case 99:
          denialReason = "BUILT_IN_INTENT_NON_TOPICAL";
          break;
        case 42:
          denialReason = "TOS_VIOLATION_MISLEADS_USER";
          break;
        case 121:
          denialReason = "DENIED_VIDEO_VERIFICATION";
          break;
        case 141:
          denialReason = "TOS_VIOLATION_SILENT_SOUND";
          break;
        case 142:
          denialReason = "TOS_VIOLATION_NON_GOOGLE_TERMS";
          break;
        case 89:
          denialReason = "SIMULATION_TEXTOUTPUT_TEST_FAILED";
          break;
        case 104:
          denialReason = "NO_ACCOUNT_LINKING_FOR_ALCOHOL_OR_TOBACCO";
          break;
        case 65:
          denialReason = "SIMULATION_EXIT_TEST_FAILED";
          break;
        case 111:
          denialReason = "USER_GENERATED_CONTENT_NO_DISCLAIMER";
          break;
        case 131:
          denialReason = "TOS_VIOLATION_SPAM_WEBVIEWS";
          break;
        case 116:
          denialReason = "SIMULATION_TRANSACTIONS_API_MISSING";
          break;
        case 71:
          denialReason = "DENIED_NEWER_VERSION_AVAILABLE";
          break;
        case 100:
          denialReason = "CUSTOM_INTENT_NON_TOPICAL";
          break;
        case 52:
          denialReason = "SIMULATION_INACCESSIBLE_CONTENT";
          break;
        case 50:
          denialReason = "QUALITY_INVOCATION_AND_DISPLAY_MISMATCH";
          break;
        case 133:
          denialReason = "USER_DATA_NO_PERMISSION_API";
          break;
        case 92:
          denialReason = "TOS_VIOLATION_MOBILE_ADVERTISING";
          break;
        case 117:
          denialReason = "SIMULATION_ACTION_HAS_UNSUPPORTED_TRANSACTIONS";
          break;
        case 57:
          denialReason = "INVOCATION_NAME_HAS_EXPLICIT_CONTENT";
          break;
        case 140:
          denialReason = "FAILING_ASSISTANT_ENABLED_DEVICES_SIMULATION";
          break;
        case 143:
          denialReason = "TOS_VIOLATION_CONTENT_MISMATCH";
          break;
        case 72:
          denialReason = "HANDOFF_VIOLATION_HTTPS";
          break;
        case 82:
          denialReason = "DENIED_NOT_SUPPORTED_LANGUAGE";
          break;
        case 101:
          denialReason = "CUSTOM_LABEL_NON_TOPICAL";
          break;
        case 145:
          denialReason = "DENIED_OTHER_AGENT_IS_SUSPENDED";
          break;
        case 34:
          denialReason = "TOS_VIOLATION_HAS_HATE_SPEECH";
          break;
        case 46:
          denialReason = "TOS_VIOLATION_APP_NOT_HEALTHY";
          break;
        case 115:
          denialReason = "SIMULATION_EXPRESSLY_REDIRECTS_USERS_TO_A_TRANSACTION";
          break;
        case 138:
          denialReason = "TOS_VIOLATION_PROMOTION";
          break;
        case 96:
          denialReason = "QUALITY_TERMS_OF_SERVICE_URL_INVALID";
          break;
        case 43:
          denialReason = "TOS_VIOLATION_TARGETS_CHILDREN";
          break;
        case 127:
          denialReason = "USER_GENERATED_CONTENT_OBJECTIONABLE";
          break;
        case 26:
          denialReason = "INVOCATION_NAME_HAS_RESTRICTED_WORD";
          break;
        case 11:
          denialReason = "INVOCATION_NAME_HAS_RECOGNITION_ERROR";
          break;
        case 58:
          denialReason = "ACTIONPACKAGE_QUERY_PATTERN_RESERVED";
          break;
        case 107:
          denialReason = "TOS_VIOLATION_RECREATIONAL_DRUGS";
          break;
        case 77:
          denialReason = "ACTIONPACKAGE_RESERVED_NAME_USED";
          break;
        case 93:
          denialReason = "INVALID_CONTENT_RATING";
          break;
        case 79:
          denialReason = "QUALITY_DESCRIPTION_INVALID";
          break;
        case 114:
          denialReason = "SIMULATION_MIC_OPEN_NO_EXPECTATION_SET";
          break;
        case 38:
          denialReason = "TOS_VIOLATION_HEALTHCARE";
          break;
        case 86:
          denialReason = "INVOCATION_NAME_IS_PLACE_PERSONAL";
          break;
        case 30:
          denialReason = "TOS_VIOLATION_HAS_SPAM";
          break;
        case 59:
          denialReason = "ACTIONPACKAGE_QUERY_PATTERNS_TOO_BROAD";
          break;
        case 31:
          denialReason = "TOS_VIOLATION_HAS_EXPLICIT_CONTENT";
          break;
        case 40:
          denialReason = "TOS_VIOLATION_RIDE_SERVICES";
          break;
        case 45:
          denialReason = "TOS_VIOLATION_SECURITY_VIOLATION";
          break;
        case 75:
          denialReason = "HANDOFF_VIOLATION_PARAMS";
          break;
        case 125:
          denialReason = "OBSOLETE_TESTING_APP";
          break;
        case 70:
          denialReason = "QUALITY_SAMPLE_TRIGGERS";
          break;
        case 136:
          denialReason = "VIOLATION_UNEXPLAINED_ACCOUNT_LINKING";
          break;
        case 10:
          denialReason = "INVOCATION_NAME_NOT_AVAILABLE";
          break;
        case 32:
          denialReason = "TOS_VIOLATION_HAS_VIOLENT_DANGEROUS_CONTENT";
          break;
        case 80:
          denialReason = "QUALITY_PRIVACYPOLICY_URL_INVALID";
          break;
        case 120:
          denialReason = "TOS_VIOLATION_SMART_ACTION_UNSUPPORTED";
          break;
        case 130:
          denialReason = "TOS_VIOLATION_MANIPULATED_MEDIA";
          break;
        case 3:
          denialReason = "LEGAL_INVOCATION_NAME_VIOLATES_TRADEMARK";
          break;
        case 8:
          denialReason = "INVOCATION_NAME_HAS_INVALID_CHAR";
          break;
        case 84:
          denialReason = "SIMULATION_CANNOT_COMPLETE_ACTION";
          break;
        case 27:
          denialReason = "INVOCATION_NAME_HAS_TTS_ERROR";
          break;
        case 62:
          denialReason = "QUALITY_INVALID_AGENT_BEHAVIOR";
          break;
        case 61:
          denialReason = "QUALITY_CATEGORY_INVALID";
          break;
        case 5:
          denialReason = "INVOCATION_NAME_IS_RESERVED_COMMON_WORD";
          break;
        case 109:
          denialReason = "NO_ACCOUNT_LINKING_FOR_FINANCIAL_SERVICES";
          break;
        case 66:
          denialReason = "SIMULATION_OAUTH_IMPLEMENTATION_INCORRECT";
          break;
        case 139:
          denialReason = "DISPLAY_NAME_HAS_PROHIBITED_CHARACTER";
          break;
        case 83:
          denialReason = "SIMULATION_MIC_OPEN";
          break;
        case 134:
          denialReason = "USER_DATA_UNJUSTIFIED_REQUEST";
          break;
        case 60:
          denialReason = "ACTIONPACKAGE_TOO_MANY_TRIGGERS";
          break;
        case 105:
          denialReason = "NO_AGE_CHECK_FOR_ALCOHOL_OR_TOBACCO";
          break;
        case 144:
          denialReason = "TOS_VIOLATION_AFF_POLICY_FEATURE";
          break;
        case 150:
          denialReason = "TOS_VIOLATION_AFF_INVALID_BRAND_VERIFICATION";
          break;
        case 4:
          denialReason = "INVOCATION_NAME_HAS_ONE_WORD";
          break;
        case 147:
          denialReason = "DENIED_OTHER_ASSOCIATED_WITH_BANNED_ACTIONS";
          break;
        case 122:
          denialReason = "DENIED_AOG_APP_FAMILY_ENABLED";
          break;
        case 47:
          denialReason = "HANDOFF_VIOLATION_MALWARE_DETECTED";
          break;
        case 87:
          denialReason = "SIMULATION_120_SECS_LIMIT";
          break;
        case 113:
          denialReason = "HANDOFF_VIOLATION_SOFT_ACCOUNT_LINKING";
          break;
        case 110:
          denialReason = "TOS_VIOLATION_EMERGENCY_SERVICES";
          break;
        case 90:
          denialReason = "SIMULATION_CHIPS_LINKOUT_FAILED";
          break;
        case 91:
          denialReason = "QUALITY_INVALID_CHATBUBBLE_BEHAVIOR_MOBILE";
          break;
        case 67:
          denialReason = "SIMULATION_SAMPLE_TRIGGER_DOES_NOT_TRIGGER";
          break;
        case 44:
          denialReason = "TOS_VIOLATION_PRIVACY_VIOLATION";
          break;
        case 78:
          denialReason = "QUALITY_ICONS_INVALID";
          break;
        case 148:
          denialReason = "DENIED_OTHER_ASSOCIATED_WITH_BANNED_ACCOUNT";
          break;
        case 132:
          denialReason = "TOS_VIOLATION_SPAM_REPETITIVE";
          break;
        case 51:
          denialReason = "QUALITY_DIRECTORY_LISTING_NOT_RELEVANT";
          break;
        case 64:
          denialReason = "SIMULATION_EMAIL_UNAUTHORIZED";
          break;
        case 88:
          denialReason = "SCREEN_OUTPUT_IMAGES_INVALID";
          break;
        case 55:
          denialReason = "LEGAL_DMCA_VIOLATION";
          break;
        case 29:
          denialReason = "TOS_VIOLATION_HAS_DECEPTIVE_BEHAVIOR";
          break;
        case 126:
          denialReason = "TOS_VIOLATION_HEALTHCARE_ACCOUNT_LINKING";
          break;
        case 128:
          denialReason = "TOS_VIOLATION_INTELLECTUAL_PROPERTY";
          break;
        case 25:
          denialReason = "INVOCATION_NAME_HAS_ASSISTANT_HOTWORD";
          break;
        case 106:
          denialReason = "OTHER_VIOLATION_FOR_ALCOHOL_OR_TOBACCO";
          break;
        case 53:
          denialReason = "SIMULATION_INVALID_TESTING_INSTRUCTIONS";
          break;
        case 103:
          denialReason = "CHILD_ENDANGERMENT";
          break;
        case 129:
          denialReason = "TOS_VIOLATION_MISLEADS_USER_PUBLIC_ACTIVITY";
          break;
        case 95:
          denialReason = "LEGAL_OTHER";
          break;
        case 76:
          denialReason = "HANDOFF_VIOLATION_NOT_OWNED";
          break;
        case 146:
          denialReason = "DENIED_OTHER_DEVELOPER_IS_SUSPENDED";
          break;
        case 151:
          denialReason = "TOS_VIOLATION_AFF_ONE_TIME_TAKEDOWN";
          break;
        case 54:
          denialReason = "TOS_VIOLATION_ADVERTISING";
          break;
        case 36:
          denialReason = "TOS_VIOLATION_GAMBLING";
          break;
        case 123:
          denialReason = "DENIED_BLACKLISTED_VIDEOS";
          break;
        // Codes 1 and 2 have their own cases too, so they still lead to a lookup under a named key
        // rather than reaching the default.
        case 1:
          denialReason = "UNRECOGNIZED";
          break;
        case 73:
          denialReason = "HANDOFF_VIOLATION_NOT_PUBLIC";
          break;
        case 124:
          denialReason = "DENIED_VIDEOS_POLICY_VIOLATION";
          break;
        case 9:
          denialReason = "INVOCATION_NAME_SOUNDS_LIKE_RESERVED_BRAND";
          break;
        case 135:
          denialReason = "USER_DATA_PROHIBITED_REQUEST";
          break;
        case 2:
          denialReason = "UNSPECIFIED";
          break;
        case 41:
          denialReason = "TOS_VIOLATION_HAS_PROFANITY";
          break;
        case 35:
          denialReason = "TOS_VIOLATION_SENSITIVE_EVENTS";
          break;
        case 137:
          denialReason = "TOS_VIOLATION_STEALING_DATA";
          break;
        case 68:
          denialReason = "SIMULATION_WRONG_ANSWER_TEST_FAILED";
          break;
        case 74:
          denialReason = "HANDOFF_VIOLATION_FRAGMENT";
          break;
        case 85:
          denialReason = "SIMULATION_MISLEADING_SCOPE";
          break;
        case 108:
          denialReason = "TOS_VIOLATION_FINANCIAL_SERVICES";
          break;
        case 49:
          denialReason = "QUALITY_INVALID_APP_INTRO";
          break;
        case 94:
          denialReason = "LEGAL_COURTORDER";
          break;
        case 48:
          denialReason = "HANDOFF_VIOLATION_INVALID_TARGET";
          break;
        case 118:
          denialReason = "SIMULATION_INVALID_TRANSACTIONS_OR_DIGITAL_PURCHASE_API_USE";
          break;
        case 119:
          denialReason = "TOS_VIOLATION_SMART_ACTION_SECURITY_ERROR";
          break;
        case 102:
          denialReason = "HEALTH_ACTION_NO_DISCLAIMER";
          break;
        case 97:
          denialReason = "TOS_VIOLATION_AFF_POLICY";
          break;
        // Any code without a case, such as 6, 63, a negative value or anything above 152, lands
        // here. It is then looked up under the four-character string "null", not a null reference,
        // so getMessage always receives a non-null key.
        default:
          denialReason = "null";
          break;
      }
      // The looked-up message is rendered for the caller's locale through zzb and turned into a
      // String. Because it is appended after the error's own parameters, it fills the last
      // placeholder of the message reference.
      params.add(PolicyMessages.getMessage(denialReason).zzb(locale).toString());
    }
    // Without a denial reason, the result holds exactly the error's localized parameters, which
    // may be none.
    return params;
  }

  /**
   * Produces the Violation for one error. The locale here affects only the denial-reason text
   * built in getErrorMessageParameters. ErrorPayloadMessage stores parameters as plain strings,
   * and the message itself is localized later by toLocalizedString.
   */
  public PreconditionException.Violation convertToPreconditionViolation(
      AgentVersionError agentVersionError, Locale locale) {
    // The error id alone selects the message reference. The result is an Optional, so the unmapped
    // case is handled by the check that follows.
    Optional<zzaap> message =
        ErrorCodeToMessageReferenceMapper.getMessageReference(agentVersionError.getErrorId());
    // Fails fast with IllegalArgumentException when no reference exists, before any parameters are
    // gathered or policy text is looked up.
    Preconditions.checkArgument(
        message.isPresent(), "MessageReference not found for error code", agentVersionError.getErrorId());
    // The parameters pass as an Object array. Violation.create forwards them to
    // ErrorPayloadMessage.create, which stringifies each one and throws IllegalArgumentException
    // if their count differs from the reference's placeholder count from zza(). For example, a
    // reference expecting two placeholders fails when a denial reason adds a third string.
    return PreconditionException.Violation.create(
        message.get(), getErrorMessageParameters(agentVersionError, locale).toArray());
  }
}
