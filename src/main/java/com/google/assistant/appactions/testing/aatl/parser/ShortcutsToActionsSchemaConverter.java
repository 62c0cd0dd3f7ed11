/*
 * Converts parsed shortcuts into one actions-schema page in a fixed order. Parse errors are
 * checked first, then the locale is set on the shared LocalizationContext, then entity sets are
 * built from the shortcut bindings. Finally each capability becomes an action whose parameters may
 * point at those sets. convertIntent and convertService both call templateKeys to record
 * key-to-name mappings and required and entity-match flags on the URL template builder before the
 * template text is written. Every attribute value passes through the context's resolve methods,
 * which is why setLocale must run before any of them.
 */
package com.google.assistant.appactions.testing.aatl.parser;

import android.net.Uri;
import com.google.android.gms.internal.aatl.zzaio;
import com.google.android.gms.internal.aatl.zzaip;
import com.google.android.gms.internal.aatl.zzais;
import com.google.android.gms.internal.aatl.zzait;
import com.google.android.gms.internal.aatl.zzaiu;
import com.google.android.gms.internal.aatl.zzaix;
import com.google.android.gms.internal.aatl.zzaiy;
import com.google.android.gms.internal.aatl.zzajh;
import com.google.android.gms.internal.aatl.zzaji;
import com.google.android.gms.internal.aatl.zzajl;
import com.google.android.gms.internal.aatl.zzajm;
import com.google.android.gms.internal.aatl.zzajq;
import com.google.android.gms.internal.aatl.zzajv;
import com.google.android.gms.internal.aatl.zzajy;
import com.google.android.gms.internal.aatl.zzakc;
import com.google.android.gms.internal.aatl.zzakq;
import com.google.android.gms.internal.aatl.zzakr;
import com.google.android.gms.internal.aatl.zzaku;
import com.google.android.gms.internal.aatl.zzakw;
import com.google.assistant.appactions.testing.aatl.parser.exception.ParseException;
import com.google.assistant.appactions.testing.aatl.parser.utils.LocaleResources;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValueType;
import com.google.assistant.appactions.testing.aatl.parser.values.AndroidIntent;
import com.google.assistant.appactions.testing.aatl.parser.values.Capability;
import com.google.assistant.appactions.testing.aatl.parser.values.CapabilityBinding;
import com.google.assistant.appactions.testing.aatl.parser.values.CapabilityFulfillment;
import com.google.assistant.appactions.testing.aatl.parser.values.CapabilityIntent;
import com.google.assistant.appactions.testing.aatl.parser.values.CapabilityParameter;
import com.google.assistant.appactions.testing.aatl.parser.values.CapabilityService;
import com.google.assistant.appactions.testing.aatl.parser.values.ParsedShortcuts;
import com.google.assistant.appactions.testing.aatl.parser.values.Shortcut;
import com.google.assistant.appactions.testing.aatl.parser.values.ShortcutExtra;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Turns parsed shortcuts into the actions schema: one action per capability, with its intent name,
 * query patterns, parameters and one fulfillment per intent. Shortcuts bound to a capability
 * parameter become the entities of one entity set per capability and parameter, which that
 * parameter refers to. The result is validated before it is returned.
 */
final class ShortcutsToActionsSchemaConverter {
  /**
   * Passed as the file argument to every reference-resolving call in this class.
   */
  private static final String FILE = "shortcuts.xml";
  /**
   * Tag names that are passed, together with each attribute name, to the context's resolve
   * methods.
   */
  private static final String CAPABILITY_TAG = "capability";
  private static final String INTENT_TAG = "intent";
  private static final String SERVICE_TAG = "service";
  private static final String PARAMETER_TAG = "parameter";
  private static final String EXTRA_TAG = "extra";
  private static final String SHORTCUT_TAG = "shortcut";
  private static final String CAPABILITY_BINDING_TAG = "capability-binding";
  private static final String PARAMETER_BINDING_TAG = "parameter-binding";

  /**
   * The class has static methods only, and the private constructor keeps it from being
   * instantiated from outside.
   */
  private ShortcutsToActionsSchemaConverter() {}

