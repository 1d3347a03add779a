package app.storage3;

public final class ViewResIds {
    public final static int id_7f0b032a = 2131428138;
    public final static int id_7f0b002f = 2131427375;
    public final static int id_7f0b0038 = 2131427384;
    public final static int id_7f0b0036 = 2131427382;
    public final static int id_7f0b0035 = 2131427381;
    public final static int id_7f0b032b = 2131428139;
    public final static int id_7f0b0034 = 2131427380;
    public final static int id_7f0b0031 = 2131427377;
    public final static int id_7f0b0037 = 2131427383;
    public final static int id_7f0b0032 = 2131427378;
    public final static int id_7f0b0033 = 2131427379;
    public final static int id_7f0b0030 = 2131427376;
}
