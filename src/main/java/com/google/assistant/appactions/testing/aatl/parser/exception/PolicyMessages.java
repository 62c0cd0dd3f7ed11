/*
 * Builds a fixed catalogue of policy message objects once, while the class is being initialized,
 * and exposes each object in two ways: as a public static constant and under a string key in a
 * lookup map. The nested MessageTable creates one private zzaaj per entry. Each is built from the
 * shared MessageBundleFactory, a long id, an empty ImmutableList and a string argument, and
 * MessageTable's init() puts these objects into the map. The static block calls init() first and
 * then copies the same references into the public constants, so a constant and its map entry are
 * one object. After initialization, getMessage reads the map and getMap hands out that same map.
 */
package com.google.assistant.appactions.testing.aatl.parser.exception;

import com.google.common.collect.ImmutableList;
import com.google.android.gms.internal.aatl.MessageBundleFactory;
import com.google.android.gms.internal.aatl.zzaaj;
import com.google.android.gms.internal.aatl.zzaap;

import java.util.HashMap;
import java.util.Map;

/**
 * Final with a private constructor, so it is never instantiated or subclassed and is used only
 * through static members. The public constants are not compile-time constants, so reading any of
 * them, or calling getMessage or getMap, triggers class initialization the first time. That runs
 * the static field initializers in source order (class loader, bundle, map) and then the static
 * block, which in turn causes MessageTable to be initialized.
 */
public final class PolicyMessages {

  /**
   * Resource name passed, with the class loader, to the MessageBundleFactory constructor below. A
   * static final String set from a literal is a compile-time constant, so it holds its value
   * before any other static initializer of this class runs and is never seen as null during
   * initialization.
   */
  private static final String PKG =
      "com.google.assistant.appactions.testing.aatl.parser.exception.all_messages_messages";
  /**
   * Class loader of PolicyMessages, captured once for the bundle factory on the next line. It has
   * to stay above messageBundle: Java rejects an initializer that reads, by simple name, a static
   * field of the same class declared further down, so swapping these two declarations breaks
   * compilation.
   */
  private static final ClassLoader classLoader = PolicyMessages.class.getClassLoader();
  /**
   * The one bundle object handed to each message constructor in MessageTable, which reads it as
   * PolicyMessages.messageBundle. It is assigned before the static block runs, and MessageTable's
   * initializers run only when that block calls init(), so they receive the finished reference. A
   * qualified read from the nested class is not treated as a forward reference. If this field were
   * moved below the static block, the code would still compile, but each message constructor would
   * receive null instead of the bundle.
   */
  private static final MessageBundleFactory messageBundle = new MessageBundleFactory(PKG, classLoader);

  // Lookup map for text keys
  private static final Map<String, zzaap> map = new HashMap<>();

  /**
   * The public constants are blank finals with no initializer, and the static block assigns each
   * of them exactly once. Java checks definite assignment, so a missing or doubled assignment is a
   * compile error rather than a null at run time. Adding an entry takes four matching edits: a
   * constant here, a field in MessageTable, a put in MessageTable.init() keyed by the constant's
   * name, and an assignment in the static block.
   */
  public static final zzaaj ACTIONPACKAGE_QUERY_PATTERNS_TOO_BROAD;
  /**
   * Names are listed in ASCII order, where an underscore sorts after capital letters; that is why
   * QUERY_PATTERNS_TOO_BROAD comes before QUERY_PATTERN_RESERVED. MessageTable's fields, the puts
   * in init() and the static block keep the same order. The order has no effect on behavior, since
   * the lookup map is a HashMap and keeps no insertion order, but keeping the four lists aligned
   * makes a missing or extra entry easy to spot.
   */
  public static final zzaaj ACTIONPACKAGE_QUERY_PATTERN_RESERVED;
  public static final zzaaj ACTIONPACKAGE_RESERVED_NAME_USED;
  public static final zzaaj ACTIONPACKAGE_TOO_MANY_TRIGGERS;
  public static final zzaaj BUILT_IN_INTENT_NON_TOPICAL;
  public static final zzaaj CHILD_ENDANGERMENT;
  public static final zzaaj CUSTOM_INTENT_NON_TOPICAL;
  public static final zzaaj CUSTOM_LABEL_NON_TOPICAL;
  public static final zzaaj DENIED_AOG_APP_FAMILY_ENABLED;
  public static final zzaaj DENIED_DENYLISTED_VIDEOS;
  public static final zzaaj DENIED_NEWER_VERSION_AVAILABLE;
  public static final zzaaj DENIED_NOT_SUPPORTED_LANGUAGE;
  public static final zzaaj DENIED_OTHER;
  public static final zzaaj DENIED_OTHER_AGENT_IS_SUSPENDED;
  public static final zzaaj DENIED_OTHER_ASSOCIATED_WITH_BANNED_ACCOUNT;
  public static final zzaaj DENIED_OTHER_ASSOCIATED_WITH_BANNED_ACTIONS;
  public static final zzaaj DENIED_OTHER_DEVELOPER_IS_SUSPENDED;
  public static final zzaaj DENIED_TEST_AGENT;
  public static final zzaaj DENIED_TEST_APP;
  public static final zzaaj DENIED_VIDEOS_POLICY_VIOLATION;
  public static final zzaaj DENIED_VIDEO_VERIFICATION;
  public static final zzaaj DISPLAY_NAME_HAS_PROHIBITED_CHARACTER;
  public static final zzaaj FAILING_ASSISTANT_ENABLED_DEVICES_SIMULATION;
  public static final zzaaj GLOBAL_REVIEW_RESULT_TITLE;
  public static final zzaaj HANDOFF_VIOLATION_FRAGMENT;
  public static final zzaaj HANDOFF_VIOLATION_HTTPS;
  public static final zzaaj HANDOFF_VIOLATION_INVALID_TARGET;
  public static final zzaaj HANDOFF_VIOLATION_MALWARE_DETECTED;
  public static final zzaaj HANDOFF_VIOLATION_NOT_OWNED;
  public static final zzaaj HANDOFF_VIOLATION_NOT_PUBLIC;
  public static final zzaaj HANDOFF_VIOLATION_PARAMS;
  public static final zzaaj HANDOFF_VIOLATION_SOFT_ACCOUNT_LINKING;
  public static final zzaaj HEALTH_ACTION_NO_DISCLAIMER;
  public static final zzaaj INVALID_CONTENT_RATING;
  public static final zzaaj INVOCATION_NAME_HAS_ASSISTANT_HOTWORD;
  public static final zzaaj INVOCATION_NAME_HAS_EXPLICIT_CONTENT;
  public static final zzaaj INVOCATION_NAME_HAS_INVALID_CHAR;
  public static final zzaaj INVOCATION_NAME_HAS_ONE_WORD;
  public static final zzaaj INVOCATION_NAME_HAS_PROFANITY;
  public static final zzaaj INVOCATION_NAME_HAS_RECOGNITION_ERROR;
  public static final zzaaj INVOCATION_NAME_HAS_RESTRICTED_WORD;
  public static final zzaaj INVOCATION_NAME_HAS_TTS_ERROR;
  public static final zzaaj INVOCATION_NAME_IS_DENYLISTED;
  public static final zzaaj INVOCATION_NAME_IS_PLACE_PERSONAL;
  public static final zzaaj INVOCATION_NAME_IS_RESERVED_BRAND;
  public static final zzaaj INVOCATION_NAME_IS_RESERVED_COMMON_WORD;
  public static final zzaaj INVOCATION_NAME_NOT_AVAILABLE;
  public static final zzaaj INVOCATION_NAME_SOUNDS_LIKE_RESERVED_BRAND;
  public static final zzaaj INVOCATION_NAME_SOUNDS_LIKE_RESERVED_COMMON_WORD;
  public static final zzaaj INVOCATION_NAME_SOUNDS_LIKE_RESERVED_NAME;
  public static final zzaaj LEGAL_COURTORDER;
  public static final zzaaj LEGAL_DMCA_VIOLATION;
  public static final zzaaj LEGAL_INVOCATION_NAME_VIOLATES_TRADEMARK;
  public static final zzaaj LEGAL_OTHER;
  /**
   * The name and its map key are spelled INFRIGEMENT, while the MessageTable field behind them is
   * spelled legalTosViolationIpInfringement. Callers of getMessage must pass the key exactly as it
   * is written in init(), because HashMap matching is exact and case-sensitive. The spelling of
   * the private field plays no part in lookups.
   */
  public static final zzaaj LEGAL_TOS_VIOLATION_IP_INFRIGEMENT;
  public static final zzaaj NO_ACCOUNT_LINKING_FOR_ALCOHOL_OR_TOBACCO;
  public static final zzaaj NO_ACCOUNT_LINKING_FOR_FINANCIAL_SERVICES;
  public static final zzaaj NO_AGE_CHECK_FOR_ALCOHOL_OR_TOBACCO;
  public static final zzaaj OBSOLETE_TESTING_APP;
  public static final zzaaj OTHER_VIOLATION_FOR_ALCOHOL_OR_TOBACCO;
  public static final zzaaj QUALITY_CATEGORY_INVALID;
  public static final zzaaj QUALITY_DESCRIPTION_INVALID;
  public static final zzaaj QUALITY_DIRECTORY_LISTING_NOT_RELEVANT;
  public static final zzaaj QUALITY_ICONS_INVALID;
  public static final zzaaj QUALITY_INVALID_AGENT_BEHAVIOR;
  public static final zzaaj QUALITY_INVALID_AGENT_INTRO;
  public static final zzaaj QUALITY_INVALID_APP_INTRO;
  public static final zzaaj QUALITY_INVALID_CHATBUBBLE_BEHAVIOR_MOBILE;
  public static final zzaaj QUALITY_INVOCATION_AND_DISPLAY_MISMATCH;
  public static final zzaaj QUALITY_PRIVACYPOLICY_URL_INVALID;
  public static final zzaaj QUALITY_SAMPLE_TRIGGERS;
  public static final zzaaj QUALITY_TERMS_OF_SERVICE_URL_INVALID;
  public static final zzaaj SCREEN_OUTPUT_IMAGES_INVALID;
  public static final zzaaj SIMULATION_120_SECS_LIMIT;
  public static final zzaaj SIMULATION_ACTION_HAS_UNSUPPORTED_TRANSACTIONS;
  public static final zzaaj SIMULATION_CANNOT_COMPLETE_ACTION;
  public static final zzaaj SIMULATION_CHIPS_LINKOUT_FAILED;
  public static final zzaaj SIMULATION_EMAIL_UNAUTHORIZED;
  public static final zzaaj SIMULATION_EXIT_TEST_FAILED;
  public static final zzaaj SIMULATION_EXPRESSLY_REDIRECTS_USERS_TO_A_TRANSACTION;
  public static final zzaaj SIMULATION_INACCESSIBLE_CONTENT;
  public static final zzaaj SIMULATION_INVALID_TESTING_INSTRUCTIONS;
  public static final zzaaj SIMULATION_INVALID_TRANSACTIONS_OR_DIGITAL_PURCHASE_API_USE;
  public static final zzaaj SIMULATION_MIC_OPEN;
  public static final zzaaj SIMULATION_MIC_OPEN_NO_EXPECTATION_SET;
  public static final zzaaj SIMULATION_MISLEADING_SCOPE;
  public static final zzaaj SIMULATION_OAUTH_IMPLEMENTATION_INCORRECT;
  public static final zzaaj SIMULATION_SAMPLE_TRIGGER_DOES_NOT_TRIGGER;
  public static final zzaaj SIMULATION_TEXTOUTPUT_TEST_FAILED;
  public static final zzaaj SIMULATION_TRANSACTIONS_API_MISSING;
  public static final zzaaj SIMULATION_WRONG_ANSWER_TEST_FAILED;
  public static final zzaaj TOS_VIOLATION_ADVERTISING;
  public static final zzaaj TOS_VIOLATION_AFF_INVALID_BRAND_VERIFICATION;
  public static final zzaaj TOS_VIOLATION_AFF_INVALID_URLS;
  public static final zzaaj TOS_VIOLATION_AFF_MIXED_AUDIENCE;
  public static final zzaaj TOS_VIOLATION_AFF_ONE_TIME_TAKEDOWN;
  public static final zzaaj TOS_VIOLATION_AFF_POLICY;
  public static final zzaaj TOS_VIOLATION_AFF_POLICY_FEATURE;
  public static final zzaaj TOS_VIOLATION_AGENT_NOT_HEALTHY;
  public static final zzaaj TOS_VIOLATION_APP_NOT_HEALTHY;
  public static final zzaaj TOS_VIOLATION_CONTENT_MISMATCH;
  public static final zzaaj TOS_VIOLATION_EMERGENCY_SERVICES;
  public static final zzaaj TOS_VIOLATION_FINANCIAL_SERVICES;
  public static final zzaaj TOS_VIOLATION_GAMBLING;
  public static final zzaaj TOS_VIOLATION_HAS_BULLYING;
  public static final zzaaj TOS_VIOLATION_HAS_DECEPTIVE_BEHAVIOR;
  public static final zzaaj TOS_VIOLATION_HAS_EXPLICIT_CONTENT;
  public static final zzaaj TOS_VIOLATION_HAS_HATE_SPEECH;
  public static final zzaaj TOS_VIOLATION_HAS_PROFANITY;
  public static final zzaaj TOS_VIOLATION_HAS_SPAM;
  public static final zzaaj TOS_VIOLATION_HAS_VIOLENT_DANGEROUS_CONTENT;
  public static final zzaaj TOS_VIOLATION_HEALTHCARE;
  public static final zzaaj TOS_VIOLATION_HEALTHCARE_ACCOUNT_LINKING;
  public static final zzaaj TOS_VIOLATION_HOME_AUTOMATION;
  public static final zzaaj TOS_VIOLATION_ILLEGAL_ACTIVITIES;
  public static final zzaaj TOS_VIOLATION_IMPERSONATION;
  public static final zzaaj TOS_VIOLATION_INTELLECTUAL_PROPERTY;
  public static final zzaaj TOS_VIOLATION_MANIPULATED_MEDIA;
  public static final zzaaj TOS_VIOLATION_MISLEADS_USER;
  public static final zzaaj TOS_VIOLATION_MISLEADS_USER_PUBLIC_ACTIVITY;
  public static final zzaaj TOS_VIOLATION_MOBILE_ADVERTISING;
  public static final zzaaj TOS_VIOLATION_NON_GOOGLE_TERMS;
  public static final zzaaj TOS_VIOLATION_PRIVACY_VIOLATION;
  public static final zzaaj TOS_VIOLATION_PROMOTION;
  public static final zzaaj TOS_VIOLATION_RECREATIONAL_DRUGS;
  public static final zzaaj TOS_VIOLATION_RIDE_SERVICES;
  public static final zzaaj TOS_VIOLATION_SECURITY_VIOLATION;
  public static final zzaaj TOS_VIOLATION_SENSITIVE_EVENTS;
  public static final zzaaj TOS_VIOLATION_SILENT_SOUND;
  public static final zzaaj TOS_VIOLATION_SMART_ACTION_SECURITY_ERROR;
  public static final zzaaj TOS_VIOLATION_SMART_ACTION_UNSUPPORTED;
  public static final zzaaj TOS_VIOLATION_SPAM_REPETITIVE;
  public static final zzaaj TOS_VIOLATION_SPAM_WEBVIEWS;
  public static final zzaaj TOS_VIOLATION_STEALING_DATA;
  public static final zzaaj TOS_VIOLATION_TARGETS_CHILDREN;
  public static final zzaaj TOS_VIOLATION_TOBACCO_SALE;
  public static final zzaaj USER_DATA_NO_PERMISSION_API;
  public static final zzaaj USER_DATA_PROHIBITED_REQUEST;
  public static final zzaaj USER_DATA_UNJUSTIFIED_REQUEST;
  public static final zzaaj USER_GENERATED_CONTENT_NO_DISCLAIMER;
  public static final zzaaj USER_GENERATED_CONTENT_OBJECTIONABLE;
  public static final zzaaj VIOLATION_UNEXPLAINED_ACCOUNT_LINKING;