  /**
   * The first exception collected while parsing is thrown as is. References are resolved in
   * actionLocale, or in the default resources when it is empty.
   */
  static zzaiy convert(
      ParsedShortcuts shortcuts, LocalizationContext context, Optional<String> actionLocale)
      throws ParseException {
    // Only the first collected exception is thrown; if three were collected, the other two are
    // dropped and nothing is converted.
    if (!shortcuts.parseExceptions().isEmpty()) {
      throw shortcuts.parseExceptions().get(0);
    }
    // Sets the locale on the caller's context, where it stays after convert returns; every resolve
    // call below depends on it, so this step must come first.
    context.setLocale(actionLocale.orElse(LocaleResources.DEFAULT_LOCALE));
    zzaiu page = zzaiy.zza();
    page.zzi(zzaix.SHORTCUTS);
    // Entity sets are built before the capabilities because convertParameter looks them up by key
    // while each capability is converted.
    Map<String, zzajl> entitySets = convertShortcuts(shortcuts, context);
    for (Capability capability : shortcuts.capabilityList()) {
      page.zza(convertCapability(capability, context, entitySets));
    }
    // The sets are added after all the actions, in the order their keys were first seen, because
    // the map is a LinkedHashMap.
    for (zzajl entitySet : entitySets.values()) {
      page.zze(entitySet.zzo());
    }
    zzaiy actionPage = page.zzo();
    // The page is returned only after validate has returned for it.
    new ActionsSchemaFromShortcutsValidator().validate(actionPage);
    return actionPage;
  }

  /**
   * Keyed by capability name and parameter name joined by "/". Each shortcut is an entity with its
   * id as identifier, its short label as name and the parameter binding's values as alternate
   * names.
   */
  private static Map<String, zzajl> convertShortcuts(
      ParsedShortcuts shortcuts, LocalizationContext context) throws ParseException {
    // Insertion order fixes both the EntitySet numbers and the order in which the sets are written
    // out.
    Map<String, zzajl> entitySets = new LinkedHashMap<>();
    for (Shortcut shortcut : shortcuts.shortcutList()) {
      for (CapabilityBinding binding : shortcut.capabilityBindingList()) {
        // A binding without a parameter name adds no entity.
        if (!binding.parameterBinding().parameterName().isPresent()) {
          continue;
        }
        // For capability C and parameter p the key is C/p, the same form convertParameter rebuilds
        // from its own resolved names. An absent capability name is passed to the resolver as
        // null.
        String key =
            context.resolveRequiredStringValue(
                    binding.capabilityName().orElse(null), CAPABILITY_BINDING_TAG, "android:key")
                + "/"
                + context.resolveRequiredStringValue(
                    binding.parameterBinding().parameterName().get(),
                    PARAMETER_BINDING_TAG,
                    "android:key");
        // A new entity is made per binding, so one shortcut bound to two parameters ends up in two
        // sets.
        zzajh entity = zzaji.zzd();
        entity.zzd(
            context.resolveRequiredStringValue(
                shortcut.shortcutId().orElse(null), SHORTCUT_TAG, "android:shortcutId"));
        String label =
            context.resolveOptionalStringReference(
                shortcut.shortLabel().orElse(null),
                SHORTCUT_TAG,
                "android:shortcutShortLabel",
                FILE);
        // A null or empty label leaves the entity's name unset.
        if (label != null && !label.isEmpty()) {
          entity.zze(label);
        }
        // Each resolved string of the binding's value becomes one alternate name.
        for (String synonym :
            context.resolveOptionalStringArrayReference(
                binding.parameterBinding().value().orElse(null),
                PARAMETER_BINDING_TAG,
                "android:value",
                FILE)) {
          entity.zza(synonym);
        }
        // The first new key gets EntitySet1 and the second gets EntitySet2; a key seen before
        // reuses its existing builder.
        if (!entitySets.containsKey(key)) {
          entitySets.put(key, zzajm.zzc().zzb("EntitySet" + (entitySets.size() + 1)));
        }
        // Each entity is built here and appended to its set's builder.
        entitySets.get(key).zza(entity.zzo());
      }
    }
    return entitySets;
  }

