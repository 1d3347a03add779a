/*
 * Binds one row of an expandable file tree for a BaseRecyclerViewAdapterHelper node adapter. A
 * full convert fills the name, check-size view, indent, icon, title and expand arrow from a
 * FileItem and its CleanItem, while a payload-only refresh rebinds just the check-size view. The
 * indent width is read from resources once, lazily, through IndentWidthInitializer, and
 * applyIndent reuses it for every row. onClick toggles expansion only for nodes that have
 * children, which are the same rows on which convert shows the arrow.
 */
package app.localization;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import defPackage.CheckSizeView;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.common.StringDecoder;
import app.clean.core.storage3.ChildSectionAdapter;
import app.clean.core.storage3.Dimens;
import app.clean.core.storage3.Layouts;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import app.feature.clean.storage.item.FileItem;
import app.feature.clean.storage.item.TaskScheduler;
import app.scan.model.FileType;

public final class FileItemProvider extends BaseNodeProvider {
    /**
     * Holds the boxed pixel size of Dimens.node_indent. It is computed on the first getIndentWidth
     * call rather than in the constructor, because it reads resources through the provider's
     * context.
     */
    public final Lazy indentWidth;
    public FileItemProvider() {
        Lazy lazy = LazyKt.lazy(new IndentWidthInitializer());
        this.indentWidth = lazy;
    }

    public final void bindTitle(BaseViewHolder baseVH, FileItem item) {
        TextView textView = baseVH.getView(ChildSectionAdapter.tv_title);
        // 0 and 8 are View.VISIBLE and View.GONE. The label is written only when the title is
        // visible, so a hidden title keeps whatever text the recycled view last had.
        int visil = TaskScheduler.isSelectable(item) ? 0 : 8;
        if (visil != 8) {
            textView.setText(item.getLabel());
        }
        textView.setVisibility(visil);
    }

    public final void bindCheckBox(BaseViewHolder baseVH, BaseNode context) {
        // The cast is unchecked, so a node of another type throws ClassCastException. The clean
        // item's total size and size are passed along with false, and then the checked state.
        FileItem fileItem = (FileItem)context;
        CheckSizeView sizeView = baseVH.getView(ChildSectionAdapter.check_size_view);
        sizeView.updateSize(false, fileItem.getCleanItem().getTotalSize(), fileItem.getCleanItem().getSize());
        sizeView.setIsCheck(fileItem.isChecked());
    }

    public final int getIndentWidth() {
        // Unboxes the lazy value; the first call runs IndentWidthInitializer.
        return ((Number)this.indentWidth.getValue()).intValue();
    }

    // Shifts the row content by one indent width per tree level.
    public final void applyIndent(View view, int depth) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            // The parent must be a LinearLayout, or this cast throws; a view with no layout params
            // throws NullPointerException instead. With a 16 px indent and depth 2, the start
            // margin becomes 32 px. The params are set again so that the new margin takes effect
            // in the next layout pass.
            LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams)layoutParams;
            linearLayout.setMarginStart(getIndentWidth() * depth);
            view.setLayoutParams(linearLayout);
        } else {
            throw new NullPointerException(StringDecoder.decode(""));
        }
    }

    @Override
    public int getItemViewType() {
        // The type that the node adapter matches to route nodes to this provider.
        return 1;
    }

    @Override
    public void convert(BaseViewHolder baseVH, BaseNode attributionContext, List<?> list) {
        Intrinsics.checkNotNullParameter(baseVH, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(attributionContext, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
        // A payload list holding the decoded marker means only the check state changed, so just
        // the check-size view is rebound instead of the whole row.
        if (list.contains(StringDecoder.decode(""))) {
            bindCheckBox(baseVH, attributionContext);
        } else {
            convert(baseVH, attributionContext);
        }
    }

    @Override
    public void convert(BaseViewHolder baseVH, BaseNode attributionContext) {
        Intrinsics.checkNotNullParameter(baseVH, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(attributionContext, StringDecoder.decode(""));
        FileItem fileItem = (FileItem)attributionContext;
        String s3 = fileItem.getLabel();
        // Images show their image path, or else their icon path, instead of the name.
        if (fileItem.getCleanItem().getFileType() == FileType.IMAGE) {
            // The path wins over the uri. If both are empty, the row keeps the item's label.
            if (!TextUtils.isEmpty(fileItem.getCleanItem().getPath())) {
                s3 = fileItem.getCleanItem().getPath();
                if (s3 == null) {
                    s3 = "";
                }
            } else if (!TextUtils.isEmpty(fileItem.getCleanItem().getUri())) {
                s3 = fileItem.getCleanItem().getUri();
                if (s3 == null) {
                    s3 = "";
                }
            }
        }
        baseVH.setText(ChildSectionAdapter.tv_name, s3);
        bindCheckBox(baseVH, attributionContext);
        // The item's position value is the multiplier for the start margin.
        int depth = fileItem.getPosition();
        View indent = baseVH.getView(ChildSectionAdapter.content_layout);
        this.applyIndent(indent, depth);
        this.bindIcon(baseVH, fileItem);
        this.bindTitle(baseVH, fileItem);
        View node = baseVH.getView(ChildSectionAdapter.iv_arrow);
        Collection collection = attributionContext.getChildNode();
        // The arrow is visible only when the child list is non-null and non-empty. For a null
        // list, areEqual(null, TRUE) is false, so the arrow is GONE.
        int visil = Intrinsics.areEqual(collection == null ? null : Boolean.valueOf(!collection.isEmpty()), Boolean.TRUE) ? 0 : 8;
        node.setVisibility(visil);
    }

    @Override
    public int getLayoutId() {
        return Layouts.item_file_node;
    }

    @Override
    public void onClick(BaseViewHolder baseVH, View view, BaseNode entity, int position) {
        Intrinsics.checkNotNullParameter(baseVH, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(entity, StringDecoder.decode(""));
        Collection collection = entity.getChildNode();
        // This is the same non-empty test as the arrow in convert, so only rows that show an arrow
        // toggle. With no adapter attached, nothing happens.
        if (Intrinsics.areEqual(collection == null ? null : Boolean.valueOf(!collection.isEmpty()), Boolean.TRUE)) {
            BaseNodeAdapter callback = this.getAdapter();
            if (callback != null) {
                callback.expandOrCollapse(position);
            }
            baseVH.getView(ChildSectionAdapter.iv_arrow);
        }
    }

    public final void bindIcon(BaseViewHolder baseVH, FileItem item) {
        ImageView image = baseVH.getView(ChildSectionAdapter.iv_icon);
        // The icon is shown and loaded through Glide from the clean item's path only when
        // TaskScheduler.isApkReady passes. Otherwise it is GONE and nothing is loaded.
        int vis = TaskScheduler.isApkReady(item) ? 0 : 8;
        if (vis != 8) {
            String url  = item.getCleanItem().getPath();
            Glide.with(this.getContext()).load(url).into(image);
        }
        image.setVisibility(vis);
    }

    // Supplies the indent width for the lazy field.
    public final class IndentWidthInitializer extends Lambda implements Function0 {
        public IndentWidthInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Returns the int boxed, which getIndentWidth casts back through Number.
            return getPixelSize();
        }

        public final int getPixelSize() {
            return FileItemProvider.this.getContext().getResources().getDimensionPixelSize(Dimens.node_indent);
        }
    }
}
