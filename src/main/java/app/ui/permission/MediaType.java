/*
 * Requests a single permission and then runs onGranted or onDenied, through Companion.request,
 * which is reached via INSTANCE. The permission name depends on whether the device runs API 30 or
 * higher. That name is put in a list and passed, together with a listener, to
 * PermissionManager.requestPermissions. The callback is chosen when the listener fires.
 */
package app.ui.permission;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;
import app.files.opener.DensityConverter;
import app.permission.PermissionListener;
import com.lib.permission.ui.internal.PermissionManager;
import app.core.SdkFacade;

public final class MediaType {
    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final void request(Activity activity, Function0<Unit> onGranted, Function0<Unit> onDenied) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
            ArrayList arrayList = new ArrayList();
            // The list holds exactly one entry; the API 30 check decides which of two decoded
            // names it is.
            arrayList.add(StringDecoder.decode(DensityConverter.INSTANCE.isApi30OrHigher() ? "" : ""));
            // Runs onGranted or onDenied depending on the permission state after the request.
            PermissionListener listener = new PermissionListener() {
                @Override
                public void onResult(boolean result, String... permission) {
                    Intrinsics.checkNotNullParameter(permission, StringDecoder.decode(""));
                    super.onResult(result, (String[]) Arrays.copyOf(permission, permission.length));
                    // The outcome comes from a new hasPermission check against the SDK context,
                    // not from the result flag, so the callback follows the permission's state
                    // when the listener fires. A null callback for that outcome is skipped.
                    Function0<Unit> safeTarget = PermissionManager.hasPermission(SdkFacade.getContext(), StringDecoder.decode("")) ? onGranted : onDenied;
                    if (safeTarget != null) {
                        safeTarget.invoke();
                    }
                }
            };
            Object[] arr = arrayList.toArray(new String[0]);
            if (arr != null) {
                String[] array = (String[]) arr;
                // The array is copied and wrapped in a list before the request is made.
                PermissionManager.requestPermissions(activity, listener, Arrays.asList((String[]) Arrays.copyOf(array, array.length)));
                return;
            }
            throw new NullPointerException(StringDecoder.decode(""));
        }
    }
}
