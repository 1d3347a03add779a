package app.feature.clean.storage.item;

import java.util.ArrayList;
import java.util.List;

import platform.core.AppEnv;
import app.clean.result.CleanItem;

/**
 * 单个列表项实体类
 */
public final class FileItem extends u91fu93fu942u94d.u932u94du902u930u91fu938u94du93f.u915u932.u915u932.u915u932.u932u94du902u930u91fu938u94du93f.u915u932.u915u932 {

    public CleanItem cleanItem;
    public List<u91fu93fu942u94d.u932u94du902u930u91fu938u94du93f.u915u932.u915u932.u915u932.u932u94du902u930u91fu938u94du93f.u915u932.u938u906u93fu938u902> children;

    public int position;
    /**
     * MainItem 文件大小
     */
    public String formattedSize;
    public boolean checked;
    public u91fu93fu942u94d.u932u94du902u930u91fu938u94du93f.u915u932.u915u932.u915u932.u932u94du902u930u91fu938u94du93f.u915u932.u938u906u93fu938u902 entry;


    public String label = "";

    /**
     * MainItem 文件名字
     */
    public final String getLabel() {
        return label;
    }


    public FileItem(CleanItem cleanItem, int position,
                    u91fu93fu942u94d.u932u94du902u930u91fu938u94du93f.u915u932.u915u932.u915u932.u932u94du902u930u91fu938u94du93f.u915u932.u938u906u93fu938u902 entry) {
        this.cleanItem = cleanItem;
        this.position = position;
        this.entry = entry;
        formattedSize = "";
        children = new ArrayList<>();

        //子级默认不显示
        रब्सगक(false);

        formattedSize = ItemTextFormatter.Companion.formatSize(AppEnv.SdkFacade.getContext(), cleanItem.getPath());

        label = ItemTextFormatter.Companion.formatLabel(AppEnv.SdkFacade.getContext(), cleanItem.getDisplayName() != null ? cleanItem.getDisplayName():"");


        boolean isSelected = false;

        if (cleanItem.getSize() == 0) {//初始size大小为零
            isSelected = cleanItem.isSelectedByDefault();//MainItem默认勾选状态
        } else if (cleanItem.getSize() == cleanItem.getMaxSize()) {
            isSelected = true;
        }

        setChecked(isSelected);



    }


    @Override
    public List<u91fu93fu942u94d.u932u94du902u930u91fu938u94du93f.u915u932.u915u932.u915u932.u932u94du902u930u91fu938u94du93f.u915u932.u938u906u93fu938u902> कल() {
        return children;
    }


    public final String getFormattedSize() {
        return formattedSize;
    }

    public final u91fu93fu942u94d.u932u94du902u930u91fu938u94du93f.u915u932.u915u932.u915u932.u932u94du902u930u91fu938u94du93f.u915u932.u938u906u93fu938u902 getEntry() {
        return entry;
    }



    public final boolean isChecked() {
        return checked;
    }

    /**
     * 同步 CleanItem 的勾选状态
     *
     * @param isSelected
     */
    public final void setChecked(boolean isSelected) {
        CleanItem cleanItem = getCleanItem();
        cleanItem.setSelected(isSelected);

        checked = isSelected;
    }

    public final CleanItem getCleanItem() {
        return cleanItem;
    }

    public final int getPosition() {
        return position;
    }
}