  /**
   * Builds one action: its intent comes from the capability's name and query patterns, it gets one
   * fulfillment per intent or service fulfillment in list order, and it carries the merged
   * parameter list.
   */
  private static zzaio convertCapability(
      Capability capability, LocalizationContext context, Map<String, zzajl> entitySets)
      throws ParseException {
    zzais intent = zzait.zza();
    String capabilityName =
        context.resolveRequiredStringValue(
            capability.name().orElse(null), CAPABILITY_TAG, "android:name");
    intent.zzb(capabilityName);
    intent.zza(
        context.resolveOptionalStringArrayReference(
            capability.queryPatterns().orElse(null), CAPABILITY_TAG, "app:queryPatterns", FILE));
    zzaio action = zzaip.zza();
    action.zzf(intent);
    // A parameter an earlier intent declared is taken once; a name repeated within one intent is
    // kept twice, for the validator to report.
    List<zzakr> parameters = new ArrayList<>();
    Set<String> earlierNames = new HashSet<>();
    for (CapabilityFulfillment fulfillment : capability.capabilityFulfillmentList()) {
      List<CapabilityParameter> declared;
      if (fulfillment.getFulfillmentKind() == CapabilityFulfillment.Kind.INTENT_FULFILLMENT) {
        CapabilityIntent capabilityIntent = fulfillment.intentFulfillment();
        action.zzb(convertIntent(capabilityIntent, context));
        declared = capabilityIntent.capabilityParameterList();
      } else if (fulfillment.getFulfillmentKind() == CapabilityFulfillment.Kind.SERVICE_FULFILLMENT) {
        CapabilityService service = fulfillment.serviceFulfillment();
        action.zzb(convertService(service, context));
        declared = service.capabilityParameterList();
      } else {
        // Fulfillment kinds other than intent and service are skipped and contribute neither a
        // fulfillment nor parameters.
        continue;
      }
      Set<String> names = new HashSet<>();
      for (CapabilityParameter parameter : declared) {
        zzakr converted = convertParameter(parameter, context, capabilityName, entitySets);
        if (!earlierNames.contains(converted.zzf())) {
          parameters.add(converted);
        }
        names.add(converted.zzf());
      }
      // Names are merged only after the inner loop, which is what lets a repeated name within one
      // fulfillment through. For example, parameters whose zzf() values are a, a in the first
      // intent and a, c in the second give a, a, c.
      earlierNames.addAll(names);
    }
    // The parameters are set once, after every fulfillment has been seen, in first-seen order.
    action.zza(parameters);
    return action;
  }

  /**
   * Builds a parameter with its resolved name, a link to the C/name entity set when
   * convertShortcuts made one, and a MIME type when that is non-empty.
   */
  private static zzakr convertParameter(
      CapabilityParameter parameter,
      LocalizationContext context,
      String capabilityName,
      Map<String, zzajl> entitySets)
      throws ParseException {
    zzakq builder = zzakr.zzd();
    String name =
        context.resolveRequiredStringValue(
            parameter.name().orElse(null), PARAMETER_TAG, "android:name");
    builder.zzd(name);
    // This key must match the one convertShortcuts built, so both sides depend on the names
    // resolving the same way.
    zzajl entitySet = entitySets.get(capabilityName + "/" + name);
    if (entitySet != null) {
      // Refers to the set through zze() of the built set, while the set builder stays in the map
      // for convert to add later.
      builder.zzc(zzajq.zzc().zzb(entitySet.zzo().zze()).zzo());
    }
    String type =
        context.resolveOptionalStringValue(
            parameter.mimeType().orElse(null), PARAMETER_TAG, "android:mimeType");
    if (type != null && !type.isEmpty()) {
      builder.zze(type);
    }
    return builder.zzo();
  }

  /**
   * The URL template is the intent's urlTemplate when it has one; otherwise the intent written as
   * an intent: URI, with each parameter key as a templated string extra.
   */
  private static zzakc convertIntent(CapabilityIntent intent, LocalizationContext context)
      throws ParseException {
    zzaku urlTemplate = zzakw.zza();
    // Keys are collected before the template is chosen, so their mappings and flags are stored
    // even when an explicit urlTemplate replaces the intent URI.
    List<String> keys = templateKeys(intent.capabilityParameterList(), context, urlTemplate);
    String template =
        context.resolveOptionalStringReference(
            intent.urlTemplate().orElse(null), INTENT_TAG, "android:urlTemplate", FILE);
    // A null or empty urlTemplate falls back to an intent: URI built from the same keys.
    if (template == null || template.isEmpty()) {
      template = toIntentUri(intent, context, keys);
    }
    urlTemplate.zzd(template);
    zzajv fulfillment = zzakc.zza();
    // An intent without its own fulfillment mode is given DEEPLINK.
    fulfillment.zza(intent.fulfillmentMode().orElse(zzajy.DEEPLINK));
    fulfillment.zzc(urlTemplate);
    return fulfillment.zzo();
  }

