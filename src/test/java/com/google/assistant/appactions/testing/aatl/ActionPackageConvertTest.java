package com.google.assistant.appactions.testing.aatl;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.aatl.zzao;
import com.google.android.gms.internal.aatl.zzgo;
import com.google.android.gms.internal.aatl.zzgq;
import com.google.android.gms.internal.aatl.zzv;
import com.google.assistant.appactions.testing.aatl.converter.AndroidActionConverterFactory;
import com.google.assistant.appactions.testing.aatl.parser.ShortcutsXmlParserFactory;
import java.util.List;
import java.util.Optional;
import org.junit.Test;

/** The actions schema becomes an action package, and the package goes between its forms. */
public class ActionPackageConvertTest {

  @Test
  public void convertsSchemaToPackageAndBetweenItsTwoForms() throws Exception {
    AndroidActionConverterFactory converters = AndroidActionConverterFactory.create();
    zzgo pkg =
        converters
            .frontendActionsSchemaConverter()
            .convert(
                ShortcutsXmlParserFactory.create()
                    .shortcutsXmlParser()
                    .parseShortcutsXml(
                        AatlExample.SHORTCUTS_XML, AatlExample.resources(), Optional.empty()),
                "com.example.app",
                42);
    assertEquals("androidApps/com.example.app/versions/42", pkg.zzh());
    assertEquals(3, pkg.zzi().size());
    assertEquals(1, pkg.zzj().size());

    zzv other = converters.androidActionPackageConverter().reverse().convert(pkg);
    zzao find = other.zzi().get(1).zze();
    // trigger phrases come back as query patterns, typed by the parameter's schema.org type
    assertEquals(List.of("find $SchemaOrg_Text:text", "search $SchemaOrg_Text:text"), find.zze().zze());
    assertEquals("text", other.zzi().get(1).zzc().zze().get(0).zze().zzi().get("text"));
    // everything but the content type, which the other form has no field for, survives the way back
    assertEquals(
        pkg.zzz().zzi(zzgq.XML_CONTENT_TYPE_UNSPECIFIED).zzo(),
        converters.androidActionPackageConverter().convert(other));
  }
}
