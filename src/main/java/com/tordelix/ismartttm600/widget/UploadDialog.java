/*
 * Keeps the photos for an upload form in a dialog. Photo Uris picked in the gallery go into an
 * in-memory list, and a horizontal RecyclerView shows one thumbnail per entry. The add-image
 * button starts the gallery pick through the host activity, so the result reaches that activity
 * first; the host has to forward it to onActivityResult here, which appends the Uri and refreshes
 * the strip. Deleting a thumbnail removes its entry from the same list and redraws all items. The
 * list lasts only as long as this dialog object.
 */
package com.tordelix.ismartttm600.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.databinding.LayoutUploadDialogBinding;
import com.tordelix.ismartttm600.databinding.PickerItemPhotoBinding;
import com.tordelix.ismartttm600.utils.GlideLoader;
import com.tordelix.ismartttm600.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Upload form: repair order number, VIN, SN, remark and photos. The add-image button opens the
 * gallery from the given activity; the host passes the result on through onActivityResult, and
 * the picked photo joins the list (each with a delete button).
 */
public class UploadDialog extends Dialog {
    /**
     * Marks the gallery pick, so onActivityResult can ignore the host's other requests whatever
     * their result.
     */
    private static final int REQUEST_CODE_PICK_PHOTO = 1001;

    public LayoutUploadDialogBinding mBinding;
    /**
     * Picked photo Uris in pick order. The adapter reads this list directly for its count and its
     * bindings, so each change must be followed by a notify call or the strip shows stale items.
     */
    private final List<Uri> photos = new ArrayList<>();

    public UploadDialog(@NonNull Activity activity) {
        super(activity);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_upload_dialog, null, false);
        mBinding = DataBindingUtil.bind(root);
        setContentView(root);
        // Transparent window background so only the layout's own background shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // A horizontal strip, so thumbnails line up to the right of each other in pick order.
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. The
                // item binding is not kept and is bound again from itemView in onBindViewHolder.
                return new RecyclerView.ViewHolder(PickerItemPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                PickerItemPhotoBinding item = PickerItemPhotoBinding.bind(holder.itemView);
                // Loads the Uri's string form with corners of 4 dp, converted to pixels for the
                // screen's density.
                GlideLoader.getInstance().loadRadiusPic(item.ivPhoto, photos.get(position).toString(), SystemUtil.dp2px(4));
                item.ivDelete.setOnClickListener(v -> {
                    // Takes the holder's current adapter position at click time, not the position
                    // it was bound with, so the right entry goes even after earlier deletes
                    // shifted the list. For example, with photos [a, b, c], deleting b removes
                    // index 1 and leaves [a, c]; notifyDataSetChanged then rebinds every item.
                    photos.remove(holder.getAdapterPosition());
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return photos.size();
            }
        });

        mBinding.ivAddImage.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // Started from the activity rather than from the dialog, because a Dialog cannot
            // receive activity results.
            activity.startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);
        });
        // cancel() runs any cancel listener and then dismisses, while confirm only dismisses, so
        // the host can tell the two buttons apart by their listeners.
        mBinding.tvCancel.setOnClickListener(v -> cancel());
        mBinding.tvConfirm.setOnClickListener(v -> dismiss());
    }

    /**
     * Takes the gallery pick started by the add-image button; other results are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three checks must hold. A different request code, a cancelled pick or a result
        // without a Uri adds nothing.
        if (requestCode == REQUEST_CODE_PICK_PHOTO && resultCode == Activity.RESULT_OK && data.getData() != null) {
            photos.add(data.getData());
            // The adapter is the anonymous one set in the constructor. A full refresh redraws the
            // strip with the new photo at its end.
            mBinding.rv.getAdapter().notifyDataSetChanged();
        }
    }
}
