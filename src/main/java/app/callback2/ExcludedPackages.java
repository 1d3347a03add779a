/*
 * Lazily builds a fixed set of twelve app package names, once and on first access.
 */
package app.callback2;

import java.util.HashSet;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ExcludedPackages {

    /**
     * Because this is a HashSet, checking whether a package name is in the set is a hash lookup,
     * not a scan of the list.
     */
    public static final Lazy<HashSet<String>> packages = LazyKt.lazy(() -> {
        HashSet<String> packages = new HashSet<>();
        packages.add("com.whatsapp");
        packages.add("com.facebook.katana");
        packages.add("com.tencent.mm");
        packages.add("com.tencent.mobileqq");
        packages.add("internal.weak.app.system.garbage");
        packages.add("jp.naver.line.android");
        packages.add("com.kakao.talk");
        packages.add("org.telegram.messenger");
        packages.add("com.viber.voip");
        packages.add("com.ss.android.ugc.trill");
        packages.add("com.zhiliaoapp.musically");
        packages.add("com.google.android.youtube");
        return packages;
    });
}
