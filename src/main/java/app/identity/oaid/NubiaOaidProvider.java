/*
 * Reads an OAID string from a device content provider and returns the first row's value, or null.
 */
package app.identity.oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import app.info.ContextStringProvider;

public class NubiaOaidProvider implements ContextStringProvider {
    @Override
    public String provide(Context context) {
        if (context == null)
            return null;
        String OAID = null;
        Uri uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid");
        // The query returns null when no matching provider is installed, and then null is
        // returned.
        Cursor provider = context.getContentResolver().query(uri, null, null, null, null);
        if (provider != null) {
            // Only the first row is read. An empty cursor leaves the result null.
            if (provider.moveToNext())
                OAID = provider.getString(provider.getColumnIndex("device_ids_grndid"));
            provider.close();
        }
        return OAID;
    }
}