  static {
    // Loads the message table and fills the lookup map before the constants are assigned.
    MessageTable.init();

    // The first statement of this block matters for what follows: calling init() makes the JVM
    // initialize MessageTable, which runs all of its field initializers before init()'s body. The
    // assignments that start here therefore read objects that already exist. If init() were moved
    // below these assignments, the first MessageTable read would start that initialization
    // instead. Both the constants and the map would still be complete before PolicyMessages
    // finishes initializing.
    ACTIONPACKAGE_QUERY_PATTERNS_TOO_BROAD = MessageTable.actionPackageQueryPatternsTooBroad;
    ACTIONPACKAGE_QUERY_PATTERN_RESERVED = MessageTable.actionPackageQueryPatternReserved;
    ACTIONPACKAGE_RESERVED_NAME_USED = MessageTable.actionPackageReservedNameUsed;
    ACTIONPACKAGE_TOO_MANY_TRIGGERS = MessageTable.actionPackageTooManyTriggers;
    BUILT_IN_INTENT_NON_TOPICAL = MessageTable.builtInIntentNonTopical;
    CHILD_ENDANGERMENT = MessageTable.childEndangerment;
    CUSTOM_INTENT_NON_TOPICAL = MessageTable.customIntentNonTopical;
    CUSTOM_LABEL_NON_TOPICAL = MessageTable.customLabelNonTopical;
    DENIED_AOG_APP_FAMILY_ENABLED = MessageTable.deniedAogAppFamilyEnabled;
    DENIED_DENYLISTED_VIDEOS = MessageTable.deniedDenylistedVideos;
    DENIED_NEWER_VERSION_AVAILABLE = MessageTable.deniedNewerVersionAvailable;
    DENIED_NOT_SUPPORTED_LANGUAGE = MessageTable.deniedNotSupportedLanguage;
    DENIED_OTHER = MessageTable.deniedOther;
    DENIED_OTHER_AGENT_IS_SUSPENDED = MessageTable.deniedOtherAgentIsSuspended;
    DENIED_OTHER_ASSOCIATED_WITH_BANNED_ACCOUNT =
        MessageTable.deniedOtherAssociatedWithBannedAccount;
    DENIED_OTHER_ASSOCIATED_WITH_BANNED_ACTIONS = MessageTable.deniedOtherAssociatedWithBannedActions;
    DENIED_OTHER_DEVELOPER_IS_SUSPENDED = MessageTable.deniedOtherDeveloperIsSuspended;
    DENIED_TEST_AGENT = MessageTable.deniedTestAgent;
    DENIED_TEST_APP = MessageTable.deniedTestApp;
    DENIED_VIDEOS_POLICY_VIOLATION = MessageTable.deniedVideosPolicyViolation;
    DENIED_VIDEO_VERIFICATION = MessageTable.deniedVideoVerification;
    DISPLAY_NAME_HAS_PROHIBITED_CHARACTER = MessageTable.displayNameHasProhibitedCharacter;
    FAILING_ASSISTANT_ENABLED_DEVICES_SIMULATION = MessageTable.failingAssistantEnabledDevicesSimulation;
    GLOBAL_REVIEW_RESULT_TITLE = MessageTable.globalReviewResultTitle;
    HANDOFF_VIOLATION_FRAGMENT = MessageTable.handoffViolationFragment;
    HANDOFF_VIOLATION_HTTPS = MessageTable.handoffViolationHttps;
    HANDOFF_VIOLATION_INVALID_TARGET = MessageTable.handoffViolationInvalidTarget;
    HANDOFF_VIOLATION_MALWARE_DETECTED = MessageTable.handoffViolationMalwareDetected;
    HANDOFF_VIOLATION_NOT_OWNED = MessageTable.handoffViolationNotOwned;
    HANDOFF_VIOLATION_NOT_PUBLIC = MessageTable.handoffViolationNotPublic;
    HANDOFF_VIOLATION_PARAMS = MessageTable.handoffViolationParams;
    HANDOFF_VIOLATION_SOFT_ACCOUNT_LINKING = MessageTable.handoffViolationSoftAccountLinking;
    HEALTH_ACTION_NO_DISCLAIMER = MessageTable.healthActionNoDisclaimer;
    INVALID_CONTENT_RATING = MessageTable.invalidContentRating;
    INVOCATION_NAME_HAS_ASSISTANT_HOTWORD = MessageTable.invocationNameHasAssistantHotword;
    INVOCATION_NAME_HAS_EXPLICIT_CONTENT = MessageTable.invocationNameHasExplicitContent;
    INVOCATION_NAME_HAS_INVALID_CHAR = MessageTable.invocationNameHasInvalidChar;
    INVOCATION_NAME_HAS_ONE_WORD = MessageTable.invocationNameHasOneWord;
    INVOCATION_NAME_HAS_PROFANITY = MessageTable.invocationNameHasProfanity;
    INVOCATION_NAME_HAS_RECOGNITION_ERROR = MessageTable.invocationNameHasRecognitionError;
    INVOCATION_NAME_HAS_RESTRICTED_WORD = MessageTable.invocationNameHasRestrictedWord;
    INVOCATION_NAME_HAS_TTS_ERROR = MessageTable.invocationNameHasTtsError;
    INVOCATION_NAME_IS_DENYLISTED = MessageTable.invocationNameIsDenylisted;
    INVOCATION_NAME_IS_PLACE_PERSONAL = MessageTable.invocationNameIsPlacePersonal;
    INVOCATION_NAME_IS_RESERVED_BRAND = MessageTable.invocationNameIsReservedBrand;
    INVOCATION_NAME_IS_RESERVED_COMMON_WORD = MessageTable.invocationNameIsReservedCommonWord;
    INVOCATION_NAME_NOT_AVAILABLE = MessageTable.invocationNameNotAvailable;
    INVOCATION_NAME_SOUNDS_LIKE_RESERVED_BRAND = MessageTable.invocationNameSoundsLikeReservedBrand;
    INVOCATION_NAME_SOUNDS_LIKE_RESERVED_COMMON_WORD =
        MessageTable.invocationNameSoundsLikeReservedCommonWord;
    INVOCATION_NAME_SOUNDS_LIKE_RESERVED_NAME = MessageTable.invocationNameSoundsLikeReservedName;
    LEGAL_COURTORDER = MessageTable.legalCourtorder;
    LEGAL_DMCA_VIOLATION = MessageTable.legalDmcaViolation;
    LEGAL_INVOCATION_NAME_VIOLATES_TRADEMARK = MessageTable.legalInvocationNameViolatesTrademark;
    LEGAL_OTHER = MessageTable.legalOther;
    LEGAL_TOS_VIOLATION_IP_INFRIGEMENT = MessageTable.legalTosViolationIpInfringement;
    NO_ACCOUNT_LINKING_FOR_ALCOHOL_OR_TOBACCO = MessageTable.noAccountLinkingForAlcoholOrTobacco;
    NO_ACCOUNT_LINKING_FOR_FINANCIAL_SERVICES = MessageTable.noAccountLinkingForFinancialServices;
    NO_AGE_CHECK_FOR_ALCOHOL_OR_TOBACCO = MessageTable.noAgeCheckForAlcoholOrTobacco;
    OBSOLETE_TESTING_APP = MessageTable.obsoleteTestingApp;
    OTHER_VIOLATION_FOR_ALCOHOL_OR_TOBACCO = MessageTable.otherViolationForAlcoholOrTobacco;
    QUALITY_CATEGORY_INVALID = MessageTable.qualityCategoryInvalid;
    QUALITY_DESCRIPTION_INVALID = MessageTable.qualityDescriptionInvalid;
    QUALITY_DIRECTORY_LISTING_NOT_RELEVANT = MessageTable.qualityDirectoryListingNotRelevant;
    QUALITY_ICONS_INVALID = MessageTable.qualityIconsInvalid;
    QUALITY_INVALID_AGENT_BEHAVIOR = MessageTable.qualityInvalidAgentBehavior;
    QUALITY_INVALID_AGENT_INTRO = MessageTable.qualityInvalidAgentIntro;
    QUALITY_INVALID_APP_INTRO = MessageTable.qualityInvalidAppIntro;
    QUALITY_INVALID_CHATBUBBLE_BEHAVIOR_MOBILE = MessageTable.qualityInvalidChatbubbleBehaviorMobile;
    QUALITY_INVOCATION_AND_DISPLAY_MISMATCH = MessageTable.qualityInvocationAndDisplayMismatch;
    QUALITY_PRIVACYPOLICY_URL_INVALID = MessageTable.qualityPrivacypolicyUrlInvalid;
    QUALITY_SAMPLE_TRIGGERS = MessageTable.qualitySampleTriggers;
    QUALITY_TERMS_OF_SERVICE_URL_INVALID = MessageTable.qualityTermsOfServiceUrlInvalid;
    SCREEN_OUTPUT_IMAGES_INVALID = MessageTable.screenOutputImagesInvalid;
    // Java identifiers may hold digits after the first character, so 120 is simply part of this
    // name. The matching key string in init() repeats it character for character, and a lookup
    // must do the same.
    SIMULATION_120_SECS_LIMIT = MessageTable.simulation120SecsLimit;
    SIMULATION_ACTION_HAS_UNSUPPORTED_TRANSACTIONS = MessageTable.simulationActionHasUnsupportedTransactions;
    SIMULATION_CANNOT_COMPLETE_ACTION = MessageTable.simulationCannotCompleteAction;
    SIMULATION_CHIPS_LINKOUT_FAILED = MessageTable.simulationChipsLinkoutFailed;
    SIMULATION_EMAIL_UNAUTHORIZED = MessageTable.simulationEmailUnauthorized;
    SIMULATION_EXIT_TEST_FAILED = MessageTable.simulationExitTestFailed;
    SIMULATION_EXPRESSLY_REDIRECTS_USERS_TO_A_TRANSACTION =
        MessageTable.simulationExpresslyRedirectsUsersToATransaction;
    SIMULATION_INACCESSIBLE_CONTENT = MessageTable.simulationInaccessibleContent;
    SIMULATION_INVALID_TESTING_INSTRUCTIONS = MessageTable.simulationInvalidTestingInstructions;
    SIMULATION_INVALID_TRANSACTIONS_OR_DIGITAL_PURCHASE_API_USE =
        MessageTable.simulationInvalidTransactionsOrDigitalPurchaseApiUse;
    SIMULATION_MIC_OPEN = MessageTable.simulationMicOpen;
    SIMULATION_MIC_OPEN_NO_EXPECTATION_SET = MessageTable.simulationMicOpenNoExpectationSet;
    SIMULATION_MISLEADING_SCOPE = MessageTable.simulationMisleadingScope;
    SIMULATION_OAUTH_IMPLEMENTATION_INCORRECT = MessageTable.simulationOauthImplementationIncorrect;
    SIMULATION_SAMPLE_TRIGGER_DOES_NOT_TRIGGER = MessageTable.simulationSampleTriggerDoesNotTrigger;
    SIMULATION_TEXTOUTPUT_TEST_FAILED = MessageTable.simulationTextoutputTestFailed;
    SIMULATION_TRANSACTIONS_API_MISSING = MessageTable.simulationTransactionsApiMissing;
    SIMULATION_WRONG_ANSWER_TEST_FAILED = MessageTable.simulationWrongAnswerTestFailed;
    TOS_VIOLATION_ADVERTISING = MessageTable.tosViolationAdvertising;
    TOS_VIOLATION_AFF_INVALID_BRAND_VERIFICATION = MessageTable.tosViolationAffInvalidBrandVerification;
    TOS_VIOLATION_AFF_INVALID_URLS = MessageTable.tosViolationAffInvalidUrls;
    TOS_VIOLATION_AFF_MIXED_AUDIENCE = MessageTable.tosViolationAffMixedAudience;
    TOS_VIOLATION_AFF_ONE_TIME_TAKEDOWN = MessageTable.tosViolationAffOneTimeTakedown;
    TOS_VIOLATION_AFF_POLICY = MessageTable.tosViolationAffPolicy;
    TOS_VIOLATION_AFF_POLICY_FEATURE = MessageTable.tosViolationAffPolicyFeature;
    TOS_VIOLATION_AGENT_NOT_HEALTHY = MessageTable.tosViolationAgentNotHealthy;
    TOS_VIOLATION_APP_NOT_HEALTHY = MessageTable.tosViolationAppNotHealthy;
    TOS_VIOLATION_CONTENT_MISMATCH = MessageTable.tosViolationContentMismatch;
    TOS_VIOLATION_EMERGENCY_SERVICES = MessageTable.tosViolationEmergencyServices;
    TOS_VIOLATION_FINANCIAL_SERVICES = MessageTable.tosViolationFinancialServices;
    TOS_VIOLATION_GAMBLING = MessageTable.tosViolationGambling;
    TOS_VIOLATION_HAS_BULLYING = MessageTable.tosViolationHasBullying;
    TOS_VIOLATION_HAS_DECEPTIVE_BEHAVIOR = MessageTable.tosViolationHasDeceptiveBehavior;
    TOS_VIOLATION_HAS_EXPLICIT_CONTENT = MessageTable.tosViolationHasExplicitContent;
    TOS_VIOLATION_HAS_HATE_SPEECH = MessageTable.tosViolationHasHateSpeech;
    TOS_VIOLATION_HAS_PROFANITY = MessageTable.tosViolationHasProfanity;
    TOS_VIOLATION_HAS_SPAM = MessageTable.tosViolationHasSpam;
    TOS_VIOLATION_HAS_VIOLENT_DANGEROUS_CONTENT = MessageTable.tosViolationHasViolentDangerousContent;
    TOS_VIOLATION_HEALTHCARE = MessageTable.tosViolationHealthcare;
    TOS_VIOLATION_HEALTHCARE_ACCOUNT_LINKING = MessageTable.tosViolationHealthcareAccountLinking;
    TOS_VIOLATION_HOME_AUTOMATION = MessageTable.tosViolationHomeAutomation;
    TOS_VIOLATION_ILLEGAL_ACTIVITIES = MessageTable.tosViolationIllegalActivities;
    TOS_VIOLATION_IMPERSONATION = MessageTable.tosViolationImpersonation;
    TOS_VIOLATION_INTELLECTUAL_PROPERTY = MessageTable.tosViolationIntellectualProperty;
    TOS_VIOLATION_MANIPULATED_MEDIA = MessageTable.tosViolationManipulatedMedia;
    TOS_VIOLATION_MISLEADS_USER = MessageTable.tosViolationMisleadsUser;
    TOS_VIOLATION_MISLEADS_USER_PUBLIC_ACTIVITY = MessageTable.tosViolationMisleadsUserPublicActivity;
    TOS_VIOLATION_MOBILE_ADVERTISING = MessageTable.tosViolationMobileAdvertising;
    TOS_VIOLATION_NON_GOOGLE_TERMS = MessageTable.tosViolationNonGoogleTerms;
    TOS_VIOLATION_PRIVACY_VIOLATION = MessageTable.tosViolationPrivacyViolation;
    TOS_VIOLATION_PROMOTION = MessageTable.tosViolationPromotion;
    TOS_VIOLATION_RECREATIONAL_DRUGS = MessageTable.tosViolationRecreationalDrugs;
    TOS_VIOLATION_RIDE_SERVICES = MessageTable.tosViolationRideServices;
    TOS_VIOLATION_SECURITY_VIOLATION = MessageTable.tosViolationSecurityViolation;
    TOS_VIOLATION_SENSITIVE_EVENTS = MessageTable.tosViolationSensitiveEvents;
    TOS_VIOLATION_SILENT_SOUND = MessageTable.tosViolationSilentSound;
    TOS_VIOLATION_SMART_ACTION_SECURITY_ERROR = MessageTable.tosViolationSmartActionSecurityError;
    TOS_VIOLATION_SMART_ACTION_UNSUPPORTED = MessageTable.tosViolationSmartActionUnsupported;
    TOS_VIOLATION_SPAM_REPETITIVE = MessageTable.tosViolationSpamRepetitive;
    TOS_VIOLATION_SPAM_WEBVIEWS = MessageTable.tosViolationSpamWebviews;
    TOS_VIOLATION_STEALING_DATA = MessageTable.tosViolationStealingData;
    TOS_VIOLATION_TARGETS_CHILDREN = MessageTable.tosViolationTargetsChildren;
    TOS_VIOLATION_TOBACCO_SALE = MessageTable.tosViolationTobaccoSale;
    USER_DATA_NO_PERMISSION_API = MessageTable.userDataNoPermissionApi;
    USER_DATA_PROHIBITED_REQUEST = MessageTable.userDataProhibitedRequest;
    USER_DATA_UNJUSTIFIED_REQUEST = MessageTable.userDataUnjustifiedRequest;
    USER_GENERATED_CONTENT_NO_DISCLAIMER = MessageTable.userGeneratedContentNoDisclaimer;
    USER_GENERATED_CONTENT_OBJECTIONABLE = MessageTable.userGeneratedContentObjectionable;
    // Last assignment; when this block ends, PolicyMessages is initialized. The JVM runs class
    // initialization under a lock, so another thread that touches the class in the meantime waits.
    // Any thread that uses the class afterwards sees the map entries and the constants as they
    // stood when this block finished.
    VIOLATION_UNEXPLAINED_ACCOUNT_LINKING = MessageTable.violationUnexplainedAccountLinking;
  }

