/*
 * Checks a parsed shortcuts object tree against rules an XML schema cannot express, and throws a
 * ParseException subtype at the first violation it finds. validate sends each action from
 * actionPage.zzg() to validateAction, which treats the intent as built-in or custom based on its
 * name prefix. It then passes every parameter to validateParameter, and that method checks each of
 * the parameter's entity set references. After the actions, the zzh() list goes through
 * validateEntitySetList, validateEntitySet and validateEntity. Each uniqueness check builds its
 * own local HashSet, so the class keeps no state between calls.
 */
package com.google.assistant.appactions.testing.aatl.parser;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableSet;
import com.google.android.gms.internal.aatl.zzaip;
import com.google.android.gms.internal.aatl.zzaiy;
import com.google.android.gms.internal.aatl.zzaji;
import com.google.android.gms.internal.aatl.zzajm;
import com.google.android.gms.internal.aatl.zzajq;
import com.google.android.gms.internal.aatl.zzakr;
import com.google.assistant.appactions.testing.aatl.parser.exception.ParseException;
import com.google.assistant.appactions.testing.aatl.parser.exception.ShortcutsParseExceptions;
import com.google.assistant.appactions.testing.aatl.parser.utils.ActionsSchemaConstants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Validator for the object tree parsed from shortcuts file, to ensure the structure is complete
 * according to BII definition.
 *
 * <p>For example, XML schema cannot define the usage of XML attributes depend on the function of an
 * XML element. Therefore further validation is needed to be performed to check the usages of XML
 * attributes.
 */
final class ActionsSchemaFromShortcutsValidator {

  /**
   * Upper bound on entity sets per action page: a list of 1000 passes and 1001 throws in
   * validateEntitySetList.
   */
  private static final int ENTITY_SET_LIMIT = 1000;
  /**
   * Upper bound on query patterns for one custom intent: 100 passes and 101 throws.
   */
  private static final int QUERY_PATTERN_LIMIT = 100;
  /**
   * This and the next two names are only passed into exception constructors, to point the error at
   * the XML tag or attribute.
   */
  private static final String CAPABILITY_TAG_NAME = "<capability>";
  private static final String QUERY_PATTERN_ATTR = "app:queryPatterns";
  private static final String PARAM_NAME_ATTR = "android:name";
  /**
   * Matched exactly, so it also starts with BII_PREFIX and is treated as a built-in intent.
   */
  private static final String OPEN_APP_FEATURE_NAME = "actions.intent.OPEN_APP_FEATURE";
  private static final String BII_PREFIX = "actions.intent.";

  public ActionsSchemaFromShortcutsValidator() {}

  /** Validates the object tree that is parsed from shortcuts file. */
  public void validate(zzaiy actionPage) throws ParseException {
    // All actions are validated before any entity set, so an action error is reported even when
    // the entity sets are also invalid.
    for (zzaip action : actionPage.zzg()) {
      validateAction(action);
    }
    validateEntitySetList(actionPage.zzh());
  }

  private void validateAction(zzaip action) throws ParseException {
    // Example: "actions.intent.GET_THING" counts as built-in, while "custom.MY_INTENT" lacks the
    // prefix and counts as custom.
    boolean isCustomIntent = !action.zze().zzf().startsWith(BII_PREFIX);
    boolean isOpenAppFeature = action.zze().zzf().equals(OPEN_APP_FEATURE_NAME);

    List<String> queryPatterns = action.zze().zzg();

    // Shortcuts does not allow query pattern for built-in intent. Also each custom intent should
    // contain query pattern.
    if (isCustomIntent) {
      if (queryPatterns.isEmpty()) {
        throw new ShortcutsParseExceptions.ShortcutsMissingRequiredAttributeException(
            CAPABILITY_TAG_NAME, QUERY_PATTERN_ATTR);
      }
      if (queryPatterns.size() > QUERY_PATTERN_LIMIT) {
        throw new ShortcutsParseExceptions.ShortcutsCustomIntentTooManyQueryPatternsException(
            queryPatterns.size(), QUERY_PATTERN_LIMIT);
      }
      // Each pattern is checked separately, and the first one for which Strings.isNullOrEmpty returns true ends
      // validation.
      for (String queryPattern : queryPatterns) {
        if (Strings.isNullOrEmpty(queryPattern)) {
          throw new ShortcutsParseExceptions.ShortcutsBlankQueryPatternException();
        }
      }

    } else {
      if (!queryPatterns.isEmpty()) {
        throw new ShortcutsParseExceptions.ShortcutsInvalidBuiltInIntentAttributeException(
            CAPABILITY_TAG_NAME, QUERY_PATTERN_ATTR);
      }
    }

    // Names seen so far in this action only, so two different actions may reuse a parameter name.
    // A repeated zzf() throws before that parameter's own checks run.
    Set<String> uniqueParamNames = new HashSet<>();
    for (zzakr param : action.zzg()) {
      if (uniqueParamNames.contains(param.zzf())) {
        throw new ShortcutsParseExceptions.ShortcutsDuplicateParameterException(
            PARAM_NAME_ATTR, param.zzf());
      }
      uniqueParamNames.add(param.zzf());
      validateParameter(param, isCustomIntent, isOpenAppFeature);
    }
  }

