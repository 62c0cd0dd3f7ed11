/*
 * Runs the library's shortcuts.xml pipeline end to end from main and prints each stage. It parses
 * the XML with its resource table for the fr locale, converts the parsed result for
 * com.example.app, and resolves a fulfillment for OPEN_APP_FEATURE. Finally it parses a malformed
 * file to reach the PreconditionException path. resources() builds a fresh table on every call,
 * keyed by resource id with a type suffix and by locale, and both parses use it.
 */
package com.google.assistant.appactions.testing.aatl;

import com.google.android.gms.internal.aatl.ActionsSchemaRegistry;
import com.google.android.gms.internal.aatl.Fulfillment;
import com.google.android.gms.internal.aatl.FulfillmentResolver;
import com.google.android.gms.internal.aatl.UrlTemplateExpander;
import com.google.android.gms.internal.aatl.zzaip;
import com.google.android.gms.internal.aatl.zzaji;
import com.google.android.gms.internal.aatl.zzajm;
import com.google.android.gms.internal.aatl.zzaiy;
import com.google.android.gms.internal.aatl.zzgo;
import com.google.assistant.appactions.testing.aatl.converter.AndroidActionConverterFactory;
import com.google.assistant.appactions.testing.aatl.converter.FrontendEntitySetConverter;
import com.google.assistant.appactions.testing.aatl.parser.ShortcutsXmlParser;
import com.google.assistant.appactions.testing.aatl.parser.ShortcutsXmlParserFactory;
import com.google.assistant.appactions.testing.aatl.parser.exception.PreconditionException;
import com.google.assistant.appactions.testing.aatl.parser.utils.LocaleResources;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValueType;
import com.google.common.collect.HashBasedTable;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Table;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

/**
 * Caller stand-in for the bundled library: the library has no start of its own, so this plays the
 * part of a tool that holds an app's shortcuts.xml and its string/array resources and calls the
 * library's entry points.
 */
public class AatlExample {

  /** An app's shortcuts.xml, as ResourceExtractor.getShortcutsXml writes references. */
  static final byte[] SHORTCUTS_XML =
      ("<shortcuts xmlns:android=\"http://schemas.android.com/apk/res/android\""
              + " xmlns:app=\"http://schemas.android.com/apk/res-auto\">"
              + "<capability android:name=\"actions.intent.GET_THING\">"
              + "<intent android:action=\"android.intent.action.VIEW\""
              + " android:targetPackage=\"com.example.app\""
              + " android:targetClass=\"com.example.app.SearchActivity\">"
              + "<parameter android:name=\"thing.name\" android:key=\"query\"/></intent>"
              + "</capability>"
              + "<capability android:name=\"custom.actions.intent.FIND\""
              + " app:queryPatterns=\"@array/find_queries\">"
              + "<intent android:action=\"android.intent.action.VIEW\""
              + " android:targetPackage=\"com.example.app\""
              + " android:targetClass=\"com.example.app.FindActivity\">"
              + "<parameter android:name=\"text\" android:key=\"text\""
              + " android:mimeType=\"https://schema.org/Text\"/></intent>"
              + "</capability>"
              + "<capability android:name=\"actions.intent.OPEN_APP_FEATURE\">"
              + "<intent android:action=\"android.intent.action.VIEW\""
              + " android:targetPackage=\"com.example.app\""
              + " android:targetClass=\"com.example.app.FeatureActivity\">"
              + "<parameter android:name=\"feature\" android:key=\"feature\"/></intent>"
              + "</capability>"
              + "<shortcut android:shortcutId=\"bookmarks\""
              + " android:shortcutShortLabel=\"@string/bookmarks_label\">"
              + "<capability-binding android:key=\"actions.intent.OPEN_APP_FEATURE\">"
              + "<parameter-binding android:key=\"feature\""
              + " android:value=\"@array/bookmarks_synonyms\"/>"
              + "</capability-binding></shortcut>"
              + "</shortcuts>")
          .getBytes(StandardCharsets.UTF_8);

