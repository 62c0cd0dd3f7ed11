package com.google.assistant.appactions.testing.aatl.resource;

import com.google.common.base.Ascii;
import com.google.common.collect.Table;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Extracts the app's shortcuts.xml and the string, bool and array resources referenced by it.
 */
public final class ResourceExtractor {


  private static final String TAG = "ResourceExtractor";

  private static final String SHORTCUTS_META_DATA_KEY = "android.app.shortcuts";
  /**
   * Returned when the launch activity has no android.app.shortcuts meta-data entry.
   */
  private static final int SHORTCUTS_XML_RESOURCE_ID_NOT_FOUND = 0;

  /**
   * getAttributeResourceValue returns this default for attributes that do not reference a
   * resource.
   */
  private static final int ATTRIBUTE_NOT_FOUND_ID = -1;

  /**
   * Fills resources into provided table for default locale for current android context
   *
   * @param context of the application that resources are being exported.
   * @param resources of the context.
   * @param resourceTable that resources are being extracted into.
   * @throws NameNotFoundException if the resource context cannot be resolved.
   * @throws XmlPullParserException if the creation process of the xml is not parsed properly.
   * @throws IOException if the creation process of the xml cannot be started.
   */
  public static void fillResourceMapForDefaultLocale(
      Context context,
      Resources resources,
      Table<String, String, List<ResourceValue>> resourceTable)
      throws NameNotFoundException, XmlPullParserException, IOException {
    // With a null locale, values are stored under the fixed default-locale key.
    Locale defaultLocale = null;
    fillResourceMapForLocale(context, resources, defaultLocale, resourceTable);
  }

  /**
   * Fills resources into provided table for specified locale for current android context.
   * Currently supported resource types are STRING, ARRAY and BOOL.
   *
   * @param context of the application that resources are being exported.
   * @param currentContextResources of the current context.
   * @param locale with the resources for specified configuration.
   * @param resourceTable that resources are being extracted into.
   * @throws NameNotFoundException if the resource context cannot be resolved.
   * @throws XmlPullParserException if the creation process of the xml is not parsed properly.
   * @throws IOException if the creation process of the xml cannot be started.
   */
  public static void fillResourceMapForLocale(
      Context context,
      Resources currentContextResources,
      Locale locale,
      Table<String, String, List<ResourceValue>> resourceTable)
      throws NameNotFoundException, XmlPullParserException, IOException {
    // The shortcuts.xml is always parsed from the context's own resources. Only the referenced
    // values come from currentContextResources, so they follow the requested locale.
    int shortcutsXmlId = getShortcutsXmlResourceId(context);
    XmlResourceParser parser = context.getResources().getXml(shortcutsXmlId);
    try {
      // Iterate until the end of the document.
      while (parser.getEventType() != XmlResourceParser.END_DOCUMENT) {
        int eventType = parser.getEventType();
        switch (eventType) {
          case XmlResourceParser.START_TAG:
            // Only start tags carry attributes. Every attribute is checked, so a resource referenced
            // anywhere in the file is collected.
            AttributeSet attributeSet = Xml.asAttributeSet(parser);
            String name;
            for (int attrIndex = 0; attrIndex < attributeSet.getAttributeCount(); attrIndex++) {
              int attributeValue = attributeSet.getAttributeResourceValue(attrIndex,
                  ATTRIBUTE_NOT_FOUND_ID);
              if (attributeValue != ATTRIBUTE_NOT_FOUND_ID) {
                // Name and type are resolved through the context's resources, because the id belongs
                // to them.
                name = context.getResources().getResourceEntryName(attributeValue);
                String resourceTypeName =
                    context.getResources().getResourceTypeName(attributeValue);
                try {
                  // valueOf throws IllegalArgumentException for a type with no matching constant.
                  // That is logged and skipped, so one unsupported reference does not stop the rest.
                  LocalizedResourceTypes.valueOf(Ascii.toUpperCase(resourceTypeName))
                      .createFromResources(currentContextResources, attributeValue)
                      .insertIntoResourceTable(name, locale, resourceTable);
                } catch (IllegalArgumentException e) {
                  Log.w(TAG, "Unsupported resource type is discovered: (" + Ascii.toUpperCase
                      (resourceTypeName) + ")" + name + "/" + attributeValue);
                }
              }
            }
            break;
        }
        // The parser advances on every event, including those the switch ignores; otherwise the loop
        // would never end.
        parser.next();
      }
    } finally {
      parser.close();
    }
  }

