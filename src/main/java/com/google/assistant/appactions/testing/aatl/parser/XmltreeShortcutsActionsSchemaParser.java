/*
 * Builds a ParsedShortcuts value from a stream of XML parser callbacks. startElement and
 * endElement keep a stack of open element names and one builder field per element kind,
 * handleAttribute fills the builder of the element on top of that stack, and getOutput builds the
 * result. On each start tag, placement rules are checked and each broken rule is recorded as a
 * parse exception in the shared ParsedShortcuts builder rather than thrown; a builder is created
 * only when all of its checks pass. On each end tag, the finished builder is built, attached to
 * whichever parent builder is non-null, and cleared. startParsing must run before any element
 * callback, because it creates the tag stack.
 */
package com.google.assistant.appactions.testing.aatl.parser;

import com.google.common.collect.ImmutableSet;
import com.google.android.gms.internal.aatl.zzajy;
import com.google.assistant.appactions.testing.aatl.parser.exception.ShortcutsParseExceptions;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValueType;
import com.google.assistant.appactions.testing.aatl.parser.values.AppSearchCorpusMetadata;
import com.google.assistant.appactions.testing.aatl.parser.values.Capability;
import com.google.assistant.appactions.testing.aatl.parser.values.CapabilityAppWidget;
import com.google.assistant.appactions.testing.aatl.parser.values.CapabilityBinding;
import com.google.assistant.appactions.testing.aatl.parser.values.CapabilityFulfillment;
import com.google.assistant.appactions.testing.aatl.parser.values.CapabilityIntent;
import com.google.assistant.appactions.testing.aatl.parser.values.CapabilityParameter;
import com.google.assistant.appactions.testing.aatl.parser.values.CapabilityParameterData;
import com.google.assistant.appactions.testing.aatl.parser.values.CapabilityService;
import com.google.assistant.appactions.testing.aatl.parser.values.DynamicEntityFulfillment;
import com.google.assistant.appactions.testing.aatl.parser.values.DynamicEntitySetReference;
import com.google.assistant.appactions.testing.aatl.parser.values.ParameterBinding;
import com.google.assistant.appactions.testing.aatl.parser.values.ParsedShortcuts;
import com.google.assistant.appactions.testing.aatl.parser.values.Shortcut;
import com.google.assistant.appactions.testing.aatl.parser.values.ShortcutExtra;
import com.google.assistant.appactions.testing.aatl.parser.values.ShortcutFulfillment;
import com.google.assistant.appactions.testing.aatl.parser.values.ShortcutIntent;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Optional;

