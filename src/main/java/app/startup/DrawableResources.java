package app.startup;

public final class DrawableResources {
  public static final int themeAttrs = 2131230809;

  public static final int DRAWABLE_7F0802BE = 2131231422;

  public static final int DRAWABLE_7F080385 = 2131231621;

  public static final int DRAWABLE_7F0802A9 = 2131231401;

  public static final int DRAWABLE_7F08026A = 2131231338;

  public static final int DRAWABLE_7F0802B2 = 2131231410;

  public static final int DRAWABLE_7F080194 = 2131231124;

  public static final int DRAWABLE_7F0803B5 = 2131231669;

  public static final int DRAWABLE_7F0803A1 = 2131231649;

  public static final int DRAWABLE_7F0802E2 = 2131231458;

  public static final int DRAWABLE_7F0801A9 = 2131231145;

  public static final int DRAWABLE_7F0803D0 = 2131231696;

  public static final int DRAWABLE_7F080187 = 2131231111;

  public static final int DRAWABLE_7F0800BC = 2131230908;

  public static final int DRAWABLE_7F0802B3 = 2131231411;

  public static final int DRAWABLE_7F0802F9 = 2131231481;

  public static final int DRAWABLE_7F0803D9 = 2131231705;

  public static final int DRAWABLE_7F0803A3 = 2131231651;

  public static final int DRAWABLE_7F0803B7 = 2131231671;

  public static final int DRAWABLE_7F080175 = 2131231093;

  public static final int DRAWABLE_7F08017D = 2131231101;

  public static final int DRAWABLE_7F0803A4 = 2131231652;

  public static final int DRAWABLE_7F0803BB = 2131231675;

  public static final int DRAWABLE_7F080209 = 2131231241;

  public static final int DRAWABLE_7F08008C = 2131230860;

  public static final int DRAWABLE_7F080190 = 2131231120;

  public static final int DRAWABLE_7F080132 = 2131231026;

  public static final int DRAWABLE_7F0803D5 = 2131231701;

  public static final int DRAWABLE_7F080088 = 2131230856;

  public static final int DRAWABLE_7F0801A7 = 2131231143;

  public static final int DRAWABLE_7F080176 = 2131231094;

  public static final int DRAWABLE_7F0802BA = 2131231418;

  public static final int DRAWABLE_7F080207 = 2131231239;

  public static final int DRAWABLE_7F080075 = 2131230837;

  public static final int DRAWABLE_7F0801D3 = 2131231187;

  public static final int DRAWABLE_7F080174 = 2131231092;

  public static final int DRAWABLE_7F080269 = 2131231337;

  public static final int DRAWABLE_7F08031B = 2131231515;

  public static final int DRAWABLE_7F08039F = 2131231647;

  public static final int DRAWABLE_7F08026C = 2131231340;

  public static final int DRAWABLE_7F080397 = 2131231639;

  public static final int DRAWABLE_7F080313 = 2131231507;

  public static final int DRAWABLE_7F0801B6 = 2131231158;

  public static final int DRAWABLE_7F0803BE = 2131231678;

  public static final int DRAWABLE_7F08017C = 2131231100;

  public static final int DRAWABLE_7F0800BF = 2131230911;

  public static final int DRAWABLE_7F080177 = 2131231095;

  public static final int DRAWABLE_7F08017B = 2131231099;

  public static final int DRAWABLE_7F080172 = 2131231090;

  public static final int DRAWABLE_7F08019B = 2131231131;

  public static final int DRAWABLE_7F0802AF = 2131231407;

  public static final int DRAWABLE_7F0802A7 = 2131231399;

  public static final int DRAWABLE_7F080179 = 2131231097;

  public static final int DRAWABLE_7F08026B = 2131231339;

  public static final int DRAWABLE_7F08005E = 2131230814;

  public static final int DRAWABLE_7F08005B = 2131230811;

  public static final int DRAWABLE_7F0802B0 = 2131231408;

  public static final int DRAWABLE_7F08008B = 2131230859;

  public static final int DRAWABLE_7F08039A = 2131231642;

  public static final int DRAWABLE_7F080396 = 2131231638;

  public static final int DRAWABLE_7F0801AB = 2131231147;

  public static final int DRAWABLE_7F0803BD = 2131231677;

  public static final int DRAWABLE_7F08017E = 2131231102;

  public static final int DRAWABLE_7F080178 = 2131231096;

  public static final int DRAWABLE_7F0801A2 = 2131231138;

  public static final int DRAWABLE_7F08020C = 2131231244;

  public static final int DRAWABLE_7F0803D6 = 2131231702;

  public static final int DRAWABLE_7F080347 = 2131231559;

  public static final int DRAWABLE_7F0801D2 = 2131231186;

  public static final int DRAWABLE_7F08005C = 2131230812;

  public static final int DRAWABLE_7F0803B6 = 2131231670;

  public static final int DRAWABLE_7F08039E = 2131231646;

  public static final int DRAWABLE_7F0801FE = 2131231230;

  public static final int DRAWABLE_7F0801D1 = 2131231185;

  public static final int DRAWABLE_7F080197 = 2131231127;

  public static final int DRAWABLE_7F080201 = 2131231233;

  public static final int DRAWABLE_7F0802EC = 2131231468;

  public static final int DRAWABLE_7F08005D = 2131230813;

  public static final int DRAWABLE_7F080200 = 2131231232;

  public static final int DRAWABLE_7F0801AD = 2131231149;

  public static final int DRAWABLE_7F080379 = 2131231609;

  public static final int DRAWABLE_7F08005A = 2131230810;

  public static final int DRAWABLE_7F0803DB = 2131231707;

  public static final int DRAWABLE_7F0801F4 = 2131231220;

  public static final int DRAWABLE_7F08019D = 2131231133;

  public static final int DRAWABLE_7F080173 = 2131231091;

  public static final int DRAWABLE_7F080386 = 2131231622;
}