  /**
   * Returns the attribute value as an "@type/name" reference if it points to a resource,
   * otherwise its plain string value.
   */
  private static String getAttributesValueWithResourceRefs(
      int resourceId,
      String stringValue,
      Resources localizedRes) {
    // ATTRIBUTE_NOT_FOUND_ID is the default getShortcutsXml uses for attributes that are not
    // references. For example, a string resource named app_name yields "@string/app_name".
    return resourceId == ATTRIBUTE_NOT_FOUND_ID
        ? stringValue
        : "@"
        + localizedRes.getResourceTypeName(resourceId)
        + "/"
        + localizedRes.getResourceEntryName(resourceId);
  }

  private static Locale getDefaultLocale(Context context) {
    Resources res = context.getResources();
    Configuration conf = res.getConfiguration();
    return conf.locale;
  }

  private static Resources getLocalizedResources(Context context, Locale desiredLocale) {
    Resources currentContextResources = context.getResources();
    Configuration conf = currentContextResources.getConfiguration();
    // The configuration is copied, so setLocale does not change the one owned by the current
    // resources.
    conf = new Configuration(conf);
    conf.setLocale(desiredLocale);
    // A configuration context gives resources resolved for desiredLocale without changing the
    // current context.
    Context localizedContext = context.createConfigurationContext(conf);
    return localizedContext.getResources();
  }

  /**
   * Export default locale shortcuts.xml into a string.
   * The shortcuts.xml is the one referenced by the meta-data of the app's launch activity.
   *
   * @param context of the application that needs to be exported.
   */
  public static String getShortcutsXml(Context context)
      throws NameNotFoundException, IOException, XmlPullParserException {
    Log.w(TAG, "Starting shortcuts.xml extraction");
    XmlSerializer serializer = Xml.newSerializer();
    StringWriter writer = new StringWriter();
    serializer.setOutput(writer);
    serializer.startDocument("UTF-8", true);
    Locale defaultLocale = getDefaultLocale(context);

    // Resources for the language of the default locale.
    Resources defaultContextResources = getLocalizedResources(context,
        new Locale(defaultLocale.getLanguage()));
    int shortcutsXmlId = getShortcutsXmlResourceId(context);
    Log.w(TAG, "Creating xml resource parser");
    XmlResourceParser parser = defaultContextResources.getXml(shortcutsXmlId);
    try {
      // Iterate until the end of the document.
      while (parser.getEventType() != XmlResourceParser.END_DOCUMENT) {
        int eventType = parser.getEventType();
        switch (eventType) {
          case XmlResourceParser.START_TAG:
            // Only start and end tags are copied, so text and other events are dropped.
            serializer.startTag("", parser.getName());
            AttributeSet attributeSet = Xml.asAttributeSet(parser);
            for (int attrIndex = 0; attrIndex < attributeSet.getAttributeCount(); attrIndex++) {
              int attributeValue =
                  attributeSet.getAttributeResourceValue(attrIndex, ATTRIBUTE_NOT_FOUND_ID);
              String stringValue = attributeSet.getAttributeValue(attrIndex);
              // References are written as "@type/name" rather than as resolved values, so the output
              // names resources instead of holding one locale's values.
              String value =
                  getAttributesValueWithResourceRefs(
                      attributeValue, stringValue, defaultContextResources);
              serializer.attribute("", attributeSet.getAttributeName(attrIndex), value);
            }
            break;
          case XmlResourceParser.END_TAG:
            serializer.endTag("", parser.getName());
            break;
        }
        parser.next();
      }
    } finally {
      parser.close();
    }
    serializer.endDocument();
    Log.w(TAG, "Finished extracting shortcuts.xml");
    return writer.toString();
  }

  /**
   * Returns the shortcut xml resource id of the provided app Context.
   *
   * @param context of the Application that needs to be exported
   * @throws NameNotFoundException if resource name cannot be found
   */
  private static int getShortcutsXmlResourceId(Context context) throws NameNotFoundException {
    String packageName = context.getPackageName();
    Log.w(TAG,
        "Trying to fetch shortcuts.xml resource id from" + " launch activity of the app");
    // The meta-data bundle is filled only because GET_META_DATA is requested.
    ActivityInfo activityInfo =
        context
            .getPackageManager()
            .getActivityInfo(
                context
                    .getPackageManager()
                    .getLaunchIntentForPackage(packageName)
                    .getComponent(),
                PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA);
    return activityInfo.metaData.getInt(SHORTCUTS_META_DATA_KEY,
        SHORTCUTS_XML_RESOURCE_ID_NOT_FOUND);
  }

  /**
   * Static utility, not meant to be instantiated.
   */
  private ResourceExtractor() {
  }

}