/** Parses the XML into a data class. */
public class XmltreeShortcutsActionsSchemaParser
    implements XmltreeContentHandler<ParsedShortcuts> {

  /**
   * Element names matched by the switches in startElement and endElement, and compared with the
   * parent tag read from the open-tag stack.
   */
  private static final String SHORTCUTS_TAG_NAME = "shortcuts";
  private static final String ACTIONS_SERVICE_TAG_NAME = "service";
  private static final String SHORTCUT_TAG_NAME = "shortcut";
  private static final String INTENT_TAG_NAME = "intent";
  private static final String URL_TEMPLATE_TAG_NAME = "url-template";
  private static final String SLICE_TAG_NAME = "slice";
  private static final String SHORTCUT_FULFILLMENT_TAG_NAME = "shortcut-fulfillment";
  private static final String APP_WIDGET_TAG_NAME = "app-widget";
  private static final String DYNAMIC_ENTITY_SET_REFERENCE_TAG_NAME = "entity-set-reference";
  private static final String APP_SEARCH_TAG_NAME = "appsearch";
  private static final String DYNAMIC_ENTITY_FULFILLMENT_TAG_NAME = "entity-fulfillment";
  private static final String PARAMETER_TAG_NAME = "parameter";
  private static final String EXTRA_TAG_NAME = "extra";
  private static final String CAPABILITY_BINDING_TAG_NAME = "capability-binding";
  private static final String PARAMETER_BINDING_TAG_NAME = "parameter-binding";
  private static final String CAPABILITY_TAG_NAME = "capability";
  /**
   * Each builder field below is set when its element starts and passes its checks, and is normally
   * cleared at that element's end tag; a null field is how later callbacks tell that the element
   * is not open or was rejected.
   */
  private DynamicEntitySetReference.Builder dynamicEntitySetReferenceBuilder = null;

  private DynamicEntityFulfillment.Builder dynamicEntityFulfillmentBuilder = null;

  private AppSearchCorpusMetadata.Builder appSearchCorpusMetadataBuilder = null;
  /**
   * Created once in the constructor and never replaced, so every shortcut, capability, entity set
   * reference and recorded parse exception of a run accumulates here until getOutput.
   */
  private ParsedShortcuts.Builder parsedShortcutsBuilder;
  private Shortcut.Builder shortcutBuilder = null;
  private ShortcutIntent.Builder shortcutIntentBuilder = null;
  private Capability.Builder capabilityBuilder = null;
  private CapabilityAppWidget.Builder capabilityAppWidgetBuilder = null;
  private CapabilityService.Builder capabilityActionsServiceBuilder = null;
  private CapabilityIntent.Builder capabilityIntentBuilder = null;
  private ShortcutFulfillment.Builder shortcutFulfillmentBuilder = null;
  private CapabilityParameter.Builder capabilityParameterBuilder = null;
  private CapabilityBinding.Builder capabilityBindingBuilder = null;
  private ParameterBinding.Builder parameterBindingBuilder = null;
  private ShortcutExtra.Builder shortcutExtraBuilder = null;
  /**
   * Obtained from the open parameter builder rather than built on its own.
   */
  private CapabilityParameterData.Builder dataBuilder = null;
  /**
   * Attribute local names matched in handleAttribute; a name only takes effect for the elements
   * whose case tests it.
   */
  private static final String ID_ATTR_NAME = "identifier";
  private static final String SHORTCUT_ID_ATTR_NAME = "shortcutId";
  private static final String SHORTCUT_SHORT_LABEL_ATTR_NAME = "shortcutShortLabel";
  private static final String SHORTCUT_LONG_LABEL_ATTR_NAME = "shortcutLongLabel";
  private static final String ENABLED_ATTR_NAME = "enabled";
  private static final String TARGET_PACKAGE_ATTR_NAME = "targetPackage";
  private static final String TARGET_CLASS_ATTR_NAME = "targetClass";
  private static final String QUERY_PATTERNS_ATTR = "queryPatterns";
  private static final String QUERY_PATTERNS_ID_ATTR = "queryPatternsId";
  private static final String PATH_PATTERN_ATTR_NAME = "pathPattern";
  private static final String DATA_ATTR_NAME = "data";
  private static final String MIME_TYPE_ATTR_NAME = "mimeType";
  private static final String NAME_ATTR_NAME = "name";
  private static final String REQUIRED_ATTR_NAME = "required";
  private static final String SHORTCUT_MATCH_REQUIRED_ATTR_NAME = "shortcutMatchRequired";
  private static final String ENTITY_MATCH_REQUIRED_ATTR_NAME = "entityMatchRequired";
  private static final String PROHIBITED_ATTR_NAME = "prohibited";
  private static final String VALUE_ATTR_NAME = "value";
  private static final String KEY_ATTR_NAME = "key";
  private static final String ACTION_ATTR_NAME = "action";
  private static final String SUPPORTS_FOREGROUND_APP_INTERACTION_ATTR_NAME =
      "supportsForegroundAppInteraction";
  private static final String APP_SEARCH_NAMESPACE_ATTR_NAME = "namespace";
  private static final String APP_SEARCH_SCHEMA_TYPE_ATTR_NAME = "schema-type";
  private static final String APP_SEARCH_DATABASE_ATTR_NAME = "database";

  /**
   * An element name; it is the same string as DATA_ATTR_NAME, but that constant is matched against
   * attribute names on intent and slice elements instead.
   */
  private static final String DATA_TAG_NAME = "data";
  /**
   * While no capability is open, tags in this set skip the switches in both startElement and
   * endElement, so a <data> element outside a capability is neither checked nor given a builder;
   * it is still pushed onto and popped from the open-tag stack.
   */
  private static final ImmutableSet<String> GENERIC_TAGS_USED_BY_CAPABILITY =
      ImmutableSet.of(DATA_TAG_NAME);

  public XmltreeShortcutsActionsSchemaParser() {
    // Delegates with an empty base path pattern.
    this(/* basePathPattern= */ Optional.empty());
  }

  public XmltreeShortcutsActionsSchemaParser(Optional<String> basePathPattern) {
    // Set up here because checkChild and checkParent report into this builder from the very first
    // start tag.
    parsedShortcutsBuilder = ParsedShortcuts.builder();
  }

  /**
   * Records an InvalidChildElementException carrying the expected and actual tag texts when
   * isCorrect is false, and returns isCorrect unchanged so callers can combine it with other
   * checks. For example, a second <shortcut> opened inside an open one gives isCorrect false,
   * expected "<shortcut>" and actual "<shortcut>".
   */
  private boolean checkChild(boolean isCorrect, String expected, String actual) {
    if (!isCorrect) {
      parsedShortcutsBuilder.addParseException(
          new ShortcutsParseExceptions.InvalidChildElementException(expected, actual));
    }
    return isCorrect;
  }

  /**
   * Same pattern as checkChild, but records a MissingParentElementException, used when the
   * required enclosing element is not open.
   */
  private boolean checkParent(boolean isCorrect, String expected, String actual) {
    if (!isCorrect) {
      parsedShortcutsBuilder.addParseException(
          new ShortcutsParseExceptions.MissingParentElementException(expected, actual));
    }
    return isCorrect;
  }

  /**
   * Expected-parent texts for extra and parameter; they appear in the exception and list the
   * elements whose builders the matching startElement case tests.
   */
  private static final String EXTRA_PARENTS =
      "(<intent> | <shortcut> | <app-widget> | <service> | <entity-fulfillment>)";

  private static final String PARAMETER_PARENTS =
      "(<intent> | <slice> | <shortcut-fulfillment> | <app-widget> | <service> |"
          + " <entity-fulfillment>)";

  /**
   * Expected-parent text shown when a capability binding has neither an open shortcut builder nor
   * an open entity set reference builder.
   */
  private static final String SHORTCUT_OR_DYNAMIC_ENTITY_SET_REFERENCE_TAG =
      "(<shortcut> | <entity-set>)";

  /**
   * Used both for the one-fulfillment-per-intent check and as the expected parent of a URL
   * template.
   */
  private static final String SLICE_OR_INTENT_TAG = "(<intent> | <slice>)";

  private static String tag(String tagName) {
    // For example, tag("intent") returns "<intent>".
    return "<" + tagName + ">";
  }

  /** Call when the XML tree cursor goes to a child tag. */
  @Override
  public void startElement(String uri, String parsedTag, String argumentHint) {
    // The parent is read before the push; the empty string marks the document root, which is how
    // the shortcuts case detects a top-level element.
    String parentTag = openTagElements.isEmpty() ? "" : openTagElements.peek();
    // The push runs for every start tag, including ignored or rejected ones, so the pop in
    // endElement stays balanced and handleAttribute sees this tag as the owner of the attributes
    // that follow.
    openTagElements.addFirst(parsedTag);

    // Skips generic tags such as <data> while no capability is open.
    if (capabilityBuilder != null || !GENERIC_TAGS_USED_BY_CAPABILITY.contains(parsedTag)) {
      switch (parsedTag) {
        case SHORTCUTS_TAG_NAME:
          // The root must be <shortcuts>; if it appears inside, say, <capability>, the exception
          // gets expected "<shortcuts>" and actual "<capability>".
          checkChild(parentTag.isEmpty(), tag(SHORTCUTS_TAG_NAME), tag(parentTag));
          break;
        case CAPABILITY_TAG_NAME:
          // A capability is allowed only directly under <shortcuts> while no capability and no
          // shortcut are open. Each check runs before they are combined, so every broken rule gets
          // its own exception.
          boolean isNoCapability = capabilityBuilder == null;
          checkChild(isNoCapability, tag(CAPABILITY_TAG_NAME), tag(parsedTag));

          boolean isNoShortcut = shortcutBuilder == null;
          checkChild(isNoShortcut, tag(SHORTCUT_TAG_NAME), tag(parsedTag));

          boolean isCapabilityParentRoot = parentTag.equals(SHORTCUTS_TAG_NAME);
          checkParent(isCapabilityParentRoot, tag(SHORTCUTS_TAG_NAME), tag(parsedTag));

          if (isNoCapability & isNoShortcut & isCapabilityParentRoot) {
            capabilityBuilder = Capability.builder();
          }
          break;
        case SHORTCUT_TAG_NAME:
          // Mirrors the capability case: shortcuts and capabilities are exclusive top-level
          // siblings and cannot nest in each other.
          isNoShortcut = shortcutBuilder == null;
          checkChild(isNoShortcut, tag(SHORTCUT_TAG_NAME), tag(SHORTCUT_TAG_NAME));

          isNoCapability = capabilityBuilder == null;
          checkChild(isNoCapability, tag(CAPABILITY_TAG_NAME), tag(SHORTCUT_TAG_NAME));

          boolean isShortcutParentRoot = parentTag.equals(SHORTCUTS_TAG_NAME);
          checkParent(isShortcutParentRoot, tag(SHORTCUTS_TAG_NAME), tag(SHORTCUT_TAG_NAME));

          if (isNoShortcut & isNoCapability & isShortcutParentRoot) {
            shortcutBuilder = Shortcut.builder();
          }
          break;
        case INTENT_TAG_NAME:
          // Handles two placements. Directly under <capability> it opens a deep-link capability
          // intent. Directly under <shortcut> it opens a shortcut intent. Under any other parent,
          // nothing is checked and no builder is created.
          boolean canCreateCapabilityParameter = true;
          if (parentTag.equals(CAPABILITY_TAG_NAME)) {
            boolean hasCapabilityParent = capabilityBuilder != null;
            checkParent(hasCapabilityParent, tag(CAPABILITY_TAG_NAME), tag(parsedTag));

            boolean isNoCapabilityFulfillmentIntent = capabilityIntentBuilder == null;
            checkChild(
                isNoCapabilityFulfillmentIntent, SLICE_OR_INTENT_TAG, tag(parsedTag));

            canCreateCapabilityParameter = hasCapabilityParent & isNoCapabilityFulfillmentIntent;
            if (canCreateCapabilityParameter) {
              // The capability intent field is shared with <slice>, which sets the SLICE mode
              // instead; only one of them can be open in a capability at a time.
              capabilityIntentBuilder =
                  CapabilityIntent.builder()
                      .setFulfillmentMode(zzajy.DEEPLINK);
            }
          }
          if (parentTag.equals(SHORTCUT_TAG_NAME)) {
            boolean isShortcutIntentPreconditionSatisfied = shortcutBuilder != null;
            checkParent(isShortcutIntentPreconditionSatisfied, tag(SHORTCUT_TAG_NAME), tag(parsedTag));
            // canCreateCapabilityParameter is still true here because its first branch runs only
            // when the parent is <capability>, so only the shortcut check decides.
            if (canCreateCapabilityParameter & isShortcutIntentPreconditionSatisfied) {
              shortcutIntentBuilder = ShortcutIntent.builder();
            }
          }
          break;
        case SLICE_TAG_NAME:
          // Unlike intent, slice tests the capability builder rather than the direct parent tag,
          // so it is accepted anywhere inside an open capability.
          boolean isSliceParentCapability = capabilityBuilder != null;
          checkParent(isSliceParentCapability, tag(CAPABILITY_TAG_NAME), tag(parsedTag));

          boolean isNoCapabilityFulfillmentIntent =
              capabilityIntentBuilder == null;
          checkChild(isNoCapabilityFulfillmentIntent, SLICE_OR_INTENT_TAG, tag(parsedTag));

          if (isSliceParentCapability & isNoCapabilityFulfillmentIntent) {
            capabilityIntentBuilder =
                CapabilityIntent.builder()
                    .setFulfillmentMode(zzajy.SLICE);
          }
          break;
        case URL_TEMPLATE_TAG_NAME:
          // A URL template is rejected inside a shortcut intent, and needs an open capability
          // intent or slice.
          boolean isNoShortcutIntent = shortcutIntentBuilder == null;
          checkChild(isNoShortcutIntent, tag(INTENT_TAG_NAME), tag(parsedTag));

          boolean isUrlTemplateParentIntent = capabilityIntentBuilder != null;
          checkParent(isUrlTemplateParentIntent, SLICE_OR_INTENT_TAG, tag(parsedTag));

          if (isNoShortcutIntent & isUrlTemplateParentIntent) {
            // Enforces one template per intent: a second <url-template> finds the template already
            // set by the first one's value attribute. No builder is created, because
            // handleAttribute writes the value straight onto the capability intent.
            boolean isNoTemplate = capabilityIntentBuilder.urlTemplate().isEmpty();
            checkChild(isNoTemplate, tag(URL_TEMPLATE_TAG_NAME), tag(parsedTag));
          }
          break;
        case SHORTCUT_FULFILLMENT_TAG_NAME:
          // The variable is reused to mean an open capability, not a root parent; any depth inside
          // a capability passes.
          isCapabilityParentRoot = capabilityBuilder != null;
          checkParent(isCapabilityParentRoot, tag(CAPABILITY_TAG_NAME), tag(parsedTag));

          boolean isNoShortcutFulfillment = shortcutFulfillmentBuilder == null;
          checkChild(isNoShortcutFulfillment, tag(SHORTCUT_FULFILLMENT_TAG_NAME), tag(parsedTag));

          // Like its siblings, this builder is created only when both checks pass.
          if (isCapabilityParentRoot & isNoShortcutFulfillment) {
            shortcutFulfillmentBuilder = ShortcutFulfillment.builder();
          }
          break;
        case APP_WIDGET_TAG_NAME:
          isCapabilityParentRoot = capabilityBuilder != null;
          checkParent(isCapabilityParentRoot, tag(CAPABILITY_TAG_NAME), tag(parsedTag));

          boolean isNoAppwidget = capabilityAppWidgetBuilder == null;
          checkChild(isNoAppwidget, tag(APP_WIDGET_TAG_NAME), tag(parsedTag));

          if (isCapabilityParentRoot & isNoAppwidget) {
            capabilityAppWidgetBuilder = CapabilityAppWidget.builder();
          }
          break;
        case ACTIONS_SERVICE_TAG_NAME:
          isCapabilityParentRoot = capabilityBuilder != null;
          checkParent(isCapabilityParentRoot, tag(CAPABILITY_TAG_NAME), tag(parsedTag));

          boolean isNoService = capabilityActionsServiceBuilder == null;
          checkChild(isNoService, tag(ACTIONS_SERVICE_TAG_NAME), tag(parsedTag));

          if (isCapabilityParentRoot & isNoService) {
            capabilityActionsServiceBuilder = CapabilityService.builder();
          }
          break;
        case DYNAMIC_ENTITY_SET_REFERENCE_TAG_NAME:
          // Entity set references are top-level only, directly under <shortcuts>, and one at a
          // time.
          boolean isNoDynamicEntityReference = dynamicEntitySetReferenceBuilder == null;
          checkChild(
              isNoDynamicEntityReference,
              tag(DYNAMIC_ENTITY_SET_REFERENCE_TAG_NAME),
              tag(parsedTag));

          boolean isEntitySetParentRoot = parentTag.equals(SHORTCUTS_TAG_NAME);
          checkParent(isEntitySetParentRoot, tag(SHORTCUTS_TAG_NAME), tag(parsedTag));

          if (isNoDynamicEntityReference & isEntitySetParentRoot) {
            dynamicEntitySetReferenceBuilder = DynamicEntitySetReference.builder();
          }
          break;
        case DYNAMIC_ENTITY_FULFILLMENT_TAG_NAME:
          isCapabilityParentRoot = capabilityBuilder != null;
          checkParent(isCapabilityParentRoot, tag(CAPABILITY_TAG_NAME), tag(parsedTag));

          boolean isNoEntityFulfillment = dynamicEntityFulfillmentBuilder == null;
          checkChild(
              isNoEntityFulfillment, tag(DYNAMIC_ENTITY_FULFILLMENT_TAG_NAME), tag(parsedTag));
          if (isCapabilityParentRoot & isNoEntityFulfillment) {
            dynamicEntityFulfillmentBuilder = DynamicEntityFulfillment.builder();
          }
          break;
        case APP_SEARCH_TAG_NAME:
          // Must sit directly under an entity set reference.
          boolean isNoAppSearchCorpusMetadata = appSearchCorpusMetadataBuilder == null;
          checkChild(isNoAppSearchCorpusMetadata, tag(APP_SEARCH_TAG_NAME), tag(parsedTag));

          boolean isEntitySetReferenceParent =
              parentTag.equals(DYNAMIC_ENTITY_SET_REFERENCE_TAG_NAME);
          checkParent(
              isEntitySetReferenceParent,
              tag(DYNAMIC_ENTITY_SET_REFERENCE_TAG_NAME),
              tag(parsedTag));

          // The parent tag may be open without a builder when it was misplaced.
          if (isNoAppSearchCorpusMetadata & isEntitySetReferenceParent
              && dynamicEntitySetReferenceBuilder != null) {
            // The appsearch builder is handed out by the reference builder, so its end tag has
            // nothing to attach.
            appSearchCorpusMetadataBuilder =
                dynamicEntitySetReferenceBuilder.appSearchCorpusMetadataBuilder();
          }
          break;
        case PARAMETER_TAG_NAME:
          // The parent is judged by which fulfillment builders are open, not by the parent tag, so
          // a parameter inside any of these five elements passes; one inside a shortcut is
          // rejected.
          isCapabilityParentRoot =
              dynamicEntityFulfillmentBuilder != null
                  || capabilityIntentBuilder != null
                  || capabilityAppWidgetBuilder != null
                  || capabilityActionsServiceBuilder != null
                  || shortcutFulfillmentBuilder != null;
          checkParent(isCapabilityParentRoot, PARAMETER_PARENTS, tag(parsedTag));

          isNoShortcut = shortcutBuilder == null;
          checkChild(isNoShortcut, tag(SHORTCUT_TAG_NAME), tag(parsedTag));

          boolean isNoCapabilityParameter = capabilityParameterBuilder == null;
          checkChild(isNoCapabilityParameter, tag(PARAMETER_TAG_NAME), tag(parsedTag));

          if (isCapabilityParentRoot & isNoShortcut & isNoCapabilityParameter) {
            capabilityParameterBuilder = CapabilityParameter.builder();
          }
          break;
        case EXTRA_TAG_NAME:
          // Only one extra may be open at a time, and some owner builder, shortcut side or
          // capability side, must be open.
          boolean isNoExtra = shortcutExtraBuilder == null;
          checkChild(isNoExtra, tag(EXTRA_TAG_NAME), tag(parsedTag));

          isCapabilityParentRoot =
              capabilityIntentBuilder != null
                  || capabilityAppWidgetBuilder != null
                  || capabilityActionsServiceBuilder != null
                  || shortcutBuilder != null
                  || shortcutIntentBuilder != null
                  || dynamicEntityFulfillmentBuilder != null;
          checkParent(isCapabilityParentRoot, EXTRA_PARENTS, tag(parsedTag));

          if (isNoExtra & isCapabilityParentRoot) {
            shortcutExtraBuilder = ShortcutExtra.builder();
          }
          break;
        case CAPABILITY_BINDING_TAG_NAME:
          // Accepted while a shortcut or an entity set reference is open; endElement attaches it
          // to the shortcut first.
          boolean isNoCapabilityBinding = capabilityBindingBuilder == null;
          checkChild(
              isNoCapabilityBinding, tag(CAPABILITY_BINDING_TAG_NAME), tag(parsedTag));

          isShortcutParentRoot =
              shortcutBuilder != null || dynamicEntitySetReferenceBuilder != null;

          checkParent(
              isShortcutParentRoot, SHORTCUT_OR_DYNAMIC_ENTITY_SET_REFERENCE_TAG, tag(parsedTag));

          if (isNoCapabilityBinding & isShortcutParentRoot) {
            capabilityBindingBuilder = CapabilityBinding.builder();
          }
          break;
        case PARAMETER_BINDING_TAG_NAME:
          boolean isNoParameterBinding = parameterBindingBuilder == null;
          checkChild(
              isNoParameterBinding, tag(PARAMETER_BINDING_TAG_NAME), tag(parsedTag));

          boolean isCapabilityBindingParentRoot = capabilityBindingBuilder != null;
          checkParent(
              isCapabilityBindingParentRoot, tag(CAPABILITY_BINDING_TAG_NAME), tag(parsedTag));

          if (isNoParameterBinding & isCapabilityBindingParentRoot) {
            // Taken from the open capability binding builder; its end tag only drops the
            // reference.
            parameterBindingBuilder = capabilityBindingBuilder.parameterBindingBuilder();
          }
          break;
        case DATA_TAG_NAME:
          // Reached only while a capability is open because of the generic-tag filter, and also
          // requires an open parameter.
          isCapabilityParentRoot = capabilityParameterBuilder != null;
          checkParent(isCapabilityParentRoot, tag(PARAMETER_TAG_NAME), tag(parsedTag));

          boolean isNoCapabilityParameterData = dataBuilder == null;
          checkChild(isNoCapabilityParameterData, tag(DATA_TAG_NAME), tag(parsedTag));

          if (isCapabilityParentRoot & isNoCapabilityParameterData) {
            dataBuilder = capabilityParameterBuilder.dataBuilder();
          }
          break;
      }
    }
  }

  /** Call when the XML tree cursor goes to a parent tag. */
  @Override
  public void endElement(String uri, String parsedTag, String argumentHint) {
    // Pops for every end tag, matching the unconditional push in startElement.
    openTagElements.removeFirst();
    if (capabilityBuilder != null || !GENERIC_TAGS_USED_BY_CAPABILITY.contains(parsedTag)) {
      switch (parsedTag) {
        case SHORTCUT_TAG_NAME:
          // Clearing the field lets the next <shortcut> pass its isNoShortcut check.
          if (parsedShortcutsBuilder != null && shortcutBuilder != null) {
            parsedShortcutsBuilder.addShortcut(shortcutBuilder.build());
          }
          shortcutBuilder = null;
          break;
        case CAPABILITY_TAG_NAME:
          if (parsedShortcutsBuilder != null && capabilityBuilder != null) {
            parsedShortcutsBuilder.addCapability(capabilityBuilder.build());
          }
          capabilityBuilder = null;
          break;
        case SHORTCUTS_TAG_NAME:
          break;
        case INTENT_TAG_NAME:
          if (shortcutIntentBuilder != null && shortcutBuilder != null) {
            shortcutBuilder.setShortcutIntent(shortcutIntentBuilder.build());
            shortcutIntentBuilder = null;
          } else if (capabilityBuilder != null && capabilityIntentBuilder != null) {
            capabilityBuilder.addCapabilityFulfillment(
                CapabilityFulfillment.ofIntentFulfillment(capabilityIntentBuilder.build()));
            capabilityIntentBuilder = null;
          }
          break;
        case SLICE_TAG_NAME:
          if (capabilityBuilder != null && capabilityIntentBuilder != null) {
            capabilityBuilder.addCapabilityFulfillment(
                CapabilityFulfillment.ofIntentFulfillment(capabilityIntentBuilder.build()));
          }
          // Cleared even when nothing was added, so a later intent or slice in the same capability
          // is not blocked.
          capabilityIntentBuilder = null;
          break;
        case DATA_TAG_NAME:
          // Only drops the reference; unlike parameter, no add call is made here.
          dataBuilder = null;
          break;
        case URL_TEMPLATE_TAG_NAME:
          // Nothing to close: the template value was already stored on the capability intent by
          // handleAttribute.
          break;
        case SHORTCUT_FULFILLMENT_TAG_NAME:
          if (capabilityBuilder != null && shortcutFulfillmentBuilder != null) {
            capabilityBuilder.addCapabilityFulfillment(
                CapabilityFulfillment.ofShortcutFulfillment(shortcutFulfillmentBuilder.build()));
          }
          shortcutFulfillmentBuilder = null;
          break;
        case APP_WIDGET_TAG_NAME:
          if (capabilityBuilder != null && capabilityAppWidgetBuilder != null) {
            capabilityBuilder.addCapabilityFulfillment(
                CapabilityFulfillment.ofAppWidgetFulfillment(capabilityAppWidgetBuilder.build()));
          }
          capabilityAppWidgetBuilder = null;
          break;
        case ACTIONS_SERVICE_TAG_NAME:
          if (capabilityBuilder != null && capabilityActionsServiceBuilder != null) {
            capabilityBuilder.addCapabilityFulfillment(
                CapabilityFulfillment.ofServiceFulfillment(capabilityActionsServiceBuilder.build()));
          }
          capabilityActionsServiceBuilder = null;
          break;
        case DYNAMIC_ENTITY_SET_REFERENCE_TAG_NAME:
          if (parsedShortcutsBuilder != null && dynamicEntitySetReferenceBuilder != null) {
            parsedShortcutsBuilder.addDynamicEntitySetReference(
                dynamicEntitySetReferenceBuilder.build());
          }
          dynamicEntitySetReferenceBuilder = null;
          break;
        case DYNAMIC_ENTITY_FULFILLMENT_TAG_NAME:
          if (capabilityBuilder != null && dynamicEntityFulfillmentBuilder != null) {
            capabilityBuilder.addCapabilityFulfillment(
                CapabilityFulfillment.ofDynamicEntityFulfillment(
                    dynamicEntityFulfillmentBuilder.build()));
          }
          dynamicEntityFulfillmentBuilder = null;
          break;
        case APP_SEARCH_TAG_NAME:
          appSearchCorpusMetadataBuilder = null;
          break;
        case PARAMETER_TAG_NAME:
          // The parameter goes to the first open owner in this order: intent or slice, app widget,
          // service, shortcut fulfillment, entity fulfillment.
          if (capabilityIntentBuilder != null && capabilityParameterBuilder != null) {
            capabilityIntentBuilder.addCapabilityParameter(capabilityParameterBuilder.build());
          } else if (capabilityAppWidgetBuilder != null && capabilityParameterBuilder != null) {
            capabilityAppWidgetBuilder.addCapabilityParameter(capabilityParameterBuilder.build());
          } else if (capabilityActionsServiceBuilder != null && capabilityParameterBuilder != null) {
            capabilityActionsServiceBuilder.addCapabilityParameter(
                capabilityParameterBuilder.build());
          } else if (shortcutFulfillmentBuilder != null && capabilityParameterBuilder != null) {
            shortcutFulfillmentBuilder.addCapabilityParameter(capabilityParameterBuilder.build());
          } else if (dynamicEntityFulfillmentBuilder != null && capabilityParameterBuilder != null) {
            dynamicEntityFulfillmentBuilder.addCapabilityParameter(
                capabilityParameterBuilder.build());
          }
          capabilityParameterBuilder = null;
          break;
        case EXTRA_TAG_NAME:
          // The extra goes to the first open owner in this order: shortcut intent, shortcut,
          // entity fulfillment, capability intent, app widget, service.
          if (shortcutExtraBuilder != null && shortcutIntentBuilder != null) {
            shortcutIntentBuilder.addExtra(shortcutExtraBuilder.build());
          } else if (shortcutExtraBuilder != null && shortcutBuilder != null) {
            shortcutBuilder.addExtra(shortcutExtraBuilder.build());
          } else if (shortcutExtraBuilder != null && dynamicEntityFulfillmentBuilder != null) {
            dynamicEntityFulfillmentBuilder.addExtra(shortcutExtraBuilder.build());
          } else if (shortcutExtraBuilder != null && capabilityIntentBuilder != null) {
            capabilityIntentBuilder.addExtra(shortcutExtraBuilder.build());
          } else if (shortcutExtraBuilder != null && capabilityAppWidgetBuilder != null) {
            capabilityAppWidgetBuilder.addExtra(shortcutExtraBuilder.build());
          } else if (shortcutExtraBuilder != null && capabilityActionsServiceBuilder != null) {
            capabilityActionsServiceBuilder.addExtra(shortcutExtraBuilder.build());
          }
          shortcutExtraBuilder = null;
          break;
        case CAPABILITY_BINDING_TAG_NAME:
          // Shortcut takes precedence over an entity set reference when choosing the owner.
          if (shortcutBuilder != null && capabilityBindingBuilder != null) {
            shortcutBuilder.addCapabilityBinding(capabilityBindingBuilder.build());
          } else if (dynamicEntitySetReferenceBuilder != null && capabilityBindingBuilder != null) {
            dynamicEntitySetReferenceBuilder.addCapabilityBinding(capabilityBindingBuilder.build());
          }
          capabilityBindingBuilder = null;
          break;
        case PARAMETER_BINDING_TAG_NAME:
          parameterBindingBuilder = null;
          break;
      }
    }
  }

  /**
   * Names of open elements, innermost on top; created by startParsing, so any element callback
   * before it fails.
   */
  private Deque<String> openTagElements;

  @Override
  public void startParsing() {
    openTagElements = new ArrayDeque<>();
  }

  @Override
  public void endParsing() {}

  @Override
  public void handleText(String input) {}

  @Override
  public void handleComment(String input) {}

  @Override
  public void handleAttribute(
      String uri, String localName, String qName, String value, ResourceValueType resourceType) {
    // Built for every attribute, even ones that end up ignored.
    ResourceValue resourceValue = new ResourceValue(resourceType, value);
    // Element that owns this attribute.
    String parentElement = openTagElements.peekFirst();
    switch (parentElement) {
      case SHORTCUTS_TAG_NAME:
        // The root element has no attributes of interest.
        return;
      case CAPABILITY_TAG_NAME:
        // A null builder means the element was rejected or misplaced; its attributes are dropped
        // without any further exception.
        if (capabilityBuilder == null) {
          break;
        }
        if (localName.equals(NAME_ATTR_NAME)) {
          capabilityBuilder.setName(resourceValue);
        } else if (localName.equals(QUERY_PATTERNS_ID_ATTR)) {
          capabilityBuilder.setQueryPatternsId(resourceValue);
        } else if (localName.equals(QUERY_PATTERNS_ATTR)) {
          capabilityBuilder.setQueryPatterns(resourceValue);
        }
        break;
      case DATA_TAG_NAME:
        if (dataBuilder == null) {
          break;
        }
        if (localName.equals(PATH_PATTERN_ATTR_NAME)) {
          dataBuilder.setPathPattern(resourceValue);
        }
        break;
      case SHORTCUT_TAG_NAME:
        if (shortcutBuilder == null) {
          break;
        }
        if (localName.equals(SHORTCUT_ID_ATTR_NAME)) {
          shortcutBuilder.setShortcutId(resourceValue);
        } else if (localName.equals(SHORTCUT_SHORT_LABEL_ATTR_NAME)) {
          shortcutBuilder.setShortLabel(resourceValue);
        } else if (localName.equals(SHORTCUT_LONG_LABEL_ATTR_NAME)) {
          shortcutBuilder.setLongLabel(resourceValue);
        } else if (localName.equals(ENABLED_ATTR_NAME)) {
          shortcutBuilder.setEnabled(resourceValue);
        }
        break;
      case INTENT_TAG_NAME:
      case SLICE_TAG_NAME:
        // A capability intent or slice takes precedence over a shortcut intent;
        // supportsForegroundAppInteraction is read only for the capability side.
        if (capabilityIntentBuilder != null) {
          if (localName.equals(ID_ATTR_NAME)) {
            capabilityIntentBuilder.setId(resourceValue);
          } else if (localName.equals(ACTION_ATTR_NAME)) {
            capabilityIntentBuilder.setAction(resourceValue);
          } else if (localName.equals(TARGET_CLASS_ATTR_NAME)) {
            capabilityIntentBuilder.setTargetClass(resourceValue);
          } else if (localName.equals(TARGET_PACKAGE_ATTR_NAME)) {
            capabilityIntentBuilder.setTargetPackage(resourceValue);
          } else if (localName.equals(DATA_ATTR_NAME)) {
            capabilityIntentBuilder.setData(resourceValue);
          } else if (localName.equals(SUPPORTS_FOREGROUND_APP_INTERACTION_ATTR_NAME)) {
            capabilityIntentBuilder.setSupportsForegroundAppInteraction(resourceValue);
          }
        } else if (shortcutIntentBuilder != null) {
          if (localName.equals(ID_ATTR_NAME)) {
            shortcutIntentBuilder.setId(resourceValue);
          } else if (localName.equals(ACTION_ATTR_NAME)) {
            shortcutIntentBuilder.setAction(resourceValue);
          } else if (localName.equals(TARGET_CLASS_ATTR_NAME)) {
            shortcutIntentBuilder.setTargetClass(resourceValue);
          } else if (localName.equals(TARGET_PACKAGE_ATTR_NAME)) {
            shortcutIntentBuilder.setTargetPackage(resourceValue);
          } else if (localName.equals(DATA_ATTR_NAME)) {
            shortcutIntentBuilder.setData(resourceValue);
          }
        }
        break;
      case URL_TEMPLATE_TAG_NAME:
        if (capabilityIntentBuilder == null) {
          break;
        }
        if (localName.equals(VALUE_ATTR_NAME)) {
          capabilityIntentBuilder.setUrlTemplate(resourceValue);
        }
        break;
      case APP_WIDGET_TAG_NAME:
        if (capabilityAppWidgetBuilder == null) {
          break;
        }
        if (localName.equals(ID_ATTR_NAME)) {
          capabilityAppWidgetBuilder.setId(resourceValue);
        } else if (localName.equals(TARGET_CLASS_ATTR_NAME)) {
          capabilityAppWidgetBuilder.setTargetClass(resourceValue);
        }
        break;
      case ACTIONS_SERVICE_TAG_NAME:
        if (capabilityActionsServiceBuilder == null) {
          break;
        }
        if (localName.equals(ID_ATTR_NAME)) {
          capabilityActionsServiceBuilder.setId(resourceValue);
        } else if (localName.equals(NAME_ATTR_NAME)) {
          capabilityActionsServiceBuilder.setName(resourceValue);
        }
        break;
      case PARAMETER_TAG_NAME:
        if (capabilityParameterBuilder == null) {
          break;
        }
        if (localName.equals(NAME_ATTR_NAME)) {
          capabilityParameterBuilder.setName(resourceValue);
        } else if (localName.equals(KEY_ATTR_NAME)) {
          capabilityParameterBuilder.setKey(resourceValue);
        } else if (localName.equals(MIME_TYPE_ATTR_NAME)) {
          capabilityParameterBuilder.setMimeType(resourceValue);
        }
        // A separate chain for the flag attributes; since each call carries one local name, at
        // most one setter across both chains runs.
        if (localName.equals(REQUIRED_ATTR_NAME)) {
          capabilityParameterBuilder.setRequired(resourceValue);
        } else if (localName.equals(SHORTCUT_MATCH_REQUIRED_ATTR_NAME)) {
          capabilityParameterBuilder.setShortcutMatchRequired(resourceValue);
        } else if (localName.equals(ENTITY_MATCH_REQUIRED_ATTR_NAME)) {
          capabilityParameterBuilder.setEntityMatchRequired(resourceValue);
        } else if (localName.equals(PROHIBITED_ATTR_NAME)) {
          capabilityParameterBuilder.setProhibited(resourceValue);
        }
        break;
      case EXTRA_TAG_NAME:
        if (shortcutExtraBuilder == null) {
          break;
        }
        // Either key or name supplies the extra's key.
        if (localName.equals(KEY_ATTR_NAME) || localName.equals(NAME_ATTR_NAME)) {
          shortcutExtraBuilder.setKey(resourceValue);
        }
        if (localName.equals(VALUE_ATTR_NAME)) {
          shortcutExtraBuilder.setValue(resourceValue);
        }
        break;
      case DYNAMIC_ENTITY_SET_REFERENCE_TAG_NAME:
        // Doesn't have attributes
        break;
      case APP_SEARCH_TAG_NAME:
        if (appSearchCorpusMetadataBuilder == null) {
          break;
        }
        if (localName.equals(APP_SEARCH_SCHEMA_TYPE_ATTR_NAME)) {
          appSearchCorpusMetadataBuilder.setSchemaType(resourceValue);
        } else if (localName.equals(APP_SEARCH_NAMESPACE_ATTR_NAME)) {
          appSearchCorpusMetadataBuilder.setAppSearchNamespace(resourceValue);
        } else if (localName.equals(APP_SEARCH_DATABASE_ATTR_NAME)) {
          appSearchCorpusMetadataBuilder.setDatabase(resourceValue);
        }
        break;
      case CAPABILITY_BINDING_TAG_NAME:
        if (capabilityBindingBuilder == null) {
          break;
        }
        if (localName.equals(KEY_ATTR_NAME)) {
          // On a capability binding, the key attribute holds the capability name.
          capabilityBindingBuilder.setCapabilityName(resourceValue);
        } else if (localName.equals(VALUE_ATTR_NAME)) {
          capabilityBindingBuilder.setValue(resourceValue);
        }
        break;
      case PARAMETER_BINDING_TAG_NAME:
        if (parameterBindingBuilder == null) {
          break;
        }
        if (localName.equals(KEY_ATTR_NAME)) {
          parameterBindingBuilder.setParameterName(resourceValue);
        } else if (localName.equals(VALUE_ATTR_NAME)) {
          parameterBindingBuilder.setValue(resourceValue);
        }

        break;
    }
  }

  @Deprecated
  @Override
  public final void handleAttribute(
      String uri,
      String localName,
      String qName,
      String value,
      String resourceText,
      ResourceValueType resourceType) {
    // Drops resourceText and delegates to the five-argument overload.
    handleAttribute(uri, localName, qName, value, resourceType);
  }

  @Override
  public ParsedShortcuts getOutput() {
    // Only elements whose end tags have already run are included, because all additions to this
    // builder happen in endElement; recorded parse exceptions are part of the same builder.
    return parsedShortcutsBuilder.build();
  }

  @Override
  public void handleNamespacePrefixError(String prefix, String qName) {}

  @Override
  public void handleNamespaceUriError(String uri, String qName) {}
}
