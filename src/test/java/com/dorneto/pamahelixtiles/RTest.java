/*
 * Checks that every constant in two generated R classes names a real resource. It builds the
 * manifest and resources with aapt, dumps the resource table with dots turned into underscores,
 * and looks up each field's expected dump line in that text.
 */
package com.dorneto.pamahelixtiles;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdNamesItsResource() throws Exception {
        // The whole dump is read as one string. If the aapt build fails, the output is empty, so
        // any field makes the test fail.
        String table = new String(new ProcessBuilder("sh", "-c", "aapt package -f -M src/main/AndroidManifest.xml"
                + " -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -F target/app.apk"
                + " && aapt dump resources target/app.apk | tr . _").start().getInputStream().readAllBytes());
        for (Class<?> r : new Class<?>[] {R.class, com.dorneto.pamahelixtiles.resources.R.class}) {
            for (Class<?> type : r.getClasses()) {
                for (Field field : type.getFields()) {
                    // The field value is printed as eight hex digits, so 2131034112 becomes
                    // 0x7f050000.
                    String line = String.format("resource 0x%08x com_dorneto_pamahelixtiles:%s/%s:",
                            field.getInt(null), type.getSimpleName(), field.getName());
                    assertTrue(line, table.contains(line));
                }
            }
        }
    }
}
