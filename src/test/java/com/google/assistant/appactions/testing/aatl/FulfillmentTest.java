/*
 * Builds a FulfillmentResolver from parsed shortcuts.xml and checks what an intent name with one
 * parameter value resolves to. The first test uses the example file parsed for the fr locale. The
 * second uses an inline capability fulfilled by a service. The private fulfill helper does what a
 * caller does: it resolves, takes the first option's mode, maps it by name onto a
 * FulfillmentResults constant, and builds the result from the expanded URL template. The intent
 * helper then casts that result to an intent result. An intent the app does not declare is
 * expected to come back UNFULFILLED.
 */
package com.google.assistant.appactions.testing.aatl;

import static com.google.assistant.appactions.testing.aatl.converter.FrontendEntitySetConverter.createStringValue;
import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import com.google.android.gms.internal.aatl.ActionsSchemaRegistry;
import com.google.android.gms.internal.aatl.Fulfillment;
import com.google.android.gms.internal.aatl.FulfillmentResolver;
import com.google.android.gms.internal.aatl.UrlTemplateExpander;
import com.google.android.gms.internal.aatl.zzafk;
import com.google.android.gms.internal.aatl.zzagf;
import com.google.assistant.appactions.testing.aatl.fulfillment.AppActionsFulfillmentIntentResult;
import com.google.assistant.appactions.testing.aatl.fulfillment.AppActionsFulfillmentResult;
import com.google.assistant.appactions.testing.aatl.fulfillment.AppActionsFulfillmentServiceResult;
import com.google.assistant.appactions.testing.aatl.fulfillment.FulfillmentResults;
import com.google.assistant.appactions.testing.aatl.fulfillment.FulfillmentType;
import com.google.assistant.appactions.testing.aatl.parser.ShortcutsXmlParserFactory;
import com.google.common.collect.ImmutableMap;
import java.util.Optional;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An intent name and its parameters resolve to the app's fulfillment and its result. */
@RunWith(RobolectricTestRunner.class)
public class FulfillmentTest {

  @Test
  public void resolvesToTheDeepLinkWithTheParametersFilledIn() throws Exception {
    // Parsing with Optional.of("fr") makes the resolver match against the fr strings, such as the
    // synonyms "signets" and "favoris" that ParseShortcutsTest asserts.
    FulfillmentResolver resolver =
        FulfillmentResolver.create(
            new ActionsSchemaRegistry(
                ShortcutsXmlParserFactory.create()
                    .shortcutsXmlParser()
                    .parseShortcutsXml(
                        AatlExample.SHORTCUTS_XML, AatlExample.resources(), Optional.of("fr")),
                "com.example.app"));

    // a shortcut's synonym (any case) matches its entity: the extra gets the shortcut's id
    String openFeature = "actions.intent.OPEN_APP_FEATURE";
    // "Signets" differs only in case from the stored synonym "signets", so this checks that
    // matching ignores case.
    Intent feature = intent(fulfill(resolver, openFeature, "feature", createStringValue("Signets")));
    assertEquals("bookmarks", feature.getStringExtra("feature"));
    // The component is the capability intent's targetPackage and targetClass, and the action is
    // expected to be VIEW.
    assertEquals(
        new ComponentName("com.example.app", "com.example.app.FeatureActivity"),
        feature.getComponent());
    assertEquals(Intent.ACTION_VIEW, feature.getAction());
    // an object parameter is flattened to "thing.name", which the template key "query" maps to
    zzagf thing =
        zzagf.zze().zzc(zzafk.zza().zza("name", createStringValue("red shoes; size=9"))).zzo();
    // The value contains ';' and '=', the separators of the intent: template form. Getting the
    // exact text back shows that expansion and intent parsing keep it intact.
    assertEquals(
        "red shoes; size=9",
        intent(fulfill(resolver, "actions.intent.GET_THING", "thing", thing)).getStringExtra("query"));
    // no entity matches: the text itself is filled in
    assertEquals(
        "history",
        intent(fulfill(resolver, openFeature, "feature", createStringValue("history")))
            .getStringExtra("feature"));
    // an intent the app does not declare is not fulfilled
    assertEquals(
        FulfillmentType.UNFULFILLED,
        fulfill(resolver, "actions.intent.CREATE_THING", "thing", thing).getFulfillmentType());
  }

  /**
   * A capability with a service element yields a SERVICE result carrying the service's name, its
   * identifier and its parameters, rather than an Intent.
   */
  @Test
  public void serviceCapabilityResolvesToItsNameIdentifierAndParams() throws Exception {
    // Inline file: one capability whose service maps the parameter "message.text" to the key
    // "text".
    byte[] xml =
        ("<shortcuts xmlns:android=\"http://schemas.android.com/apk/res/android\">"
                + "<capability android:name=\"actions.intent.CREATE_MESSAGE\">"
                + "<service android:name=\"com.example.app.MessageService\" android:identifier=\"send\">"
                + "<parameter android:name=\"message.text\" android:key=\"text\"/></service>"
                + "</capability></shortcuts>")
            .getBytes(java.nio.charset.StandardCharsets.UTF_8);
    FulfillmentResolver resolver =
        FulfillmentResolver.create(
            new ActionsSchemaRegistry(
                ShortcutsXmlParserFactory.create()
                    .shortcutsXmlParser()
                    .parseShortcutsXml(xml, AatlExample.resources(), Optional.empty()),
                "com.example.app"));
    // The '&' and the space would split or alter a query string if they were not escaped. The
    // decoded check below depends on this.
    zzagf message = zzagf.zze().zzc(zzafk.zza().zza("text", createStringValue("eggs&milk tonight"))).zzo();

    // The cast throws ClassCastException unless the SERVICE mode maps to a service result.
    AppActionsFulfillmentServiceResult result =
        (AppActionsFulfillmentServiceResult)
            fulfill(resolver, "actions.intent.CREATE_MESSAGE", "message", message);
    assertEquals(FulfillmentType.SERVICE, result.getFulfillmentType());
    assertEquals("com.example.app.MessageService", result.getName());
    assertEquals("send", result.getIdentifier());
    assertEquals("eggs&milk tonight", result.getStringParam("text")); // decoded from the query
  }

  /** The caller's part: the first option's mode picks the result made from the expanded template. */
  private static AppActionsFulfillmentResult fulfill(
      FulfillmentResolver resolver, String intentName, String parameter, zzagf value) {
    // The parameter map has exactly one entry, and the last argument is left empty.
    Optional<Fulfillment> fulfillment =
        resolver.resolve(
            intentName, "com.example.app", ImmutableMap.of(parameter, value), Optional.empty());
    // No resolved fulfillment gives the unspecified-mode result with no expanded template.
    if (fulfillment.isEmpty()) {
      return FulfillmentResults.FULFILLMENT_MODE_UNSPECIFIED.createFulfillmentResult(
          Optional.empty());
    }
    // valueOf needs a FulfillmentResults constant named exactly like the mode, and throws
    // IllegalArgumentException otherwise. Only the first option is used, even if there are
    // several.
    return FulfillmentResults.valueOf(fulfillment.get().getOptions().get(0).getMode().name())
        .createFulfillmentResult(UrlTemplateExpander.expand(fulfillment.get()));
  }

  /**
   * Throws ClassCastException for service or unfulfilled results, so only call it where an intent
   * is expected.
   */
  private static Intent intent(AppActionsFulfillmentResult result) {
    return ((AppActionsFulfillmentIntentResult) result).getIntent();
  }
}
