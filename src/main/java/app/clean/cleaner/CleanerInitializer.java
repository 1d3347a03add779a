package app.clean.cleaner;

import android.app.Application;
import android.content.Context;
import app.core.common.clean.scan.InitGuard;
import app.privacy.services.StringProvider;
import app.files.opener.AppInitializer;
import app.common.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import sdk.clean.CleanSdk;
import app.clean.model.ScanConfig;
import app.clean.model.ScanLabels;
import app.clean.model.ScanOptions;
import app.clean.model.SizeUnit;

public final class CleanerInitializer extends AppInitializer {

    @Override
    public void init(final Application application) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        if (InitGuard.INSTANCE.isBlocked(application)) {
            return;
        }
        CleanSdk.INSTANCE.start(application, new ScanConfig() {
            @Override
            public final String getAppId() {
                return StringProvider.locator.get().getAppId(application);
            }

            @Override
            public final ScanLabels getLabels() {
                return new ContextConfig(application);
            }

            @Override
            public final ScanOptions getOptions() {
                ScanOptions.Builder builder = new ScanOptions.Builder();
                builder.setSizeThreshold(10485760L, SizeUnit.BYTE);
                builder.setScanMode(1);
                builder.setCleanMode(1);
                builder.setTimeout(30000L);
                builder.setMaxDepth(5);
                builder.setMaxThreads(9);
                builder.setInterval(3000000L);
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
        public String getName() {
            return StringDecoder.decode("");
        }

        @Override
        public String getDescription() {
            return StringDecoder.decode("");
        }

        @Override
        public String getVersion() {
            return StringDecoder.decode("");
        }

        @Override
        public String getTitle() {
            return Intrinsics.stringPlus(StringDecoder.decode(""), StringProvider.locator.get().getLabel(this.context));
        }
    }
}
