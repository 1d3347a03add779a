/*
 * Builds a rule database by hand at the place AssetDbLocator.primary names under the files
 * directory. The first test then checks that resolve returns that file and that QueryHelper reads
 * the row back. The second test uses the secondary spec with nothing installed and expects null
 * and no version file. installRuleDatabase is public and static so other test classes can install
 * rules the same way.
 */
package app.storage2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.query.QueryHelper;

/** The bundled cache-rule database: where AssetDbLocator finds it, and QueryHelper reading it. */
@RunWith(RobolectricTestRunner.class)
public class RuleDatabaseTest {

    @Test
    public void installedRuleDatabaseAnswersTheLocalRuleLookup() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AssetDbLocator.FileSpec spec = AssetDbLocator.primary;
        File folder = new File(context.getFilesDir(), spec.parentName);
        ContentValues rule = new ContentValues();
        rule.put("a", 101);
        rule.put("b", 7);
        // Column c is the key the lookup below filters on.
        rule.put("c", 4242L);
        rule.put("f", "Android/data/com.example+cache");
        rule.put("j", 1);
        rule.put("k", "9");
        installRuleDatabase(context, rule);

        String path = spec.resolve(context);

        assertEquals(new File(folder, spec.dataFileName).getAbsolutePath(), path);
        QueryHelper helper = new QueryHelper(context, path);
        // Only 4242 matches an inserted row and 17 matches none, so exactly one row comes back.
        Cursor cursor = helper.query("select * from a where c in (4242,17)", null);
        assertTrue(cursor.moveToFirst());
        assertEquals(1, cursor.getCount());
        assertEquals("Android/data/com.example+cache", cursor.getString(cursor.getColumnIndex("f")));
        assertEquals(101, cursor.getInt(cursor.getColumnIndex("a")));
        cursor.close();
        helper.close();
    }

    @Test
    public void withoutInstalledDatabaseOrPackagedArchiveNothingIsFound() {
        Context context = RuntimeEnvironment.getApplication();
        AssetDbLocator.FileSpec spec = AssetDbLocator.secondary;

        // Nothing was installed for this spec and no archive is packaged, so resolve gives null.
        assertNull(spec.resolve(context));
        // The version file is written only after a successful extraction.
        assertFalse(new File(new File(context.getFilesDir(), spec.parentName), spec.versionFileName).exists());
    }

    /** Installs an extracted rule database of version 3 with the given rules: table a (c = package hash), labels in c. */
    public static void installRuleDatabase(Context context, ContentValues... rules) throws Exception {
        AssetDbLocator.FileSpec spec = AssetDbLocator.primary;
        File folder = new File(context.getFilesDir(), spec.parentName);
        // mkdirs returns false if the folder already exists, so this can only run once per test,
        // on a fresh files directory.
        assertTrue(folder.mkdirs());
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(folder, spec.dataFileName), null);
        // The schema the lookup reads: column c holds the key, f the folder pattern; d and e do
        // not exist.
        db.execSQL("create table a (a integer, b integer, c integer, f text, g integer, h integer, i integer, j integer, k text)");
        db.execSQL("create table c (a text, b text)");
        for (ContentValues rule : rules) {
            db.insert("a", null, rule);
        }
        db.close();
        // Written only after the database is closed, matching the rule that the version file marks
        // a complete install.
        try (FileOutputStream out = new FileOutputStream(new File(folder, spec.versionFileName))) {
            out.write("3".getBytes());
        }
    }
}
