/*
 * Holds integer resource ids as public constants in two groups. Icon ids are set from literal
 * numbers in a static initializer, and view ids are copied from the generated R.id class. Nothing
 * is computed; callers read the fields directly.
 */
package app.resources;

import com.selmelor.bjgjercts.R;

public final class DrawableIds {

    /**
     * These are blank finals, so Java requires each one to be assigned exactly once in the static
     * block below. Adding a field here without an assignment there fails to compile.
     */
    public static final int addIcon;
    public static final int alertIcon;
    public static final int backIcon;
    public static final int cancelIcon;
    public static final int checkIcon;
    public static final int closeIcon;
    public static final int deleteIcon;
    public static final int editIcon;
    public static final int folderIcon;
    public static final int gridIcon;
    public static final int homeIcon;
    public static final int imageIcon;
    public static final int infoIcon;
    public static final int listIcon;
    public static final int lockIcon;
    public static final int menuIcon;
    public static final int musicIcon;
    public static final int noteIcon;
    public static final int phoneIcon;
    public static final int playIcon;
    public static final int refreshIcon;
    public static final int searchIcon;
    public static final int settingsIcon;
    public static final int shareIcon;
    public static final int starIcon;
    public static final int trashIcon;
    public static final int userIcon;
    public static final int videoIcon;

    static {
        // These are literal numbers, not R references, so they do not follow any renumbering of
        // the generated resource table. A changed resource needs its number updated here by hand.
        addIcon = 2131230858;
        alertIcon = 2131231723;
        backIcon = 2131231721;
        cancelIcon = 2131231719;
        checkIcon = 2131231338;
        closeIcon = 2131231620;
        deleteIcon = 2131231337;
        editIcon = 2131231722;
        folderIcon = 2131231340;
        gridIcon = 2131231020;
        homeIcon = 2131231631;
        imageIcon = 2131230981;
        infoIcon = 2131231592;
        listIcon = 2131231718;
        lockIcon = 2131231339;
        menuIcon = 2131231632;
        musicIcon = 2131231652;
        noteIcon = 2131231422;
        phoneIcon = 2131231634;
        playIcon = 2131230977;
        refreshIcon = 2131230950;
        searchIcon = 2131231074;
        settingsIcon = 2131231720;
        shareIcon = 2131231633;
        starIcon = 2131230975;
        trashIcon = 2131230976;
        userIcon = 2131230926;
        videoIcon = 2131231559;
    }

    /**
     * These copy R.id values when the class initializes, so they match the generated ids. Names
     * such as checkbox, date, icon and size are separate R entries from checkId, dateId, iconId
     * and sizeId.
     */
    public static final int actionId = R.id.actionId;
    public static final int arrowId = R.id.arrowId;
    public static final int checkId = R.id.checkId;
    public static final int checkbox = R.id.checkbox;
    public static final int contentId = R.id.contentId;
    public static final int countId = R.id.countId;
    public static final int date = R.id.date;
    public static final int dateId = R.id.dateId;
    public static final int detailId = R.id.detailId;
    public static final int headerId = R.id.headerId;
    public static final int hintId = R.id.hintId;
    public static final int icon = R.id.icon;
    public static final int iconId = R.id.iconId;
    public static final int itemTitleId = R.id.itemTitleId;
    public static final int listFrameId = R.id.listFrameId;
    public static final int listId = R.id.listId;
    public static final int name = R.id.name;
    public static final int path = R.id.path;
    public static final int selectCheckId = R.id.selectCheckId;
    public static final int size = R.id.size;
    public static final int sizeId = R.id.sizeId;
    public static final int statusId = R.id.statusId;
    public static final int subtitleId = R.id.subtitleId;
    public static final int titleId = R.id.titleId;
}
