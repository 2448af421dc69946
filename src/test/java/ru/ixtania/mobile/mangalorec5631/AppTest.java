/*
 * Checks the built APK against the generated R and BuildConfig constants by searching the text
 * that the aapt tool prints about it.
 */
package ru.ixtania.mobile.mangalorec5631;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AppTest {
    static String aaptDump(String what) throws Exception {
        // Returns aapt's standard output as text, and the APK path is resolved against the working
        // directory.
        return new String(new ProcessBuilder("aapt", "dump", what, "target/app.apk").start().getInputStream().readAllBytes());
    }

    @Test
    public void everyIdOfRNamesItsResource() throws Exception {
        String resources = aaptDump("resources");
        for (Class<?> type : R.class.getClasses())
            for (var field : type.getFields()) {
                String line = String.format("0x%08x %s:%s/%s", field.getInt(null), BuildConfig.APPLICATION_ID, type.getSimpleName(),
                        type == R.style.class ? field.getName().replace('_', '.') : field.getName());
                assertTrue(line, resources.contains(line));
            }
    }

    @Test
    public void appHasBuildConfigsIdAndVersion() throws Exception {
        String line = String.format("package: name='%s' versionCode='%d' versionName='%s'",
                BuildConfig.APPLICATION_ID, BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME);
        // Only the start of the dump is checked, where the package line comes first.
        assertTrue(line, aaptDump("badging").startsWith(line));
    }
}
