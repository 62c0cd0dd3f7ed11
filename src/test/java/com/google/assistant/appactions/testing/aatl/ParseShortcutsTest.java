/*
 * Parses the example shortcuts.xml with its resource table for the fr locale and checks the schema
 * that results. The checks cover the capability order, the localized query patterns, the intent
 * template built from a capability's intent element, and the shortcut that becomes an entity of an
 * entity set. It then parses twice more. One parse uses a resource table whose fr synonym array
 * only repeats the label. The other uses an inline file whose extras hold a literal value and a
 * reference to a string resource.
 */
package com.google.assistant.appactions.testing.aatl;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.aatl.zzaip;
import com.google.android.gms.internal.aatl.zzaji;
import com.google.android.gms.internal.aatl.zzaiy;
import com.google.assistant.appactions.testing.aatl.parser.ShortcutsXmlParserFactory;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValueType;
import com.google.common.collect.Table;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Optional;
import org.junit.Test;

/** shortcuts.xml and its resources become the actions schema, in the chosen locale. */
public class ParseShortcutsTest {

  @Test
  public void parsesCapabilitiesAndShortcutsResolvingReferencesForTheLocale() throws Exception {
    zzaiy schema =
        ShortcutsXmlParserFactory.create()
            .shortcutsXmlParser()
            .parseShortcutsXml(AatlExample.SHORTCUTS_XML, AatlExample.resources(), Optional.of("fr"));

    // The indexes 1 and 2 used below rely on this order: index 1 must be the FIND capability.
    assertEquals(3, schema.zzg().size());
    zzaip find = schema.zzg().get(1);
    assertEquals("custom.actions.intent.FIND", find.zze().zzf());
    // the "fr" array, not the default one
    assertEquals(List.of("cherche $text", "trouve $text"), find.zze().zzg());
    assertEquals("text", find.zzg().get(0).zzf());
    // Package and component come from the intent element. The braced {;S.text} part is where the
    // text parameter is written as a string extra when the template is expanded.
    assertEquals(
        "intent:#Intent;package=com.example.app;"
            + "component=com.example.app/com.example.app.FindActivity;"
            + "action=android.intent.action.VIEW{;S.text};end;",
        find.zzf().get(0).zze().zze());
    // the shortcut bound to OPEN_APP_FEATURE's "feature" is an entity of the set it refers to
    zzaip feature = schema.zzg().get(2);
    // The parameter's entity-set reference is the id of the schema's first entity set, which links
    // the shortcut to OPEN_APP_FEATURE's parameter.
    assertEquals(
        schema.zzh().get(0).zze(), feature.zzg().get(0).zzh().get(0).zzf());
    // The shortcut's id becomes the entity id, its label resolves to the fr string, and its
    // synonyms come from the fr string array.
    zzaji bookmarks = schema.zzh().get(0).zzf().get(0);
    assertEquals("bookmarks", bookmarks.zzg());
    assertEquals("Favoris", bookmarks.zzh());
    assertEquals(List.of("signets", "favoris"), bookmarks.zzk());
    // a synonym that repeats the label is the same entity, not a clash with itself
    Table<String, String, List<ResourceValue>> repeated = AatlExample.resources();
    // Replaces only the fr column's synonym array with the single value "Favoris", which is also
    // the entity's fr label.
    repeated.put(
        "bookmarks_synonyms:STRING_ARRAY",
        "fr",
        List.of(new ResourceValue(ResourceValueType.TYPE_STRING, "Favoris")));
    // The parse neither fails nor lists "Favoris" twice.
    assertEquals(
        List.of("Favoris"),
        ShortcutsXmlParserFactory.create()
            .shortcutsXmlParser()
            .parseShortcutsXml(AatlExample.SHORTCUTS_XML, repeated, Optional.of("fr"))
            .zzh()
            .get(0)
            .zzf()
            .get(0)
            .zzk());

    // an extra naming a string resource is written as its text in the parse locale
    byte[] extras =
        ("<shortcuts xmlns:android=\"http://schemas.android.com/apk/res/android\">"
                + "<capability android:name=\"actions.intent.OPEN_APP_FEATURE\">"
                + "<intent android:targetPackage=\"com.example.app\""
                + " android:targetClass=\"com.example.app.FeatureActivity\">"
                + "<extra android:key=\"label\" android:value=\"@string/bookmarks_label\"/>"
                + "<extra android:key=\"mode\" android:value=\"quick\"/></intent>"
                + "</capability></shortcuts>")
            .getBytes(StandardCharsets.UTF_8);
    // The @string reference becomes its fr text "Favoris", while "quick" passes through as
    // written. Each extra becomes an S.key=value segment, here in the order the extras appear.
    assertEquals(
        "intent:#Intent;package=com.example.app;"
            + "component=com.example.app/com.example.app.FeatureActivity;S.label=Favoris;S.mode=quick;end;",
        ShortcutsXmlParserFactory.create()
            .shortcutsXmlParser()
            .parseShortcutsXml(extras, AatlExample.resources(), Optional.of("fr"))
            .zzg()
            .get(0)
            .zzf()
            .get(0)
            .zze()
            .zze());
  }
}
