package app.files.opener;

/** The unit FileSizeKt splits a byte count into, with the text shown after the number. */
public enum FileSizeUnit {
    BYTE("B"),
    KILO_BYTE("KB"),
    MEGA_BYTE("MB"),
    GIGA_BYTE("GB");

    private final String label;

    FileSizeUnit(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    public final String getUnit() {
        return label;
    }
}
