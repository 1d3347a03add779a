package app.experiment;

import java.util.ArrayList;

public final class EntryListBuilder {
    public static final void populate(MessageTable messageTable) {
        ArrayList<CacheEntry2> entries = new ArrayList<>();
        int count = messageTable.getIntSlot18();
        for (int i = 0; i < count; i++) {
            CacheEntry2.Parser parser = CacheEntry2.PARSER;
            entries.add(CacheEntry2.Parser.parse(messageTable.getRecordTable(i)));
        }
        ExperimentCenter exp = ExperimentCenter.INSTANCE;
        exp.updateExperiments(entries);
    }
}
