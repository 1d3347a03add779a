/*
 * Names five dimension values as int constants, declared out of numeric order, with no methods.
 */
package app.res.ids;

public final class DimenIds {

  public static final int dimenId1 = 2131034501;

  public static final int dimenId2 = 2131034595;

  public static final int dimenId3 = 2131034596;

  public static final int dimenId4 = 2131034599;

  public static final int dimenId5 = 2131034577;

}
