package app.experiment;

import app.env.probe.device.StringDecoder2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ThreadPoolDispatcherKt;

public final class CloudStore {
    public static final CompanionMarker Companion = new CompanionMarker((byte) 0);
    public static final ExecutorCoroutineDispatcher dispatcher =
            ThreadPoolDispatcherKt.newFixedThreadPoolContext(2, "cloud_");

    public static final ExecutorCoroutineDispatcher getDispatcher() {
        return dispatcher;
    }

    public static final class CompanionMarker {
        public CompanionMarker() {
        }

        public CompanionMarker(byte unused) {
            this();
        }
    }

    public static final class ConfigKeys {
        public static final ConfigKeys instance = new ConfigKeys();
        public static final String firstKey;
        public static final String secondKey;
        public static final String thirdKey;
        public static final String fourthKey;

        static {
            String decoded1 = StringDecoder2.decode(new byte[]{});
            if (decoded1 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            firstKey = decoded1;
            String decoded2 = StringDecoder2.decode(new byte[]{});
            if (decoded2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            secondKey = decoded2;
            String decoded3 = StringDecoder2.decode(new byte[]{});
            if (decoded3 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            thirdKey = decoded3;
            String decoded4 = StringDecoder2.decode(new byte[]{});
            if (decoded4 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            fourthKey = decoded4;
        }

        public static String getFirstKey() {
            return firstKey;
        }

        public static String getThirdKey() {
            return thirdKey;
        }

        public static String getFourthKey() {
            return fourthKey;
        }

        public static String getSecondKey() {
            return secondKey;
        }
    }
}
