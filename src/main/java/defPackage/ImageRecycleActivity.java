/*
 * Grid page of recycle bin entries of one kind, read from the intent with 2 when absent. load
 * reads the records off the main thread with Bolts, turns each into a CleanItem and swaps them
 * into items on the UI thread, where the adapter shows one thumbnail per entry. A tap opens
 * PageSelectFragment for a result, and an OK result runs load again.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.clean.result.CleanItem;
import app.storage.db.page.PageRecord;
import app.storage.db.page.RecycleRepository;
import app.ui.adapter6.BindingViewHolder;
import app.ui.base.BaseActivity;
import app.ui.binding3.RecyclerListBinding;
import app.ui.binding3.ThumbnailBinding;
import bolts.Task;

/**
 * The recycle bin of one kind of media (2 = photos): what the cleaners moved there and that is still
 * kept (RecycleRepository.queryBefore). A picture opens PageSelectFragment, which restores it or
 * deletes it for good; the list is read again when that page reports a change.
 */
public final class ImageRecycleActivity extends BaseActivity<RecyclerListBinding> {
    public static final Launcher launcher = new Launcher();
    public static final String EXTRA_TYPE = "recycle_type";
    public static final int REQUEST_ITEM = 1;

    /**
     * Only touched on the UI thread: load refills it in its UI-thread continuation, and the
     * adapter reads it there.
     */
    public final ArrayList<CleanItem> items = new ArrayList<>();
    public final ItemAdapter adapter = new ItemAdapter();
    public int type;

    @Override
    public RecyclerListBinding inflateBinding(LayoutInflater inflater) {
        return RecyclerListBinding.inflate(inflater, null, false);
    }

    @Override
    public void initView(RecyclerListBinding binding, Bundle savedInstanceState) {
        type = getIntent().getIntExtra(EXTRA_TYPE, 2);
        // Three thumbnails per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(adapter);
        load();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out, leaves the list as it is.
        if (requestCode == REQUEST_ITEM && resultCode == RESULT_OK) {
            load();
        }
    }

    /** Reads the bin's records of this kind off the main thread and shows them. */
    public final void load() {
        // The application context and a copy of the kind are taken here so the background work
        // does not read the activity's fields.
        final Context context = getApplicationContext();
        final int kind = type;
        Task.callInBackground(() -> {
            ArrayList<CleanItem> result = new ArrayList<>();
            // Passing the current time asks for the entries stored before now.
            for (PageRecord record : RecycleRepository.create(context).queryBefore(kind, System.currentTimeMillis())) {
                result.add(record.toCleanItem());
            }
            return result;
        }).continueWith(task -> {
            items.clear();
            // When the background task yields no list, the cleared list stays empty and the grid
            // shows nothing.
            if (task.getResult() != null) {
                items.addAll(task.getResult());
            }
            adapter.notifyDataSetChanged();
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public final void open(CleanItem item) {
        // REQUEST_ITEM goes both into the intent and in as the request code, which is what
        // onActivityResult checks.
        startActivityForResult(PageSelectFragment.Companion.createIntent(this, REQUEST_ITEM, item), REQUEST_ITEM);
    }

    /** Opens the bin of one kind of media. */
    public static final class Launcher {
        public final void launch(Context context, int type) {
            Intent intent = new Intent(context, ImageRecycleActivity.class);
            intent.putExtra(EXTRA_TYPE, type);
            context.startActivity(intent);
        }
    }

    /** One picture per bin entry, from the copy kept in the bin. */
    public final class ItemAdapter extends RecyclerView.Adapter<BindingViewHolder<ThumbnailBinding>> {
        @NonNull
        @Override
        public BindingViewHolder<ThumbnailBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BindingViewHolder<>(ThumbnailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BindingViewHolder<ThumbnailBinding> holder, int position) {
            CleanItem item = items.get(position);
            Glide.with(holder.itemView).load(item.getUri()).into(holder.getBinding().image);
            // The listener is set on each bind, so a reused holder opens the item it now shows.
            holder.itemView.setOnClickListener(view -> open(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