  /**
   * Returns the message registered under the given key.
   *
   * @param key one of the constant names in this class.
   * @return the message for the key; null if the key is not found.
   */
  public static zzaap getMessage(String key) {
    // A plain HashMap lookup with no fallback, constant time on average. The key must match
    // exactly, case included: "DENIED_OTHER" returns the same object as the DENIED_OTHER constant,
    // while "denied_other" or "DENIED OTHER" returns null. A null key is accepted by HashMap and
    // also returns null, since init() stores only string literals as keys. The result is typed as
    // zzaap; callers that need the zzaaj type can use the matching public constant.
    return map.get(key);
  }

  /**
   * Private and never called inside the class, so no instance of PolicyMessages is ever created.
   */
  private PolicyMessages() {}

  /**
   * Returns the map field itself, the same HashMap that getMessage reads, not a copy or a
   * read-only view. A put or remove made through it changes what later getMessage calls return,
   * but not the public constants, which keep the references assigned in the static block. HashMap
   * is not synchronized, so writes through it while other threads read need outside locking.
   * Iteration follows HashMap's bucket order, not the order of the puts in init().
   */
  public static Map<String, zzaap> getMap() {
    return map;
  }

  /** Holds the message objects and registers them in the lookup map. */
  private static final class MessageTable {
    /**
     * MessageTable is initialized by the first call to init() from PolicyMessages' static block,
     * so that happens once. All of its field initializers run in declaration order before init()'s
     * body starts, so every message object exists before the first put. Each constructor gets the
     * shared bundle, a fixed long id and the result of ImmutableList.of(). Keep each id on the field it
     * sits on when moving or renaming entries, because both the public constant and the map key
     * reach a message only through that field. If any of these constructors throws, PolicyMessages
     * fails to initialize as well. The first use of the class then raises
     * ExceptionInInitializerError, and every later use raises NoClassDefFoundError.
     */
    private static final zzaaj actionPackageQueryPatternsTooBroad =
        new zzaaj(PolicyMessages.messageBundle, 138278573874140008L, ImmutableList.of(), "");
    /**
     * From here on, each field follows the same pattern as the first: only the name and the long
     * id change, while the shared bundle, the empty list and the last string argument are the same
     * on each line. The L suffix is required because the ids lie outside the int range. For
     * example, 6018700198263939972 is far above Integer.MAX_VALUE (2147483647), so as a plain int
     * literal it would not compile.
     */
    private static final zzaaj actionPackageQueryPatternReserved =
        new zzaaj(PolicyMessages.messageBundle, 6018700198263939972L, ImmutableList.of(), "");
    private static final zzaaj actionPackageReservedNameUsed =
        new zzaaj(PolicyMessages.messageBundle, 9024927592323456663L, ImmutableList.of(), "");
    private static final zzaaj actionPackageTooManyTriggers =
        new zzaaj(PolicyMessages.messageBundle, 2717070003931864564L, ImmutableList.of(), "");
    private static final zzaaj builtInIntentNonTopical =
        new zzaaj(PolicyMessages.messageBundle, 595933503895827642L, ImmutableList.of(), "");
    /**
     * ImmutableList.of() with no arguments yields an empty Guava list. Any attempt to add to or
     * remove from it throws UnsupportedOperationException, so the list each constructor receives
     * cannot be filled through that reference.
     */
    private static final zzaaj childEndangerment =
        new zzaaj(PolicyMessages.messageBundle, 373180817040635213L, ImmutableList.of(), "");
    private static final zzaaj customIntentNonTopical =
        new zzaaj(PolicyMessages.messageBundle, 4458602644091721446L, ImmutableList.of(), "");
    private static final zzaaj customLabelNonTopical =
        new zzaaj(PolicyMessages.messageBundle, 3713039419684878097L, ImmutableList.of(), "");
    private static final zzaaj deniedAogAppFamilyEnabled =
        new zzaaj(PolicyMessages.messageBundle, 4073872658551279496L, ImmutableList.of(), "");
    private static final zzaaj deniedDenylistedVideos =
        new zzaaj(PolicyMessages.messageBundle, 2164682426736622731L, ImmutableList.of(), "");
    private static final zzaaj deniedNewerVersionAvailable =
        new zzaaj(PolicyMessages.messageBundle, 5999077687843225100L, ImmutableList.of(), "");
    private static final zzaaj deniedNotSupportedLanguage =
        new zzaaj(PolicyMessages.messageBundle, 570350042003571860L, ImmutableList.of(), "");
    /**
     * Worked trace for one entry: this field is built with id 6915334267310660181L, init() stores
     * it under "DENIED_OTHER", and the static block copies the same reference into
     * PolicyMessages.DENIED_OTHER. Thus getMessage("DENIED_OTHER") == DENIED_OTHER is true once
     * the class is initialized. A change to this field's id or arguments reaches both access paths
     * at once.
     */
    private static final zzaaj deniedOther =
        new zzaaj(PolicyMessages.messageBundle, 6915334267310660181L, ImmutableList.of(), "");
    private static final zzaaj deniedOtherAgentIsSuspended =
        new zzaaj(PolicyMessages.messageBundle, 8536487488080217360L, ImmutableList.of(), "");
    private static final zzaaj deniedOtherAssociatedWithBannedAccount =
        new zzaaj(PolicyMessages.messageBundle, 2166962666934069120L, ImmutableList.of(), "");
    private static final zzaaj deniedOtherAssociatedWithBannedActions =
        new zzaaj(PolicyMessages.messageBundle, 1924306574434890909L, ImmutableList.of(), "");
    private static final zzaaj deniedOtherDeveloperIsSuspended =
        new zzaaj(PolicyMessages.messageBundle, 795871356085887646L, ImmutableList.of(), "");
    private static final zzaaj deniedTestAgent =
        new zzaaj(PolicyMessages.messageBundle, 1264387999390034505L, ImmutableList.of(), "");
    private static final zzaaj deniedTestApp =
        new zzaaj(PolicyMessages.messageBundle, 1861673095917069213L, ImmutableList.of(), "");
    private static final zzaaj deniedVideosPolicyViolation =
        new zzaaj(PolicyMessages.messageBundle, 2213359349115084566L, ImmutableList.of(), "");
    private static final zzaaj deniedVideoVerification =
        new zzaaj(PolicyMessages.messageBundle, 1865430654316716922L, ImmutableList.of(), "");
    private static final zzaaj displayNameHasProhibitedCharacter =
        new zzaaj(PolicyMessages.messageBundle, 5382378658157846713L, ImmutableList.of(), "");
    private static final zzaaj failingAssistantEnabledDevicesSimulation =
        new zzaaj(PolicyMessages.messageBundle, 5863155569717462179L, ImmutableList.of(), "");
    private static final zzaaj globalReviewResultTitle =
        new zzaaj(PolicyMessages.messageBundle, 3437679369074503203L, ImmutableList.of(), "");
    private static final zzaaj handoffViolationFragment =
        new zzaaj(PolicyMessages.messageBundle, 1757599870259422366L, ImmutableList.of(), "");
    private static final zzaaj handoffViolationHttps =
        new zzaaj(PolicyMessages.messageBundle, 8043331604197929883L, ImmutableList.of(), "");
    private static final zzaaj handoffViolationInvalidTarget =
        new zzaaj(PolicyMessages.messageBundle, 1964843509242992663L, ImmutableList.of(), "");
    private static final zzaaj handoffViolationMalwareDetected =
        new zzaaj(PolicyMessages.messageBundle, 109951186672408023L, ImmutableList.of(), "");
    private static final zzaaj handoffViolationNotOwned =
        new zzaaj(PolicyMessages.messageBundle, 7300106249942997373L, ImmutableList.of(), "");
    private static final zzaaj handoffViolationNotPublic =
        new zzaaj(PolicyMessages.messageBundle, 7994280118810504183L, ImmutableList.of(), "");
    private static final zzaaj handoffViolationParams =
        new zzaaj(PolicyMessages.messageBundle, 411934186520286736L, ImmutableList.of(), "");
    private static final zzaaj handoffViolationSoftAccountLinking =
        new zzaaj(PolicyMessages.messageBundle, 835174064606490554L, ImmutableList.of(), "");
    private static final zzaaj healthActionNoDisclaimer =
        new zzaaj(PolicyMessages.messageBundle, 7319157100859394218L, ImmutableList.of(), "");
    private static final zzaaj invalidContentRating =
        new zzaaj(PolicyMessages.messageBundle, 3094595654100841057L, ImmutableList.of(), "");
    private static final zzaaj invocationNameHasAssistantHotword =
        new zzaaj(PolicyMessages.messageBundle, 4645151733483838471L, ImmutableList.of(), "");
    private static final zzaaj invocationNameHasExplicitContent =
        new zzaaj(PolicyMessages.messageBundle, 8277521924679189886L, ImmutableList.of(), "");
    private static final zzaaj invocationNameHasInvalidChar =
        new zzaaj(PolicyMessages.messageBundle, 5511027243483214832L, ImmutableList.of(), "");
    private static final zzaaj invocationNameHasOneWord =
        new zzaaj(PolicyMessages.messageBundle, 3713607972569118491L, ImmutableList.of(), "");
    private static final zzaaj invocationNameHasProfanity =
        new zzaaj(PolicyMessages.messageBundle, 3575102051569182092L, ImmutableList.of(), "");
    private static final zzaaj invocationNameHasRecognitionError =
        new zzaaj(PolicyMessages.messageBundle, 296701244055219613L, ImmutableList.of(), "");
    private static final zzaaj invocationNameHasRestrictedWord =
        new zzaaj(PolicyMessages.messageBundle, 1362238547231517439L, ImmutableList.of(), "");
    private static final zzaaj invocationNameHasTtsError =
        new zzaaj(PolicyMessages.messageBundle, 286661500714782259L, ImmutableList.of(), "");
    private static final zzaaj invocationNameIsDenylisted =
        new zzaaj(PolicyMessages.messageBundle, 838775668167443942L, ImmutableList.of(), "");
    private static final zzaaj invocationNameIsPlacePersonal =
        new zzaaj(PolicyMessages.messageBundle, 8157520625015241451L, ImmutableList.of(), "");
    private static final zzaaj invocationNameIsReservedBrand =
        new zzaaj(PolicyMessages.messageBundle, 7083987860014608601L, ImmutableList.of(), "");
    private static final zzaaj invocationNameIsReservedCommonWord =
        new zzaaj(PolicyMessages.messageBundle, 4111091268594738428L, ImmutableList.of(), "");
    private static final zzaaj invocationNameNotAvailable =
        new zzaaj(PolicyMessages.messageBundle, 827480271492399206L, ImmutableList.of(), "");
    private static final zzaaj invocationNameSoundsLikeReservedBrand =
        new zzaaj(PolicyMessages.messageBundle, 2177538239427594037L, ImmutableList.of(), "");
    private static final zzaaj invocationNameSoundsLikeReservedCommonWord =
        new zzaaj(PolicyMessages.messageBundle, 6114337981670414370L, ImmutableList.of(), "");
    private static final zzaaj invocationNameSoundsLikeReservedName =
        new zzaaj(PolicyMessages.messageBundle, 831105119076250576L, ImmutableList.of(), "");
    /**
     * The ids do not follow the list order: this one, 1820569977934868492L, comes right after
     * 831105119076250576L above. Position in the file follows the name, so a new entry goes where
     * its name sorts, whatever its id is.
     */
    private static final zzaaj legalCourtorder =
        new zzaaj(PolicyMessages.messageBundle, 1820569977934868492L, ImmutableList.of(), "");
    private static final zzaaj legalDmcaViolation =
        new zzaaj(PolicyMessages.messageBundle, 4377075565203641145L, ImmutableList.of(), "");
    private static final zzaaj legalInvocationNameViolatesTrademark =
        new zzaaj(PolicyMessages.messageBundle, 297597621672230383L, ImmutableList.of(), "");
    private static final zzaaj legalOther =
        new zzaaj(PolicyMessages.messageBundle, 109394567088188622L, ImmutableList.of(), "");
    /**
     * Renaming this field is a private change: only its reads in init() and in the static block
     * must follow, and the compiler reports any that are missed. The key string in init() is
     * separate from the field name, and changing that key changes what getMessage accepts.
     */
    private static final zzaaj legalTosViolationIpInfringement =
        new zzaaj(PolicyMessages.messageBundle, 8353732111457049583L, ImmutableList.of(), "");
    private static final zzaaj noAccountLinkingForAlcoholOrTobacco =
        new zzaaj(PolicyMessages.messageBundle, 1029329481799523064L, ImmutableList.of(), "");
    private static final zzaaj noAccountLinkingForFinancialServices =
        new zzaaj(PolicyMessages.messageBundle, 1411382281822698476L, ImmutableList.of(), "");
    private static final zzaaj noAgeCheckForAlcoholOrTobacco =
        new zzaaj(PolicyMessages.messageBundle, 2817614546833898758L, ImmutableList.of(), "");
    private static final zzaaj obsoleteTestingApp =
        new zzaaj(PolicyMessages.messageBundle, 4525142623109175281L, ImmutableList.of(), "");
    private static final zzaaj otherViolationForAlcoholOrTobacco =
        new zzaaj(PolicyMessages.messageBundle, 6920297952776632917L, ImmutableList.of(), "");
    /**
     * These fields are private to MessageTable, yet the static block of PolicyMessages reads them
     * as MessageTable.<name>. Java lets an enclosing class read the private members of its nested
     * classes, so no accessor is needed. Outside this file the objects are reachable only through
     * the public constants, getMessage and getMap.
     */
    private static final zzaaj qualityCategoryInvalid =
        new zzaaj(PolicyMessages.messageBundle, 3718315207038404332L, ImmutableList.of(), "");
    private static final zzaaj qualityDescriptionInvalid =
        new zzaaj(PolicyMessages.messageBundle, 696443694354109170L, ImmutableList.of(), "");
    private static final zzaaj qualityDirectoryListingNotRelevant =
        new zzaaj(PolicyMessages.messageBundle, 4949615482538998998L, ImmutableList.of(), "");
    private static final zzaaj qualityIconsInvalid =
        new zzaaj(PolicyMessages.messageBundle, 3799796293910961781L, ImmutableList.of(), "");
    private static final zzaaj qualityInvalidAgentBehavior =
        new zzaaj(PolicyMessages.messageBundle, 8458893917316626055L, ImmutableList.of(), "");
    private static final zzaaj qualityInvalidAgentIntro =
        new zzaaj(PolicyMessages.messageBundle, 2816069548547441258L, ImmutableList.of(), "");
    private static final zzaaj qualityInvalidAppIntro =
        new zzaaj(PolicyMessages.messageBundle, 115102951275435464L, ImmutableList.of(), "");
    private static final zzaaj qualityInvalidChatbubbleBehaviorMobile =
        new zzaaj(PolicyMessages.messageBundle, 2964891456200036703L, ImmutableList.of(), "");
    private static final zzaaj qualityInvocationAndDisplayMismatch =
        new zzaaj(PolicyMessages.messageBundle, 6071742749210661326L, ImmutableList.of(), "");
    private static final zzaaj qualityPrivacypolicyUrlInvalid =
        new zzaaj(PolicyMessages.messageBundle, 6493159684718569057L, ImmutableList.of(), "");
    private static final zzaaj qualitySampleTriggers =
        new zzaaj(PolicyMessages.messageBundle, 3908803001158256824L, ImmutableList.of(), "");
    private static final zzaaj qualityTermsOfServiceUrlInvalid =
        new zzaaj(PolicyMessages.messageBundle, 7131022882570386349L, ImmutableList.of(), "");
    private static final zzaaj screenOutputImagesInvalid =
        new zzaaj(PolicyMessages.messageBundle, 1815307662579241754L, ImmutableList.of(), "");
    /**
     * 9219193166300680374L lies just under Long.MAX_VALUE, 9223372036854775807, and so fits in a
     * long. An id above that bound would be rejected by the compiler even with the L suffix, so
     * any id written here must stay at or below it.
     */
    private static final zzaaj simulation120SecsLimit =
        new zzaaj(PolicyMessages.messageBundle, 9219193166300680374L, ImmutableList.of(), "");
    private static final zzaaj simulationActionHasUnsupportedTransactions =
        new zzaaj(PolicyMessages.messageBundle, 2321842006384274858L, ImmutableList.of(), "");
    private static final zzaaj simulationCannotCompleteAction =
        new zzaaj(PolicyMessages.messageBundle, 4041983992555801916L, ImmutableList.of(), "");
    private static final zzaaj simulationChipsLinkoutFailed =
        new zzaaj(PolicyMessages.messageBundle, 639779010285763807L, ImmutableList.of(), "");
    private static final zzaaj simulationEmailUnauthorized =
        new zzaaj(PolicyMessages.messageBundle, 5331122786885819277L, ImmutableList.of(), "");
    private static final zzaaj simulationExitTestFailed =
        new zzaaj(PolicyMessages.messageBundle, 2839238127951599824L, ImmutableList.of(), "");
    private static final zzaaj simulationExpresslyRedirectsUsersToATransaction =
        new zzaaj(PolicyMessages.messageBundle, 3397353715661917529L, ImmutableList.of(), "");
    private static final zzaaj simulationInaccessibleContent =
        new zzaaj(PolicyMessages.messageBundle, 6262938811407790295L, ImmutableList.of(), "");
    private static final zzaaj simulationInvalidTestingInstructions =
        new zzaaj(PolicyMessages.messageBundle, 6628788642294398214L, ImmutableList.of(), "");
    private static final zzaaj simulationInvalidTransactionsOrDigitalPurchaseApiUse =
        new zzaaj(PolicyMessages.messageBundle, 2328878860453657453L, ImmutableList.of(), "");
    private static final zzaaj simulationMicOpen =
        new zzaaj(PolicyMessages.messageBundle, 7926027330739373832L, ImmutableList.of(), "");
    private static final zzaaj simulationMicOpenNoExpectationSet =
        new zzaaj(PolicyMessages.messageBundle, 3112261190233195110L, ImmutableList.of(), "");
    private static final zzaaj simulationMisleadingScope =
        new zzaaj(PolicyMessages.messageBundle, 6545082724806581463L, ImmutableList.of(), "");
    private static final zzaaj simulationOauthImplementationIncorrect =
        new zzaaj(PolicyMessages.messageBundle, 5196907050892433263L, ImmutableList.of(), "");
    private static final zzaaj simulationSampleTriggerDoesNotTrigger =
        new zzaaj(PolicyMessages.messageBundle, 1398629743189499244L, ImmutableList.of(), "");
    private static final zzaaj simulationTextoutputTestFailed =
        new zzaaj(PolicyMessages.messageBundle, 4480680166171565444L, ImmutableList.of(), "");
    private static final zzaaj simulationTransactionsApiMissing =
        new zzaaj(PolicyMessages.messageBundle, 4367695274838796794L, ImmutableList.of(), "");
    private static final zzaaj simulationWrongAnswerTestFailed =
        new zzaaj(PolicyMessages.messageBundle, 1585452116516193544L, ImmutableList.of(), "");
    /**
     * Callers of getMessage use only the key strings written in init(), never these field names.
     * Renaming a field affects just its two readers in this file, and the compiler checks both.
     * Renaming a key changes the public lookup with no compiler check at all.
     */
    private static final zzaaj tosViolationAdvertising =
        new zzaaj(PolicyMessages.messageBundle, 4686059498090138057L, ImmutableList.of(), "");
    private static final zzaaj tosViolationAffInvalidBrandVerification =
        new zzaaj(PolicyMessages.messageBundle, 8704789154648434297L, ImmutableList.of(), "");
    private static final zzaaj tosViolationAffInvalidUrls =
        new zzaaj(PolicyMessages.messageBundle, 2742949061899459712L, ImmutableList.of(), "");
    private static final zzaaj tosViolationAffMixedAudience =
        new zzaaj(PolicyMessages.messageBundle, 2973865582636013019L, ImmutableList.of(), "");
    private static final zzaaj tosViolationAffOneTimeTakedown =
        new zzaaj(PolicyMessages.messageBundle, 2506145420924219692L, ImmutableList.of(), "");
    private static final zzaaj tosViolationAffPolicy =
        new zzaaj(PolicyMessages.messageBundle, 4385266418492862081L, ImmutableList.of(), "");
    private static final zzaaj tosViolationAffPolicyFeature =
        new zzaaj(PolicyMessages.messageBundle, 1959284793717261265L, ImmutableList.of(), "");
    private static final zzaaj tosViolationAgentNotHealthy =
        new zzaaj(PolicyMessages.messageBundle, 7238174321154872837L, ImmutableList.of(), "");
    private static final zzaaj tosViolationAppNotHealthy =
        new zzaaj(PolicyMessages.messageBundle, 6688055318585358958L, ImmutableList.of(), "");
    private static final zzaaj tosViolationContentMismatch =
        new zzaaj(PolicyMessages.messageBundle, 928311183283745366L, ImmutableList.of(), "");
    private static final zzaaj tosViolationEmergencyServices =
        new zzaaj(PolicyMessages.messageBundle, 6930188488948378610L, ImmutableList.of(), "");
    private static final zzaaj tosViolationFinancialServices =
        new zzaaj(PolicyMessages.messageBundle, 8197888785605187655L, ImmutableList.of(), "");
    private static final zzaaj tosViolationGambling =
        new zzaaj(PolicyMessages.messageBundle, 1741639511095357990L, ImmutableList.of(), "");
    private static final zzaaj tosViolationHasBullying =
        new zzaaj(PolicyMessages.messageBundle, 6500054646685965370L, ImmutableList.of(), "");
    private static final zzaaj tosViolationHasDeceptiveBehavior =
        new zzaaj(PolicyMessages.messageBundle, 3366982745506402859L, ImmutableList.of(), "");
    private static final zzaaj tosViolationHasExplicitContent =
        new zzaaj(PolicyMessages.messageBundle, 2175040513245881158L, ImmutableList.of(), "");
    private static final zzaaj tosViolationHasHateSpeech =
        new zzaaj(PolicyMessages.messageBundle, 6410241043185103990L, ImmutableList.of(), "");
    private static final zzaaj tosViolationHasProfanity =
        new zzaaj(PolicyMessages.messageBundle, 4486142725146673630L, ImmutableList.of(), "");
    private static final zzaaj tosViolationHasSpam =
        new zzaaj(PolicyMessages.messageBundle, 5927817973734342688L, ImmutableList.of(), "");
    private static final zzaaj tosViolationHasViolentDangerousContent =
        new zzaaj(PolicyMessages.messageBundle, 710224398745626821L, ImmutableList.of(), "");
    private static final zzaaj tosViolationHealthcare =
        new zzaaj(PolicyMessages.messageBundle, 8504503029790209421L, ImmutableList.of(), "");
    private static final zzaaj tosViolationHealthcareAccountLinking =
        new zzaaj(PolicyMessages.messageBundle, 1495977641314490195L, ImmutableList.of(), "");
    private static final zzaaj tosViolationHomeAutomation =
        new zzaaj(PolicyMessages.messageBundle, 4991616968612666678L, ImmutableList.of(), "");
    private static final zzaaj tosViolationIllegalActivities =
        new zzaaj(PolicyMessages.messageBundle, 6962791377256969088L, ImmutableList.of(), "");
    private static final zzaaj tosViolationImpersonation =
        new zzaaj(PolicyMessages.messageBundle, 5364350474859157657L, ImmutableList.of(), "");
    private static final zzaaj tosViolationIntellectualProperty =
        new zzaaj(PolicyMessages.messageBundle, 1166208374253354549L, ImmutableList.of(), "");
    private static final zzaaj tosViolationManipulatedMedia =
        new zzaaj(PolicyMessages.messageBundle, 5251360069053749748L, ImmutableList.of(), "");
    private static final zzaaj tosViolationMisleadsUser =
        new zzaaj(PolicyMessages.messageBundle, 1205742851363782072L, ImmutableList.of(), "");
    private static final zzaaj tosViolationMisleadsUserPublicActivity =
        new zzaaj(PolicyMessages.messageBundle, 679001383322546937L, ImmutableList.of(), "");
    private static final zzaaj tosViolationMobileAdvertising =
        new zzaaj(PolicyMessages.messageBundle, 8567002457609785702L, ImmutableList.of(), "");
    private static final zzaaj tosViolationNonGoogleTerms =
        new zzaaj(PolicyMessages.messageBundle, 2377045048829747586L, ImmutableList.of(), "");
    private static final zzaaj tosViolationPrivacyViolation =
        new zzaaj(PolicyMessages.messageBundle, 509089406630142154L, ImmutableList.of(), "");
    private static final zzaaj tosViolationPromotion =
        new zzaaj(PolicyMessages.messageBundle, 1254059345738564239L, ImmutableList.of(), "");
    private static final zzaaj tosViolationRecreationalDrugs =
        new zzaaj(PolicyMessages.messageBundle, 5537867300291039662L, ImmutableList.of(), "");
    private static final zzaaj tosViolationRideServices =
        new zzaaj(PolicyMessages.messageBundle, 3815832320477095208L, ImmutableList.of(), "");
    private static final zzaaj tosViolationSecurityViolation =
        new zzaaj(PolicyMessages.messageBundle, 6222214117761669364L, ImmutableList.of(), "");
    private static final zzaaj tosViolationSensitiveEvents =
        new zzaaj(PolicyMessages.messageBundle, 124320183971640753L, ImmutableList.of(), "");
    private static final zzaaj tosViolationSilentSound =
        new zzaaj(PolicyMessages.messageBundle, 2546629830068458799L, ImmutableList.of(), "");
    private static final zzaaj tosViolationSmartActionSecurityError =
        new zzaaj(PolicyMessages.messageBundle, 3992647063719942829L, ImmutableList.of(), "");
    private static final zzaaj tosViolationSmartActionUnsupported =
        new zzaaj(PolicyMessages.messageBundle, 5133275367791669361L, ImmutableList.of(), "");
    private static final zzaaj tosViolationSpamRepetitive =
        new zzaaj(PolicyMessages.messageBundle, 132909262736634261L, ImmutableList.of(), "");
    private static final zzaaj tosViolationSpamWebviews =
        new zzaaj(PolicyMessages.messageBundle, 3999901183436860058L, ImmutableList.of(), "");
    private static final zzaaj tosViolationStealingData =
        new zzaaj(PolicyMessages.messageBundle, 5071347071459406756L, ImmutableList.of(), "");
    /**
     * This id has 17 digits, while the ids next to it have 19. Write it as it is and do not pad it
     * with a leading zero: Java reads a numeric literal that starts with 0 as octal, so the digits
     * 8 and 9 in it would then fail to compile.
     */
    private static final zzaaj tosViolationTargetsChildren =
        new zzaaj(PolicyMessages.messageBundle, 51096890093590520L, ImmutableList.of(), "");
    private static final zzaaj tosViolationTobaccoSale =
        new zzaaj(PolicyMessages.messageBundle, 4073201512306543987L, ImmutableList.of(), "");
    private static final zzaaj userDataNoPermissionApi =
        new zzaaj(PolicyMessages.messageBundle, 8261346096747259437L, ImmutableList.of(), "");
    private static final zzaaj userDataProhibitedRequest =
        new zzaaj(PolicyMessages.messageBundle, 5281828672560276222L, ImmutableList.of(), "");
    private static final zzaaj userDataUnjustifiedRequest =
        new zzaaj(PolicyMessages.messageBundle, 2655874445010720070L, ImmutableList.of(), "");
    private static final zzaaj userGeneratedContentNoDisclaimer =
        new zzaaj(PolicyMessages.messageBundle, 1371713041087545405L, ImmutableList.of(), "");
    private static final zzaaj userGeneratedContentObjectionable =
        new zzaaj(PolicyMessages.messageBundle, 7649573541836246260L, ImmutableList.of(), "");
    /**
     * A field added after this one is still created before init() runs, because MessageTable runs
     * all its field initializers first. What makes a new field usable is its put in init() and its
     * assignment in the static block, not its position here.
     */
    private static final zzaaj violationUnexplainedAccountLinking =
        new zzaaj(PolicyMessages.messageBundle, 2494187744811470636L, ImmutableList.of(), "");

