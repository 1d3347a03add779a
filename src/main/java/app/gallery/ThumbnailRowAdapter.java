/*
 * Binds each CleanItem to a rounded thumbnail cell. The tail of the item's path is passed to
 * ScriptDetector, and the result picks what Glide loads. A positive result is loaded as the image
 * itself with 8dp corners. Any other result loads the file path with 4dp corners, and a result of
 * -2 also shows a badge. The last cell shows a "more" label when the list holds five or more
 * items.
 */
package app.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.text.StringsKt;

import app.clean.result.CleanItem;
import app.common.StringDecoder;
import app.filesize.ScriptDetector;
import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.BindingViewHolder;
import app.ui.binding2.ThreeImageBinding;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * 缩略图网格的适配器。
 */
public final class ThumbnailRowAdapter extends BaseListAdapter<CleanItem, BindingViewHolder<ViewBinding>> {

    public Context context;


    public ThumbnailRowAdapter(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Rounds to the nearest pixel; at density 2.75, 8dp gives 22.5 and is cut to 22, and at
     * density 3, 4dp gives 12.5 and is cut to 12.
     */
    public final int dpToPx(Context context,float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    @Override
    public void bindItem(@NonNull BindingViewHolder<ViewBinding> holder, int position) {
        ThreeImageBinding binding = (ThreeImageBinding) holder.getBinding();

        CleanItem cleanItem = getItem(position);

        // 去掉路径地址
        String processed = null;
        String path = cleanItem == null ? null : cleanItem.getPath();

        // Searches backwards from the last character; a null path gives 0, which leads to the
        // empty-string branch.
        int index = path == null ? 0 : StringsKt.lastIndexOf(path, StringDecoder.decode(""), StringsKt.getLastIndex(path), false);
        // Only a match after the first character keeps the tail, including the matched text; no
        // match (-1) or a match at index 0 gives an empty string.
        if (index > 0) {
            CleanItem cleanItem1 = getItem(position);
            String s = cleanItem1 == null ? null : cleanItem1.getPath();
            if (s != null) {
                processed = s.substring(index);
            }
        } else {
            processed = "";
        }

        String detectResult = processed != null ? processed : "";
        int type = ScriptDetector.INSTANCE.detectScript(detectResult);

        // Holders are recycled, so the badge is hidden on every bind and only shown again below.
        binding.badge.setVisibility(View.GONE);


        // A positive value is passed to Glide's integer load, which treats it as a resource id.
        if (type > 0) {
            ((RequestBuilder) Glide.with(getContext())
                    .load(type)
                    .transform(new MultiTransformation<android.graphics.Bitmap>(
                            new CenterCrop(),
                            new RoundedCorners(dpToPx(context,8)))))
                    .into(binding.imageView);
        } else if (type == -2){
            // Every -2 cell gets the badge except the last, which is the one that can carry the
            // "more" label.
            if (position != getItems().size() - 1) { // 隐藏最后一个
                binding.badge.setVisibility(View.VISIBLE);
            }

            ((RequestBuilder) Glide.with(getContext())
                    .load(cleanItem == null ? null : cleanItem.getPath())
                    .transform(new MultiTransformation<android.graphics.Bitmap>(
                            new CenterCrop(),
                            new RoundedCorners(dpToPx(context,4)))))
                    .into(binding.imageView);
        } else {
            ((RequestBuilder) Glide.with(getContext())
                    .load(cleanItem == null ? null : cleanItem.getPath())
                    .transform(new MultiTransformation<android.graphics.Bitmap>(
                            new CenterCrop(),
                            new RoundedCorners(dpToPx(context,4)))))
                    .into(binding.imageView);
        }

        // With five items, position 4 shows the label; with three, no cell does. The else branch
        // hides it again on recycled holders.
        if (position == getItems().size() - 1 && getItems().size() >= 5) {
            binding.moreText.setVisibility(View.VISIBLE);
        } else {
            binding.moreText.setVisibility(View.GONE);
        }


    }


    @NonNull
    @Override
    public BindingViewHolder<ViewBinding> createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All cells use one layout, so viewType is not read.
        ThreeImageBinding binding = ThreeImageBinding.inflate(getInflater(), parent, false);
        return new BindingViewHolder(binding);
    }

}
