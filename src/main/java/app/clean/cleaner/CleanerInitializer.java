/*
 * Startup hook that hands AppContextHolder a ScanConfig built around the Application, unless
 * InitGuard blocks the application. The config gets the app id from the StringProvider locator and
 * its labels from ContextConfig. It builds fresh ScanOptions on each call, with fixed thresholds
 * and scan depths, plus rule-server locations read from string resources. ContextConfig supplies
 * the label texts and builds the title from a fixed prefix and the app's label.
 */
package app.clean.cleaner;

import android.app.Application;
import android.content.Context;
import app.core.common.clean.scan.InitGuard;
import app.privacy.services.StringProvider;
import app.files.opener.AppInitializer;
import app.common.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import app.clean.AppContextHolder;
import app.clean.model.ScanConfig;
import app.clean.model.ScanLabels;
import app.clean.model.ScanOptions;
import app.clean.model.SizeUnit;
import com.selmelor.bjgjercts.R;

public final class CleanerInitializer extends AppInitializer {

    @Override
    public void onInit(final Application application) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        // When blocked, AppContextHolder.init is skipped entirely.
        if (InitGuard.INSTANCE.isBlocked(application)) {
            return;
        }
        AppContextHolder.INSTANCE.init(application, new ScanConfig() {
            @Override
            public final String getAppId() {
                // This is looked up on each call rather than cached, so the value comes from
                // whatever the locator holds at that moment.
                return StringProvider.locator.get().getAppId(application);
            }

            @Override
            public final ScanLabels getLabels() {
                return new ContextConfig(application);
            }

            @Override
            public final ScanOptions getScanOptions() {
                ScanOptions.Builder builder = new ScanOptions.Builder();
                // 10485760 bytes is 10 × 1024 × 1024, so 10 MiB is the large-file threshold.
                builder.largeFileSize(10485760L, SizeUnit.BYTE);
                builder.ruleUpdateIntervalTimeOfDay(1);
                builder.ruleDescUpdateIntervalTimeOfDay(1);
                builder.fullScanTimeout(30000L);
                // Normal scans go 5 levels deep, and the deep scan set below goes to 9, so deep
                // scans reach four levels further down.
                builder.scanFileLevel(5);
                builder.deepScanFileLevel(9);
                builder.dataCacheTime(3000000L);
                // The rule server is a setting (values/rules.xml).
                builder.host = application.getString(R.string.rule_server_host);
                builder.path = application.getString(R.string.rule_server_path);
                builder.backupPath = application.getString(R.string.rule_server_backup_path);
                builder.fallbackPath = application.getString(R.string.rule_server_fallback_path);
                return builder.build();
            }
        });
    }

    public static final class ContextConfig implements ScanLabels {
        public final Context context;

        public ContextConfig(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            this.context = context;
        }

        @Override
        public String getSummary() {
            return StringDecoder.decode("");
        }

        @Override
        public String getDetail() {
            return StringDecoder.decode("");
        }

        @Override
        public String getHint() {
            return StringDecoder.decode("");
        }

        @Override
        public String getTitle() {
            // stringPlus joins the fixed prefix to the current label; a null label would appear as
            // the text null.
            return Intrinsics.stringPlus(StringDecoder.decode(""), StringProvider.locator.get().getLabel(this.context));
        }
    }
}