    /**
     * Runs once, from the static block, and writes into PolicyMessages.map. That HashMap comes
     * from a field initializer placed above the static block. If the declaration were moved below
     * the block, map would still be null here, the first put would throw NullPointerException, and
     * PolicyMessages would fail to initialize. The fields are declared as zzaaj while the map
     * holds zzaap, so these puts compile only because zzaaj is assignable to zzaap.
     */
    private static void init() {
      // The map starts at HashMap's default capacity of 16 with a load factor of 0.75. It
      // therefore resizes when its size passes 12, 24, 48 and 96, doubling the table to 32, 64,
      // 128 and then 256 buckets. After the last put, the 256-bucket table holds its entries below
      // the next threshold of 192.
      map.put("ACTIONPACKAGE_QUERY_PATTERNS_TOO_BROAD", actionPackageQueryPatternsTooBroad);
      map.put("ACTIONPACKAGE_QUERY_PATTERN_RESERVED", actionPackageQueryPatternReserved);
      map.put("ACTIONPACKAGE_RESERVED_NAME_USED", actionPackageReservedNameUsed);
      map.put("ACTIONPACKAGE_TOO_MANY_TRIGGERS", actionPackageTooManyTriggers);
      map.put("BUILT_IN_INTENT_NON_TOPICAL", builtInIntentNonTopical);
      map.put("CHILD_ENDANGERMENT", childEndangerment);
      map.put("CUSTOM_INTENT_NON_TOPICAL", customIntentNonTopical);
      map.put("CUSTOM_LABEL_NON_TOPICAL", customLabelNonTopical);
      map.put("DENIED_AOG_APP_FAMILY_ENABLED", deniedAogAppFamilyEnabled);
      map.put("DENIED_DENYLISTED_VIDEOS", deniedDenylistedVideos);
      map.put("DENIED_NEWER_VERSION_AVAILABLE", deniedNewerVersionAvailable);
      map.put("DENIED_NOT_SUPPORTED_LANGUAGE", deniedNotSupportedLanguage);
      // put returns the value it replaced, and init() ignores that result. If two puts used the
      // same key, the later object would replace the earlier one without any error. getMessage
      // would then return only the later one, while both public constants would still hold their
      // own objects.
      map.put("DENIED_OTHER", deniedOther);
      map.put("DENIED_OTHER_AGENT_IS_SUSPENDED", deniedOtherAgentIsSuspended);
      map.put("DENIED_OTHER_ASSOCIATED_WITH_BANNED_ACCOUNT", deniedOtherAssociatedWithBannedAccount);
      map.put("DENIED_OTHER_ASSOCIATED_WITH_BANNED_ACTIONS", deniedOtherAssociatedWithBannedActions);
      map.put("DENIED_OTHER_DEVELOPER_IS_SUSPENDED", deniedOtherDeveloperIsSuspended);
      map.put("DENIED_TEST_AGENT", deniedTestAgent);
      map.put("DENIED_TEST_APP", deniedTestApp);
      map.put("DENIED_VIDEOS_POLICY_VIOLATION", deniedVideosPolicyViolation);
      map.put("DENIED_VIDEO_VERIFICATION", deniedVideoVerification);
      map.put("DISPLAY_NAME_HAS_PROHIBITED_CHARACTER", displayNameHasProhibitedCharacter);
      map.put(
          "FAILING_ASSISTANT_ENABLED_DEVICES_SIMULATION", failingAssistantEnabledDevicesSimulation);
      map.put("GLOBAL_REVIEW_RESULT_TITLE", globalReviewResultTitle);
      map.put("HANDOFF_VIOLATION_FRAGMENT", handoffViolationFragment);
      map.put("HANDOFF_VIOLATION_HTTPS", handoffViolationHttps);
      map.put("HANDOFF_VIOLATION_INVALID_TARGET", handoffViolationInvalidTarget);
      map.put("HANDOFF_VIOLATION_MALWARE_DETECTED", handoffViolationMalwareDetected);
      map.put("HANDOFF_VIOLATION_NOT_OWNED", handoffViolationNotOwned);
      map.put("HANDOFF_VIOLATION_NOT_PUBLIC", handoffViolationNotPublic);
      map.put("HANDOFF_VIOLATION_PARAMS", handoffViolationParams);
      map.put("HANDOFF_VIOLATION_SOFT_ACCOUNT_LINKING", handoffViolationSoftAccountLinking);
      map.put("HEALTH_ACTION_NO_DISCLAIMER", healthActionNoDisclaimer);
      map.put("INVALID_CONTENT_RATING", invalidContentRating);
      map.put("INVOCATION_NAME_HAS_ASSISTANT_HOTWORD", invocationNameHasAssistantHotword);
      map.put("INVOCATION_NAME_HAS_EXPLICIT_CONTENT", invocationNameHasExplicitContent);
      map.put("INVOCATION_NAME_HAS_INVALID_CHAR", invocationNameHasInvalidChar);
      map.put("INVOCATION_NAME_HAS_ONE_WORD", invocationNameHasOneWord);
      map.put("INVOCATION_NAME_HAS_PROFANITY", invocationNameHasProfanity);
      map.put("INVOCATION_NAME_HAS_RECOGNITION_ERROR", invocationNameHasRecognitionError);
      map.put("INVOCATION_NAME_HAS_RESTRICTED_WORD", invocationNameHasRestrictedWord);
      map.put("INVOCATION_NAME_HAS_TTS_ERROR", invocationNameHasTtsError);
      map.put("INVOCATION_NAME_IS_DENYLISTED", invocationNameIsDenylisted);
      map.put("INVOCATION_NAME_IS_PLACE_PERSONAL", invocationNameIsPlacePersonal);
      map.put("INVOCATION_NAME_IS_RESERVED_BRAND", invocationNameIsReservedBrand);
      map.put("INVOCATION_NAME_IS_RESERVED_COMMON_WORD", invocationNameIsReservedCommonWord);
      map.put("INVOCATION_NAME_NOT_AVAILABLE", invocationNameNotAvailable);
      map.put("INVOCATION_NAME_SOUNDS_LIKE_RESERVED_BRAND", invocationNameSoundsLikeReservedBrand);
      map.put(
          "INVOCATION_NAME_SOUNDS_LIKE_RESERVED_COMMON_WORD",
          invocationNameSoundsLikeReservedCommonWord);
      map.put("INVOCATION_NAME_SOUNDS_LIKE_RESERVED_NAME", invocationNameSoundsLikeReservedName);
      map.put("LEGAL_COURTORDER", legalCourtorder);
      map.put("LEGAL_DMCA_VIOLATION", legalDmcaViolation);
      map.put("LEGAL_INVOCATION_NAME_VIOLATES_TRADEMARK", legalInvocationNameViolatesTrademark);
      map.put("LEGAL_OTHER", legalOther);
      map.put("LEGAL_TOS_VIOLATION_IP_INFRIGEMENT", legalTosViolationIpInfringement);
      map.put("NO_ACCOUNT_LINKING_FOR_ALCOHOL_OR_TOBACCO", noAccountLinkingForAlcoholOrTobacco);
      map.put("NO_ACCOUNT_LINKING_FOR_FINANCIAL_SERVICES", noAccountLinkingForFinancialServices);
      map.put("NO_AGE_CHECK_FOR_ALCOHOL_OR_TOBACCO", noAgeCheckForAlcoholOrTobacco);
      map.put("OBSOLETE_TESTING_APP", obsoleteTestingApp);
      map.put("OTHER_VIOLATION_FOR_ALCOHOL_OR_TOBACCO", otherViolationForAlcoholOrTobacco);
      map.put("QUALITY_CATEGORY_INVALID", qualityCategoryInvalid);
      map.put("QUALITY_DESCRIPTION_INVALID", qualityDescriptionInvalid);
      map.put("QUALITY_DIRECTORY_LISTING_NOT_RELEVANT", qualityDirectoryListingNotRelevant);
      map.put("QUALITY_ICONS_INVALID", qualityIconsInvalid);
      map.put("QUALITY_INVALID_AGENT_BEHAVIOR", qualityInvalidAgentBehavior);
      map.put("QUALITY_INVALID_AGENT_INTRO", qualityInvalidAgentIntro);
      map.put("QUALITY_INVALID_APP_INTRO", qualityInvalidAppIntro);
      map.put("QUALITY_INVALID_CHATBUBBLE_BEHAVIOR_MOBILE", qualityInvalidChatbubbleBehaviorMobile);
      map.put("QUALITY_INVOCATION_AND_DISPLAY_MISMATCH", qualityInvocationAndDisplayMismatch);
      map.put("QUALITY_PRIVACYPOLICY_URL_INVALID", qualityPrivacypolicyUrlInvalid);
      map.put("QUALITY_SAMPLE_TRIGGERS", qualitySampleTriggers);
      map.put("QUALITY_TERMS_OF_SERVICE_URL_INVALID", qualityTermsOfServiceUrlInvalid);
      map.put("SCREEN_OUTPUT_IMAGES_INVALID", screenOutputImagesInvalid);
      map.put("SIMULATION_120_SECS_LIMIT", simulation120SecsLimit);
      map.put(
          "SIMULATION_ACTION_HAS_UNSUPPORTED_TRANSACTIONS",
          simulationActionHasUnsupportedTransactions);
      map.put("SIMULATION_CANNOT_COMPLETE_ACTION", simulationCannotCompleteAction);
      map.put("SIMULATION_CHIPS_LINKOUT_FAILED", simulationChipsLinkoutFailed);
      map.put("SIMULATION_EMAIL_UNAUTHORIZED", simulationEmailUnauthorized);
      map.put("SIMULATION_EXIT_TEST_FAILED", simulationExitTestFailed);
      map.put(
          "SIMULATION_EXPRESSLY_REDIRECTS_USERS_TO_A_TRANSACTION",
          simulationExpresslyRedirectsUsersToATransaction);
      map.put("SIMULATION_INACCESSIBLE_CONTENT", simulationInaccessibleContent);
      map.put("SIMULATION_INVALID_TESTING_INSTRUCTIONS", simulationInvalidTestingInstructions);
      map.put(
          "SIMULATION_INVALID_TRANSACTIONS_OR_DIGITAL_PURCHASE_API_USE",
          simulationInvalidTransactionsOrDigitalPurchaseApiUse);
      map.put("SIMULATION_MIC_OPEN", simulationMicOpen);
      map.put("SIMULATION_MIC_OPEN_NO_EXPECTATION_SET", simulationMicOpenNoExpectationSet);
      map.put("SIMULATION_MISLEADING_SCOPE", simulationMisleadingScope);
      map.put("SIMULATION_OAUTH_IMPLEMENTATION_INCORRECT", simulationOauthImplementationIncorrect);
      map.put("SIMULATION_SAMPLE_TRIGGER_DOES_NOT_TRIGGER", simulationSampleTriggerDoesNotTrigger);
      map.put("SIMULATION_TEXTOUTPUT_TEST_FAILED", simulationTextoutputTestFailed);
      map.put("SIMULATION_TRANSACTIONS_API_MISSING", simulationTransactionsApiMissing);
      map.put("SIMULATION_WRONG_ANSWER_TEST_FAILED", simulationWrongAnswerTestFailed);
      // The keys are plain string literals, so the compiler does not check them against the
      // constant names. A typo here would make getMessage return null for the intended name, while
      // the constant itself still works. Nothing in the code compares the two lists.
      map.put("TOS_VIOLATION_ADVERTISING", tosViolationAdvertising);
      map.put(
          "TOS_VIOLATION_AFF_INVALID_BRAND_VERIFICATION", tosViolationAffInvalidBrandVerification);
      map.put("TOS_VIOLATION_AFF_INVALID_URLS", tosViolationAffInvalidUrls);
      map.put("TOS_VIOLATION_AFF_MIXED_AUDIENCE", tosViolationAffMixedAudience);
      map.put("TOS_VIOLATION_AFF_ONE_TIME_TAKEDOWN", tosViolationAffOneTimeTakedown);
      map.put("TOS_VIOLATION_AFF_POLICY", tosViolationAffPolicy);
      map.put("TOS_VIOLATION_AFF_POLICY_FEATURE", tosViolationAffPolicyFeature);
      map.put("TOS_VIOLATION_AGENT_NOT_HEALTHY", tosViolationAgentNotHealthy);
      map.put("TOS_VIOLATION_APP_NOT_HEALTHY", tosViolationAppNotHealthy);
      map.put("TOS_VIOLATION_CONTENT_MISMATCH", tosViolationContentMismatch);
      map.put("TOS_VIOLATION_EMERGENCY_SERVICES", tosViolationEmergencyServices);
      map.put("TOS_VIOLATION_FINANCIAL_SERVICES", tosViolationFinancialServices);
      map.put("TOS_VIOLATION_GAMBLING", tosViolationGambling);
      map.put("TOS_VIOLATION_HAS_BULLYING", tosViolationHasBullying);
      map.put("TOS_VIOLATION_HAS_DECEPTIVE_BEHAVIOR", tosViolationHasDeceptiveBehavior);
      map.put("TOS_VIOLATION_HAS_EXPLICIT_CONTENT", tosViolationHasExplicitContent);
      map.put("TOS_VIOLATION_HAS_HATE_SPEECH", tosViolationHasHateSpeech);
      map.put("TOS_VIOLATION_HAS_PROFANITY", tosViolationHasProfanity);
      map.put("TOS_VIOLATION_HAS_SPAM", tosViolationHasSpam);
      map.put("TOS_VIOLATION_HAS_VIOLENT_DANGEROUS_CONTENT", tosViolationHasViolentDangerousContent);
      map.put("TOS_VIOLATION_HEALTHCARE", tosViolationHealthcare);
      map.put("TOS_VIOLATION_HEALTHCARE_ACCOUNT_LINKING", tosViolationHealthcareAccountLinking);
      map.put("TOS_VIOLATION_HOME_AUTOMATION", tosViolationHomeAutomation);
      map.put("TOS_VIOLATION_ILLEGAL_ACTIVITIES", tosViolationIllegalActivities);
      map.put("TOS_VIOLATION_IMPERSONATION", tosViolationImpersonation);
      map.put("TOS_VIOLATION_INTELLECTUAL_PROPERTY", tosViolationIntellectualProperty);
      map.put("TOS_VIOLATION_MANIPULATED_MEDIA", tosViolationManipulatedMedia);
      map.put("TOS_VIOLATION_MISLEADS_USER", tosViolationMisleadsUser);
      map.put("TOS_VIOLATION_MISLEADS_USER_PUBLIC_ACTIVITY", tosViolationMisleadsUserPublicActivity);
      map.put("TOS_VIOLATION_MOBILE_ADVERTISING", tosViolationMobileAdvertising);
      map.put("TOS_VIOLATION_NON_GOOGLE_TERMS", tosViolationNonGoogleTerms);
      map.put("TOS_VIOLATION_PRIVACY_VIOLATION", tosViolationPrivacyViolation);
      map.put("TOS_VIOLATION_PROMOTION", tosViolationPromotion);
      map.put("TOS_VIOLATION_RECREATIONAL_DRUGS", tosViolationRecreationalDrugs);
      map.put("TOS_VIOLATION_RIDE_SERVICES", tosViolationRideServices);
      map.put("TOS_VIOLATION_SECURITY_VIOLATION", tosViolationSecurityViolation);
      map.put("TOS_VIOLATION_SENSITIVE_EVENTS", tosViolationSensitiveEvents);
      map.put("TOS_VIOLATION_SILENT_SOUND", tosViolationSilentSound);
      map.put("TOS_VIOLATION_SMART_ACTION_SECURITY_ERROR", tosViolationSmartActionSecurityError);
      map.put("TOS_VIOLATION_SMART_ACTION_UNSUPPORTED", tosViolationSmartActionUnsupported);
      map.put("TOS_VIOLATION_SPAM_REPETITIVE", tosViolationSpamRepetitive);
      map.put("TOS_VIOLATION_SPAM_WEBVIEWS", tosViolationSpamWebviews);
      map.put("TOS_VIOLATION_STEALING_DATA", tosViolationStealingData);
      map.put("TOS_VIOLATION_TARGETS_CHILDREN", tosViolationTargetsChildren);
      map.put("TOS_VIOLATION_TOBACCO_SALE", tosViolationTobaccoSale);
      map.put("USER_DATA_NO_PERMISSION_API", userDataNoPermissionApi);
      map.put("USER_DATA_PROHIBITED_REQUEST", userDataProhibitedRequest);
      map.put("USER_DATA_UNJUSTIFIED_REQUEST", userDataUnjustifiedRequest);
      map.put("USER_GENERATED_CONTENT_NO_DISCLAIMER", userGeneratedContentNoDisclaimer);
      map.put("USER_GENERATED_CONTENT_OBJECTIONABLE", userGeneratedContentObjectionable);
      // init() makes 142 put calls, the same count as the public constants. A new constant with no
      // put here is still usable directly, but getMessage returns null for its name and the map
      // from getMap does not contain it.
      map.put("VIOLATION_UNEXPLAINED_ACCOUNT_LINKING", violationUnexplainedAccountLinking);
    }
  }
}
