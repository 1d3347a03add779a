/*
 * Copies view ID values from R.id into public static constants, so other classes can find views in
 * item layouts through this class rather than through R directly. The constants are independent of
 * each other and hold no state; FileType reads titleView, checkView and iconView from here when it
 * binds a row. Adding a constant requires a matching ID to exist in the resources, otherwise R.id
 * has no such field and the build fails.
 */
package app.feature.clean.storage;

import com.selmelor.bjgjercts.R;

/**
 * Has no methods or instances; only the constant values are used.
 */
public final class ChildSectionAdapter{
  /**
   * Each constant takes its value from the generated R.id field of the same resource name, so
   * renaming an ID in a layout means updating the right-hand side here.
   */
  public static final int vPlaceholder=R.id.v_placeholder;
  /**
   * FileType looks this up as a CheckSizeView, so the layout must declare that view type under
   * this ID.
   */
  public static final int checkView=R.id.check_view;
  public static final int iconView=R.id.iv_icon;
  /**
   * FileType puts a row's label into this view.
   */
  public static final int titleView=R.id.tv_title;

  public static final int tvCacheDesc=R.id.tv_cache_desc;
  public static final int vLineHorizontal=R.id.v_line_horizontal;
  public static final int tvTotalCache=R.id.tv_total_cache;
  public static final int lImagesProcessed=R.id.l_images_processed;
  public static final int viewMatchInner=R.id.view_match_inner;
  public static final int lNotificationsPulling=R.id.l_notifications_pulling;
  public static final int vDynamicFlag=R.id.v_dynamic_flag;
  public static final int vMatch=R.id.v_match;
  public static final int llMatch=R.id.ll_match;
  public static final int lUserInfo=R.id.l_user_info;
  public static final int cbCheck=R.id.cb_check;
  public static final int mainTv=R.id.mainTv;
  public static final int svgPic1=R.id.svg_pic1;
  public static final int tagView=R.id.tag_view;
  public static final int title=R.id.title;
  public static final int vDot=R.id.v_dot;
  public static final int tvCanBeCleared=R.id.tv_can_be_cleared;
  public static final int rlTopDialog=R.id.rl_top_dialog;
  public static final int lTime=R.id.l_time;
  public static final int ivImg=R.id.ivImg;
  public static final int tvNumTitle=R.id.tv_num_title;
  public static final int child=R.id.child;
  public static final int dot=R.id.dot;
  public static final int img=R.id.img;
  public static final int back=R.id.back;
  public static final int cameraView=R.id.camera_view;
  public static final int vNewsFlag=R.id.v_news_flag;
  public static final int sub=R.id.sub;
  public static final int cornerIcon=R.id.corner_icon;
  public static final int tvStatement=R.id.tv_statement;
  public static final int rvCleanerFile=R.id.rv_cleaner_file;
  public static final int clRoot=R.id.cl_root;
  public static final int tvNumberDetail=R.id.tv_number_detail;
  public static final int cardCleanerFile=R.id.card_cleaner_file;
  public static final int tick=R.id.tick;
  public static final int sizeText=R.id.sizeText;

  public static final int clear=R.id.clear;
  public static final int vCard=R.id.v_card;
  public static final int vMatchLeft=R.id.v_match_left;
  public static final int border=R.id.border;
  
  public static final int viewTextColorInner=R.id.view_text_color_inner;
  public static final int rcList=R.id.rc_list;
  public static final int adBg=R.id.adBg;
}