  /** The app's resources the file refers to, by resource id and locale ("fr" and the default). */
  static Table<String, String, List<ResourceValue>> resources() {
    // Rows are resource ids written as name:TYPE, matching the @array/ and @string/ references in
    // SHORTCUTS_XML; columns are locales.
    Table<String, String, List<ResourceValue>> table = HashBasedTable.create();
    // The $text in these patterns matches the name of the FIND capability's parameter, text.
    put(table, "find_queries:STRING_ARRAY", LocaleResources.DEFAULT_LOCALE, "find $text", "search $text");
    // The fr values differ from the default ones, so the printed output shows which locale was
    // used.
    put(table, "find_queries:STRING_ARRAY", "fr", "cherche $text", "trouve $text");
    put(table, "bookmarks_label:STRING", LocaleResources.DEFAULT_LOCALE, "Bookmarks");
    put(table, "bookmarks_label:STRING", "fr", "Favoris");
    put(table, "bookmarks_synonyms:STRING_ARRAY", LocaleResources.DEFAULT_LOCALE, "bookmarks", "favorites");
    // The bookmarks parameter-binding points at these arrays; signets, used in the resolve call
    // below, is one of the fr entries.
    put(table, "bookmarks_synonyms:STRING_ARRAY", "fr", "signets", "favoris");
    return table;
  }

  /**
   * Parses the file for "fr", converts it, resolves a fulfillment, then parses a file with a
   * mistake; prints each result.
   */
  public static void main(String[] args) throws Exception {
    // One parser instance serves both parses.
    ShortcutsXmlParser parser = ShortcutsXmlParserFactory.create().shortcutsXmlParser();
    // Optional.of("fr") selects the fr column; the last parse passes Optional.empty() instead.
    zzaiy schema = parser.parseShortcutsXml(SHORTCUTS_XML, resources(), Optional.of("fr"));
    // Prints one line per element of schema.zzg(), reading the first element of each zzf() list,
    // so get(0) throws if that list is empty.
    for (zzaip action : schema.zzg()) {
      System.out.println("capability " + action.zze().zzf() + " query patterns " + action.zze().zzg()
          + " url template " + action.zzf().get(0).zze().zze());
    }
    for (zzajm entitySet : schema.zzh()) {
      for (zzaji entity : entitySet.zzf()) {
        System.out.println("entity set " + entitySet.zze() + ": " + entity.zzg() + " \"" + entity.zzh()
            + "\" " + entity.zzk());
      }
    }
    // convert gets the parsed schema, the package name that matches targetPackage in the XML, and
    // 1 as its last argument.
    zzgo pkg =
        AndroidActionConverterFactory.create()
            .frontendActionsSchemaConverter()
            .convert(schema, "com.example.app", 1);
    System.out.println("action package " + pkg.zzh() + ": " + pkg.zzi().size() + " actions, "
        + pkg.zzj().size() + " entity sets");
    // The registry wraps the same parsed schema; resolve gets the capability name, the package, a
    // feature value built from the fr synonym signets, and an empty Optional.
    Fulfillment fulfillment =
        FulfillmentResolver.create(new ActionsSchemaRegistry(schema, "com.example.app"))
            .resolve(
                "actions.intent.OPEN_APP_FEATURE",
                "com.example.app",
                ImmutableMap.of("feature", FrontendEntitySetConverter.createStringValue("signets")),
                Optional.empty())
            .get();
    // Prints the mode of the first fulfillment option and zzb() of the expanded template; get(0)
    // throws if there is no option.
    System.out.println("fulfillment " + fulfillment.getOptions().get(0).getMode().name() + " "
        + UrlTemplateExpander.expand(fulfillment).get().zzb());
    // A capability with no name or intent goes through the same parser; only PreconditionException
    // is caught, so any other failure propagates out of main.
    try {
      parser.parseShortcutsXml(
          "<shortcuts><capability/></shortcuts>".getBytes(StandardCharsets.UTF_8),
          resources(),
          Optional.empty());
    } catch (PreconditionException e) {
      // The first violation's external message is rendered for Locale.US.
      System.out.println("error: " + e.getMessage() + " -> "
          + e.getViolations().get(0).getExternalMessage().toLocalizedString(Locale.US));
    }
  }

  private static void put(
      Table<String, String, List<ResourceValue>> table, String id, String locale, String... values) {
    // Every value is stored as TYPE_STRING, including the entries of STRING_ARRAY ids; an array
    // resource is simply a list with several values.
    List<ResourceValue> list = new ArrayList<>();
    for (String value : values) {
      list.add(new ResourceValue(ResourceValueType.TYPE_STRING, value));
    }
    // Table.put replaces any list already stored for the same id and locale.
    table.put(id, locale, list);
  }
}
