/*
 * Checks ResourceExtractor against an app that is actually built. installExampleApp writes the
 * example's shortcuts.xml and strings as resource files, then compiles and links them with aapt2
 * into an APK. It registers that APK with Robolectric's package manager and points a launcher
 * activity's android.app.shortcuts meta-data at the compiled XML. The extraction test fills one
 * table from the default and French resources and expects it to equal the example's table. It then
 * parses the extracted XML with that table. The tests need aapt2 on the PATH and the framework
 * resources APK at the fixed path used for linking.
 */
package com.google.assistant.appactions.testing.aatl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import com.google.android.gms.internal.aatl.zzaiy;
import com.google.android.gms.internal.aatl.zzaji;
import com.google.assistant.appactions.testing.aatl.parser.ShortcutsXmlParserFactory;
import com.google.assistant.appactions.testing.aatl.parser.utils.LocaleResources;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;
import com.google.assistant.appactions.testing.aatl.resource.ResourceExtractor;
import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** shortcuts.xml and the resources it refers to, taken from an app's Context. */
@RunWith(RobolectricTestRunner.class)
public class ResourceExtractTest {

  /**
   * The test application declares no shortcuts meta-data, and getShortcutsXml is expected to throw
   * NullPointerException instead of returning something empty.
   */
  @Test
  public void appWithoutShortcutsMetaDataHasNoShortcutsXml() {
    Context app = RuntimeEnvironment.getApplication();
    assertThrows(NullPointerException.class, () -> ResourceExtractor.getShortcutsXml(app));
  }

  @Test
  public void extractsShortcutsXmlAndItsLocalizedResourcesForTheParser() throws Exception {
    Context app = installExampleApp();
    Table<String, String, List<ResourceValue>> table = HashBasedTable.create();
    // Fills the default-locale column first.
    ResourceExtractor.fillResourceMapForDefaultLocale(app, app.getResources(), table);
    Configuration fr = new Configuration(app.getResources().getConfiguration());
    fr.setLocale(Locale.FRENCH);
    // A configuration context for French makes its Resources resolve the values-fr files, which
    // are stored under Locale.FRENCH in the same table.
    ResourceExtractor.fillResourceMapForLocale(
        app, app.createConfigurationContext(fr).getResources(), Locale.FRENCH, table);
    // Equality shows the round trip holds: writing the table out as resources and extracting them
    // back gives the same "name:TYPE" row keys, the same locale columns and the same values.
    assertEquals(AatlExample.resources(), table);

    // getShortcutsXml returns text, which is encoded as UTF-8 bytes for the parser.
    zzaiy schema =
        ShortcutsXmlParserFactory.create()
            .shortcutsXmlParser()
            .parseShortcutsXml(
                ResourceExtractor.getShortcutsXml(app).getBytes(StandardCharsets.UTF_8),
                table,
                Optional.of("fr"));
    // These are the same values ParseShortcutsTest gets from the example directly, so extracted
    // data parses the same way.
    assertEquals(List.of("cherche $text", "trouve $text"), schema.zzg().get(1).zze().zzg());
    zzaji bookmarks = schema.zzh().get(0).zzf().get(0);
    assertEquals("Favoris", bookmarks.zzh());
    assertEquals(List.of("signets", "favoris"), bookmarks.zzk());
  }

