/*
 * Pairs a scan result with an optional Bundle of extras. It has value-style equals, hashCode and
 * toString.
 */
package app.scan.model2;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class SingleScanFinishData {
    public TypedScanResult result;
    public Bundle extras;

    public SingleScanFinishData(TypedScanResult typedScanResult, Bundle extras) {
        this.extras = extras;
        this.result = typedScanResult;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SingleScanFinishData)) return false;

        SingleScanFinishData data = (SingleScanFinishData) other;

        // TypedScanResult.equals compares only the type code, so two results of the same type
        // count as equal here even if their items differ.
        if (!Intrinsics.areEqual(result, data.result)) return false;
        if (!Intrinsics.areEqual(extras, data.extras)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        TypedScanResult typed = result;
        // Only the result's type is hashed, which keeps this consistent with the equals check
        // above. For example, type 3 with null extras hashes to 93.
        int hash = (typed != null ? typed.type : 0) * 31;

        Bundle bundle = extras;
        return hash + (bundle != null ? bundle.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SingleScanFinishData(typedScanResult=" + result + ", extras=" + extras + ")";
    }
}
