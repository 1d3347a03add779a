package app.prompt3;

import android.app.Dialog;
import android.content.Context;

import app.binding.TextListItemBinding;

/**
 * Asks before the selected files of a tab are deleted (written: the download / big-file tabs name it,
 * the tree lacks it): Keep closes it, Delete runs {@link #onConfirm()}.
 */
public abstract class SelectCallback extends Dialog {
    public SelectCallback(Context context, int count) {
        super(context);
        TextListItemBinding binding = TextListItemBinding.inflate(getLayoutInflater());
        binding.messageView.setText(context.getString(com.selmelor.bjgjercts.R.string.category_delete_count, count));
        binding.confirmButton.setOnClickListener(v -> dismiss());
        binding.cancelButton.setOnClickListener(v -> onConfirm());
        setContentView(binding.getRoot());
    }

    public abstract void onConfirm();
}
