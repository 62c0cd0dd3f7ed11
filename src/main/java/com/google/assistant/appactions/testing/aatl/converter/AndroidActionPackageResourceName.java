/*
 * Builds and parses resource names of the form androidApps/{packageName}/versions/{version}, plus
 * intent definitions nested under them with /intentDefinitions/{intentName}. Each create method
 * fills a PathTemplate with its variables and stores the result as the name, alongside the parts
 * it came from. getFieldValuesMap runs the same template's match on that name to recover the
 * parts; the concrete values are AutoValue classes.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.api.pathtemplate.PathTemplate;
import com.google.api.resourcenames.ResourceName;
import java.util.Map;

/** Resource name for an android action package. */
public abstract class AndroidActionPackageResourceName implements ResourceName {
  /**
   * Marks a versionCode that was not given; create always stores this, since it takes only a
   * package id and a version string.
   */
  public static final int UNDEFINED_VERSION_ID = -1;

  public abstract String getAndroidPackageName();

  public abstract String getVersion();

  public abstract int getVersionCode();

  public abstract String getName();

  /** Splits the name back into its template variables. */
  @Override
  public Map<String, String> getFieldValuesMap() {
    // For a name made by create("my.app", "v2"), this returns {packageName=my.app, version=v2}.
    return ANDROID_ACTION_PACKAGE_NAME_TEMPLATE.match(getName());
  }

  @Override
  public String getFieldValue(String fieldName) {
    return getFieldValuesMap().get(fieldName);
  }

  public static AndroidActionPackageResourceName create(String androidPackageId,
      String version) {
    // AutoValue assigns constructor arguments to the abstract getters in declaration order:
    // package name, version, versionCode, then the instantiated name. For example,
    // create("my.app", "v2") yields the name androidApps/my.app/versions/v2.
    return new AutoValue_AndroidActionPackageResourceName(androidPackageId, version, UNDEFINED_VERSION_ID,
        ANDROID_ACTION_PACKAGE_NAME_TEMPLATE.instantiate(PACKAGE_NAME_PARAM,
            androidPackageId, VERSION_PARAM, version));
  }

  public static final String PACKAGE_NAME_PARAM = "packageName";
  public static final String VERSION_PARAM = "version";
  public static final PathTemplate ANDROID_ACTION_PACKAGE_NAME_TEMPLATE = PathTemplate.create(
      String.format(
          "androidApps/{%s}/versions/{%s}",
          PACKAGE_NAME_PARAM, VERSION_PARAM));

  /** Resource name for an IntentDefinition contained within an android action package. */
  public abstract static class IntentDefinitionResourceName implements ResourceName {
    public abstract AndroidActionPackageResourceName getAndroidActionPackageName();

    public abstract String getIntentName();

    public abstract String getName();

    /** Splits the name back into its template variables. */
    @Override
    public Map<String, String> getFieldValuesMap() {
      return INTENT_RESOURCE_NAME_TEMPLATE.match(getName());
    }

    @Override
    public String getFieldValue(String fieldName) {
      return getFieldValuesMap().get(fieldName);
    }

    public static IntentDefinitionResourceName create(
        AndroidActionPackageResourceName resourceName, String intentName) {
      // The intent name reuses the parent's package name and version, not its versionCode or
      // stored name. With the parent above and intentName ORDER, the name is
      // androidApps/my.app/versions/v2/intentDefinitions/ORDER.
      return new AutoValue_AndroidActionPackageResourceName_IntentDefinitionResourceName(
          resourceName,
          intentName,
          INTENT_RESOURCE_NAME_TEMPLATE.instantiate(
              PACKAGE_NAME_PARAM,
              resourceName.getAndroidPackageName(),
              VERSION_PARAM,
              resourceName.getVersion(),
              INTENT_NAME_PARAM,
              intentName));
    }

    static final String INTENT_NAME_PARAM = "intentName";
    public static final PathTemplate INTENT_RESOURCE_NAME_TEMPLATE =
        PathTemplate.create(
            String.format(
                "androidApps/{%s}/versions/{%s}/intentDefinitions/{%s}",
                PACKAGE_NAME_PARAM, VERSION_PARAM, INTENT_NAME_PARAM));
  }
}
