/*
 * Holds four raw integer constants set in a static block, followed by two layout ids read from
 * R.layout, which are assigned after that block in textual order.
 */
package app.ads.internal;

public final class StyleIds {
    public static final int styleIdOne;
    public static final int styleIdTwo;
    public static final int styleIdThree;
    public static final int styleIdFour;

    static {
        styleIdOne = 2131427366;
        styleIdTwo = 2131427368;
        styleIdThree = 2131427369;
        styleIdFour = 2131427367;
    }

    // the audio cleaning screen and its detail page
    public static final int itemLayout = com.selmelor.bjgjercts.R.layout.obtadex_screen;
    public static final int detailLayout = com.selmelor.bjgjercts.R.layout.obtadex_detail;
}
