/*
 * Holds drawable aliases for file-type row icons from the generated R class, followed by eight
 * fixed integer layout identifiers.
 */
package app.attribution.shim;

public final class LayoutIds {
    // the row icons of com.galtavel.cleaner.app.list.MediaType (audio, folder, document types)
    public static final int iconDefault = com.selmelor.bjgjercts.R.drawable.ic_file_audio;
    /**
     * The aliases use the R class drawable names, so renaming a drawable breaks these references
     * at compile time.
     */
    public static final int iconFolder = com.selmelor.bjgjercts.R.drawable.ic_folder;
    public static final int firstTypeIcon = com.selmelor.bjgjercts.R.drawable.ic_file_document;
    public static final int secondTypeIcon = com.selmelor.bjgjercts.R.drawable.ic_file_pdf;
    public static final int thirdTypeIcon = com.selmelor.bjgjercts.R.drawable.ic_file_sheet;
    public static final int fourthTypeIcon = com.selmelor.bjgjercts.R.drawable.ic_file_slides;
    public static final int fifthTypeIcon = com.selmelor.bjgjercts.R.drawable.ic_file_text;
    public static final int sixthTypeIcon = com.selmelor.bjgjercts.R.drawable.ic_file_archive;
    /**
     * The numbered layout constants are plain literals, so they don't follow changes to the R
     * class and must be updated by hand if resources are renumbered.
     */
    public static final int LAYOUT_1 = 2131492876;
    public static final int LAYOUT_2 = 2131492884;
    public static final int LAYOUT_3 = 2131492883;
    public static final int LAYOUT_4 = 2131492882;
    public static final int LAYOUT_5 = 2131492879;
    public static final int LAYOUT_6 = 2131492880;
    public static final int LAYOUT_7 = 2131492881;
    public static final int LAYOUT_8 = 2131492877;
}