  /**
   * zzh() and zzi() must have exactly one non-empty value, so both empty or both set throws. A
   * zza() above zero also requires a non-empty zzh(), and at least one of zzg() or zzj() must be
   * non-empty.
   */
  private void validateEntity(zzaji entity) throws ParseException {
    if (entity.zzh().isEmpty() && entity.zzi().isEmpty()) {
      throw new ShortcutsParseExceptions.ShortcutsMissingEntityNameAndSameAsException();
    }
    if (!entity.zzh().isEmpty() && !entity.zzi().isEmpty()) {
      throw new ShortcutsParseExceptions.EntityHasBothNameAndSameAsException();
    }
    if (entity.zzh().isEmpty() && entity.zza() > 0) {
      throw new ShortcutsParseExceptions.MissingEntityNameForAlternateNameException();
    }
    if (entity.zzg().isEmpty() && entity.zzj().isEmpty()) {
      throw new ShortcutsParseExceptions.MissingEntityIdentifierAndUrlException();
    }
  }

  /**
   * Text values must be unique across all entities in one set. Each entity's zzk() list plus its
   * zzh() and zzi() are gathered, empty strings are dropped, and the rest are checked against
   * uniqueNames. Example: entity A with zzh "x" and zzk ["x"] passes, but a later entity B whose
   * zzi is "x" throws.
   */
  private void validateEntitySet(zzajm entitySet) throws ParseException {
    Set<String> uniqueNames = new HashSet<>();

    for (zzaji element : entitySet.zzf()) {
      List<String> textFields = new ArrayList<>();
      textFields.addAll(element.zzk());
      textFields.add(element.zzh());
      textFields.add(element.zzi());

      // ImmutableSet.Builder keeps one copy of each value, so an entity that repeats its own text
      // does not collide with itself.
      ImmutableSet.Builder<String> dedupCollector = new ImmutableSet.Builder<>();
      for (String textValue : textFields) {
        if (!textValue.isEmpty()) {
          dedupCollector.add(textValue);
        }
      }
      List<String> dedupedTextFields = dedupCollector.build().asList();

      for (String field : dedupedTextFields) {
        if (uniqueNames.contains(field)) {
          throw new ShortcutsParseExceptions.ShortcutsDuplicateEntityFieldForMatchingException(
              field);
        }
        uniqueNames.add(field);
      }

      // The uniqueness check runs before validateEntity, so a duplicate value is reported ahead of
      // that entity's structural errors.
      validateEntity(element);
    }
  }

  /**
   * Entity set ids from zze() must be unique across the whole list.
   */
  private void validateEntitySetList(List<zzajm> entitySetList) throws ParseException {
    Set<String> uniqueEntitySetIds = new HashSet<>();
    for (zzajm entitySet : entitySetList) {
      if (uniqueEntitySetIds.contains(entitySet.zze())) {
        throw new ShortcutsParseExceptions.DuplicateEntitySetIdException(entitySet.zze());
      }
      uniqueEntitySetIds.add(entitySet.zze());
      validateEntitySet(entitySet);
    }
    // The count limit is checked only after every set has passed its per-set checks, so a
    // duplicate id or bad entity is reported first.
    if (entitySetList.size() > ENTITY_SET_LIMIT) {
      throw new ShortcutsParseExceptions.ShortcutsCustomIntentTooManyEntitySetsException(
          entitySetList.size(), ENTITY_SET_LIMIT);
    }
  }

  /**
   * Exactly one of zzd().zzf() and zzf() must be non-empty; having both set or both empty throws.
   */
  private void validateEntitySetReference(zzajq entitySetReference) throws ParseException {
    if (!entitySetReference.zzd().zzf().isEmpty()
        && !entitySetReference.zzf().isEmpty()) {
      throw new ShortcutsParseExceptions.ShortcutsHasEntitySetIdAndUrlFilterException(
          entitySetReference.zzf(), entitySetReference.zzd().zzf());
    }
    if (entitySetReference.zzd().zzf().isEmpty()
        && entitySetReference.zzf().isEmpty()) {
      throw new ShortcutsParseExceptions.MissingEntitySetIdAndUrlFilterException();
    }
  }

  private void validateParameter(zzakr param, boolean isCustomIntent,
      boolean isOpenAppFeature) throws ParseException {
    // feature=<entity set reference from OPEN_APP_FEATURE> is required
    if (isOpenAppFeature && param.zzf().equals("feature") && param.zzh().isEmpty()) {
      throw new ShortcutsParseExceptions
          .ShortcutsOpenAppFeatureParamMissingEntitySetReferenceException();
    }

    // For custom intents a param needs either a Schema.org type or an entity set reference,
    // but not both.
    if (isCustomIntent) {
      if (param.zzm()
          && !ActionsSchemaConstants.VALID_SCHEMA_ORG_TYPES.contains(param.zzg())) {
        throw new ShortcutsParseExceptions.ShortcutsInvalidTypeException(param.zzg());
      }

      // With zzm() true, any zza() above zero throws. With zzm() false, a zza() of zero throws. So
      // exactly one of the two must hold for a custom intent.
      if (param.zzm()
          && param.zza() > 0) {
        throw new ShortcutsParseExceptions
            .ShortcutsCannotHaveBothTypeAndEntitySetReferenceException(param.zzf());
      }

      if (!param.zzm()
          && param.zza() == 0) {
        throw new ShortcutsParseExceptions.ShortcutsMissingTypeOrEntitySetReferenceException(
            param.zzf());
      }
    }

    // References are checked for every intent, built-in or custom, after the custom-only checks
    // above.
    for (zzajq entitySetReference : param.zzh()) {
      validateEntitySetReference(entitySetReference);
    }
  }
}
