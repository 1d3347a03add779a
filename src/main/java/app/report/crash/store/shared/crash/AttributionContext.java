package app.report.crash.store.shared.crash;

/** An entry of a crash record's entry maps (ParcelableRecord primaryEntries/secondaryEntries); used only as a type. */
public final class AttributionContext {
}