  /**
   * The example's app as an app under test holds it: res/xml/shortcuts.xml and its values (aapt2
   * builds them, as the app's own build would), installed with a launcher whose meta-data points
   * at the file.
   */
  private static Context installExampleApp() throws Exception {
    Path dir = Files.createTempDirectory("example-app");
    Files.createDirectories(dir.resolve("res/xml"));
    Files.write(dir.resolve("res/xml/shortcuts.xml"), AatlExample.SHORTCUTS_XML);
    Files.createDirectories(dir.resolve("res/values"));
    // Declares a reference-format queryPatterns attribute in the app's own resources, for aapt2 to
    // resolve when it links the XML.
    Files.writeString(
        dir.resolve("res/values/attrs.xml"),
        "<resources><attr name=\"queryPatterns\" format=\"reference\"/></resources>");
    Table<String, String, List<ResourceValue>> resources = AatlExample.resources();
    // Each locale column becomes one strings.xml. A row key is split at its first colon:
    // "bookmarks_synonyms:STRING_ARRAY" gives the name bookmarks_synonyms and, not ending in
    // ":STRING", the tag string-array.
    for (String locale : resources.columnKeySet()) {
      StringBuilder xml = new StringBuilder("<resources>");
      resources.column(locale).forEach((id, values) -> {
        String name = id.substring(0, id.indexOf(':'));
        String tag = id.endsWith(":STRING") ? "string" : "string-array";
        xml.append('<').append(tag).append(" name=\"").append(name).append("\">");
        // A string element gets its value written bare, and an array gets one item element per
        // value.
        values.forEach(v -> xml.append(tag.equals("string") ? "" : "<item>")
            .append(v.getValue()).append(tag.equals("string") ? "" : "</item>"));
        xml.append("</").append(tag).append('>');
      });
      // The default-locale column goes to res/values, and any other column goes to
      // res/values-<locale>, e.g. "fr" gives res/values-fr.
      Path values = dir.resolve(
          locale.equals(LocaleResources.DEFAULT_LOCALE) ? "res/values" : "res/values-" + locale);
      Files.createDirectories(values);
      Files.writeString(values.resolve("strings.xml"), xml.append("</resources>"));
    }
    // The manifest only carries the package name, which is all the link step here uses.
    Files.writeString(
        dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
            + " package=\"com.example.app\"/>");
    // Compiles the whole res directory into res.zip, then links it against the framework resources
    // into app.apk. Each step fails the test on a nonzero exit.
    aapt2(dir, "compile", "--dir", "res", "-o", "res.zip");
    aapt2(dir, "link", "-I", "/usr/share/android-framework-res/framework-res.apk",
        "--manifest", "AndroidManifest.xml", "-o", "app.apk", "res.zip");

    Context host = RuntimeEnvironment.getApplication();
    ShadowPackageManager packages = shadowOf(host.getPackageManager());
    // sourceDir points at the built APK, so the package context created below loads its resources.
    PackageInfo info = new PackageInfo();
    info.packageName = "com.example.app";
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = info.packageName;
    info.applicationInfo.sourceDir = dir.resolve("app.apk").toString();
    info.applicationInfo.publicSourceDir = info.applicationInfo.sourceDir;
    packages.installPackage(info);
    // Must come after installPackage, since the package has to be known to the package manager.
    Context app = host.createPackageContext(info.packageName, 0);
    ComponentName launcher = new ComponentName(info.packageName, "com.example.app.MainActivity");
    Bundle metaData = new Bundle();
    // The value is the resource id of xml/shortcuts inside the built APK, looked up by name.
    // getIdentifier gives 0 if the name is absent.
    metaData.putInt(
        "android.app.shortcuts",
        app.getResources().getIdentifier("shortcuts", "xml", info.packageName));
    // The activity's metaData bundle is what carries the shortcuts pointer.
    packages.addActivityIfNotPresent(launcher).metaData = metaData;
    IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
    main.addCategory(Intent.CATEGORY_LAUNCHER);
    // The MAIN/LAUNCHER filter marks this activity as the app's launcher, the activity carrying
    // the meta-data.
    packages.addIntentFilterForActivity(launcher, main);
    return app;
  }

  private static void aapt2(Path dir, String... args) throws Exception {
    // The command is "aapt2" followed by args. It runs in dir, the tool's output goes to the
    // test's own streams, and waitFor blocks until exit.
    String[] command = new String[args.length + 1];
    command[0] = "aapt2";
    System.arraycopy(args, 0, command, 1, args.length);
    assertEquals(0, new ProcessBuilder(command).directory(dir.toFile()).inheritIO().start().waitFor());
  }
}
