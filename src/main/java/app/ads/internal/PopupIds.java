/*
 * Exposes view ids from the generated R.id class as constants under local names. The first group
 * is assigned in a static block. The second group is set by field initializers placed after it,
 * and Java runs both in textual order. Several local names differ from the resource names they
 * read, so search by the R.id name when tracing a view back to its layout. TabPopup reads tabOneId
 * through tabFourId to find its four tab views and to tell clicks apart.
 */
package app.ads.internal;

import com.selmelor.bjgjercts.R;

public final class PopupIds {
    public static final int songSortArrowIf;
    public static final int tabTwoId;
    public static final int ivNightModeLogo;
    public static final int llSortSize;
    /**
     * Reads R.id.sb_playerHead1; the local name drops the underscore and prefix casing.
     */
    public static final int sbPlayerHead1;
    public static final int tabOneId;
    public static final int songToggleMode;
    public static final int tabThreeId;
    public static final int tvSongList;
    public static final int tvtvx;
    public static final int tvSortName;
    public static final int tagAnimator;
    public static final int parentSortLrc;
    public static final int tabFourId;
    public static final int vpTabLrc;
    public static final int tvMine;
    public static final int songSortArrow;
    public static final int tvPlaylist;
    public static final int tabThreeView;
    public static final int playerBackground;
    public static final int tvSmart;
    public static final int schemePlayerControl;
    public static final int tvLike;
    public static final int parentCurrentPosition;
    public static final int tagLongPressBack;
    public static final int songMore;
    public static final int tvBillBoard;

    static {
        songSortArrowIf = R.id.song_sort_arrow_if;
        tabTwoId = R.id.tab_two;
        // The resource name ends in a lowercase "logo", unlike this field's name.
        ivNightModeLogo = R.id.ivNightModelogo;
        llSortSize = R.id.ll_sort_size;
        sbPlayerHead1 = R.id.sb_playerHead1;
        // TabPopup looks these four tab ids up with findViewById, so each must name a TextView in
        // the popup's content view. If one is missing, findViewById returns null and the following
        // setOnClickListener call throws. They must also be distinct, because onClick compares the
        // clicked view's id against each of them in turn.
        tabOneId = R.id.tab_one;
        songToggleMode = R.id.song_toggle_mode;
        tabThreeId = R.id.tab_three;
        tvSongList = R.id.tv_song_list;
        tvtvx = R.id.tvtvx;
        tvSortName = R.id.tv_sort_name;
        tagAnimator = R.id.tag_animator;
        parentSortLrc = R.id.parent_sort_lrc;
        tabFourId = R.id.tab_four;
        vpTabLrc = R.id.vpTabLrc;
        tvMine = R.id.tvMine;
        songSortArrow = R.id.song_sort_arrow;
        tvPlaylist = R.id.tvPlaylist;
        // Despite the name, this reads R.id.tabside, not tab_three; TabPopup's third tab uses
        // tabThreeId instead.
        tabThreeView = R.id.tabside;
        playerBackground = R.id.player_background;
        tvSmart = R.id.tvSmart;
        schemePlayerControl = R.id.scheme_player_control;
        tvLike = R.id.tvLike;
        parentCurrentPosition = R.id.parent_current_position;
        tagLongPressBack = R.id.tag_long_press_back;
        songMore = R.id.song_more;
        tvBillBoard = R.id.tvBillBoard;
    }

    // named as the bindings read them
    public static final int badgeId = com.selmelor.bjgjercts.R.id.badgeId;
    /**
     * The fully qualified R here is the same class imported at the top, so this is equivalent to
     * writing R.id.checkBoxId.
     */
    public static final int checkBoxId = com.selmelor.bjgjercts.R.id.checkBoxId;
    public static final int containerId = com.selmelor.bjgjercts.R.id.containerId;
    public static final int dateView = com.selmelor.bjgjercts.R.id.dateView;
    public static final int durationId = com.selmelor.bjgjercts.R.id.durationId;
    public static final int iconId = com.selmelor.bjgjercts.R.id.iconId;
    public static final int iconView = com.selmelor.bjgjercts.R.id.iconView;
    public static final int infoId = com.selmelor.bjgjercts.R.id.infoId;
    public static final int infoLabelId = com.selmelor.bjgjercts.R.id.infoLabelId;
    public static final int listId = com.selmelor.bjgjercts.R.id.listId;
    public static final int nameView = com.selmelor.bjgjercts.R.id.nameView;
    public static final int pathView = com.selmelor.bjgjercts.R.id.pathView;
    public static final int rowId = com.selmelor.bjgjercts.R.id.rowId;
    public static final int selectId = com.selmelor.bjgjercts.R.id.selectId;
    public static final int sizeId = com.selmelor.bjgjercts.R.id.sizeId;
    public static final int sizeView = com.selmelor.bjgjercts.R.id.sizeView;
    public static final int statusId = com.selmelor.bjgjercts.R.id.statusId;
    public static final int subtitleId = com.selmelor.bjgjercts.R.id.subtitleId;
    public static final int summaryId = com.selmelor.bjgjercts.R.id.summaryId;
    public static final int thumbId = com.selmelor.bjgjercts.R.id.thumbId;
    public static final int titleId = com.selmelor.bjgjercts.R.id.titleId;
    public static final int videoPlayerId = com.selmelor.bjgjercts.R.id.videoPlayerId;
}