  /**
   * A service is called with its name, identifier and parameters as the query of its URL
   * template: "?name=N&identifier=I{&key1,key2}".
   */
  private static zzakc convertService(CapabilityService service, LocalizationContext context)
      throws ParseException {
    zzaku urlTemplate = zzakw.zza();
    List<String> keys = templateKeys(service.capabilityParameterList(), context, urlTemplate);
    String name =
        context.resolveOptionalStringValue(service.name().orElse(null), SERVICE_TAG, "android:name");
    String id =
        context.resolveOptionalStringValue(
            service.id().orElse(null), SERVICE_TAG, "android:identifier");
    // A missing name or identifier becomes empty text, so the query keeps its shape: name svc, no
    // identifier and keys k1, k2 give ?name=svc&identifier={&k1,k2}.
    StringBuilder template = new StringBuilder("?name=").append(name == null ? "" : name);
    template.append("&identifier=").append(id == null ? "" : id);
    // With no keys the braces are left out, giving ?name=svc&identifier=7.
    if (!keys.isEmpty()) {
      template.append("{&").append(String.join(",", keys)).append('}');
    }
    urlTemplate.zzd(template.toString());
    zzajv fulfillment = zzakc.zza();
    // Services always get the APP_ACTIONS_SERVICE mode.
    fulfillment.zza(zzajy.APP_ACTIONS_SERVICE);
    fulfillment.zzc(urlTemplate);
    return fulfillment.zzo();
  }

  /** Each parameter with a key becomes a template key mapped to the parameter's name. */
  private static List<String> templateKeys(
      List<CapabilityParameter> parameters, LocalizationContext context, zzaku urlTemplate)
      throws ParseException {
    List<String> keys = new ArrayList<>();
    for (CapabilityParameter parameter : parameters) {
      // The name is resolved as required before the key check, so it goes through
      // resolveRequiredStringValue even for a parameter that is then skipped.
      String name =
          context.resolveRequiredStringValue(
              parameter.name().orElse(null), PARAMETER_TAG, "android:name");
      String key =
          context.resolveOptionalStringValue(
              parameter.key().orElse(null), PARAMETER_TAG, "android:key");
      // A parameter with no key, or with an empty one, is left out of both the key list and the
      // template.
      if (key == null || key.isEmpty()) {
        continue;
      }
      keys.add(key);
      urlTemplate.zzc(key, name);
      // Each flag marks the key only when its attribute resolves to true; an absent attribute
      // counts as false.
      if (isTrue(context, parameter.required(), "android:required")) {
        urlTemplate.zzb(key);
      }
      if (isTrue(context, parameter.entityMatchRequired(), "app:entityMatchRequired")) {
        urlTemplate.zza(key);
      }
    }
    return keys;
  }

  /**
   * Builds an Android intent from the declaration and returns it as a URI string, with resolved
   * extras as fixed values and each template key as a templated extra.
   */
  private static String toIntentUri(
      CapabilityIntent intent, LocalizationContext context, List<String> keys)
      throws ParseException {
    AndroidIntent.Builder builder = AndroidIntent.builder();
    String action =
        context.resolveOptionalStringValue(
            intent.action().orElse(null), INTENT_TAG, "android:action");
    // For the action, target package and target class, only null skips the setter; empty strings
    // are still set, unlike data below.
    if (action != null) {
      builder.setAction(action);
    }
    String targetPackage =
        context.resolveOptionalStringValue(
            intent.targetPackage().orElse(null), INTENT_TAG, "android:targetPackage");
    if (targetPackage != null) {
      builder.setPackageName(targetPackage);
    }
    String targetClass =
        context.resolveOptionalStringValue(
            intent.targetClass().orElse(null), INTENT_TAG, "android:targetClass");
    if (targetClass != null) {
      builder.setClassName(targetClass);
    }
    String data =
        context.resolveOptionalStringReference(
            intent.data().orElse(null), INTENT_TAG, "android:data", FILE);
    // Data is parsed with Uri.parse only when it is non-empty.
    if (data != null && !data.isEmpty()) {
      builder.setData(Uri.parse(data));
    }
    for (ShortcutExtra extra : intent.extraList()) {
      String key =
          context.resolveRequiredStringValue(extra.key().orElse(null), EXTRA_TAG, "android:key");
      // An extra without a value is dropped, key included.
      if (extra.value().isPresent()) {
        ResourceValue value = extra.value().get();
        // A reference such as @string/label is written as its text in the parse locale.
        if (value.getType().equals(ResourceValueType.TYPE_REFERENCE)) {
          value =
              new ResourceValue(
                  ResourceValueType.TYPE_STRING,
                  context.resolveOptionalStringReference(value, EXTRA_TAG, "android:value", FILE));
        }
        builder.extrasBuilder().put(key, value);
      }
    }
    // Templated extras follow the order in which templateKeys found the keys.
    for (String key : keys) {
      builder.templatedExtrasBuilder().add(key);
    }
    return builder.build().toUri();
  }

  private static boolean isTrue(
      LocalizationContext context, Optional<ResourceValue> value, String attributeName)
      throws ParseException {
    // An empty result from resolveOptionalBoolValue reads as false.
    return context.resolveOptionalBoolValue(value.orElse(null), PARAMETER_TAG, attributeName)
        .orElse(false);
  }
}
