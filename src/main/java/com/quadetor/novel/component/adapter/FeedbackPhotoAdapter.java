/*
 * Backs a feedback photo strip that holds up to three picked images plus a trailing add row.
 * Tapping the add row starts a system content picker with request code 16. That result must be
 * forwarded to onActivityResult, which uploads the Uri through AliOssManager. On success it puts
 * the Uri at the front of photos and the returned URL at the front of photoUrls. Delete taps reach
 * onDelete through the ViewHolder's DeletePhotoListener. The size of photos drives the row count
 * and view types, while the optional listener and root layout receive count updates and the
 * loading dialog.
 */
package com.quadetor.novel.component.adapter;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.quadetor.base.utils.SecurityUtils;
import com.quadetor.business.loading.DialogLoadingExtKt;
import com.quadetor.business.manager.AliOssManager;
import com.quadetor.business.tools.ToastExtsKt;
import com.quadetor.business.utils.ImageUtils;
import com.quadetor.novel.R;
import com.quadetor.novel.listener.DeletePhotoListener;
import com.quadetor.novel.listener.IPhotoCountListener;

import java.util.ArrayList;
import java.util.List;

public class FeedbackPhotoAdapter extends RecyclerView.Adapter<FeedbackPhotoAdapter.ViewHolder> implements DeletePhotoListener {

    /**
     * photos and photoUrls stay index-aligned, newest first: both are inserted at 0 together and
     * removed at the same index together.
     */
    public final ArrayList<Uri> photos = new ArrayList<>();
    public final ArrayList<String> photoUrls = new ArrayList<>();
    public ViewGroup rootLayout = null;
    public IPhotoCountListener photoCountListener;
    /**
     * Appended on each successful upload and not trimmed by onDelete; its size only chooses which
     * notify call onSuccess makes.
     */
    public final ArrayList<String>uploadedUrls = new ArrayList<>();

    public List<String> getPhotosUrl() {
        return photoUrls;
    }

    /**
     * Only request code 16, the code the add row's picker uses, is handled; a Uri already in
     * photos gets a toast before any upload starts.
     */
    public void onActivityResult(int requestCode, @Nullable Intent data) {
        if (requestCode == 16 && data != null) {
            Uri uri = data.getData();
            if (photos.contains(uri)) {
                ToastExtsKt.showShort("You have already selected this photo" , ActivityUtils.getTopActivity());
                return;
            }
            if (rootLayout!=null){
                DialogLoadingExtKt.showDialogLoading(rootLayout);
            }
            AliOssManager.get().upload(
                uri,
                new AliOssManager.UploadOssListener() {
                    @Override
                    public void onFailed(String error) {
                        // On failure only the loading dialog is hidden; neither list changes.
                        if (rootLayout!=null){
                            DialogLoadingExtKt.hideDialogLoading(rootLayout);
                        }
                    }

                    @Override
                    public void onSuccess(String url) {
                        if (rootLayout!=null){
                            DialogLoadingExtKt.hideDialogLoading(rootLayout);
                        }
                        // An empty URL leaves both lists unchanged, though the log below still
                        // runs.
                        if (!SecurityUtils.isEmpty(url)) {
                            photos.add(0, uri);
                            photoUrls.add(0, url);
                            if (photoCountListener!=null){
                                photoCountListener.onPhotoCountTip(photos.size());
                            }
                            uploadedUrls.add(url);
                            // A single insert at 0 matches the row count growing by one, for
                            // example 1 photo to 2 takes rows from 2 to 3; once uploadedUrls holds
                            // three or more, every row is rebound instead.
                            if ( uploadedUrls.size()>=3){
                                notifyDataSetChanged();
                            }else {
                                notifyItemInserted(0);
                            }
                        }
                        Log.d("AliOssManager","获取图片路径："+ photoUrls);
                    }
                }
            );
        }
    }

    @Override
    public void onDelete(int index) {
        photos.remove(index);
        photoUrls.remove(index);
        if (photoCountListener!=null){
            photoCountListener.onPhotoCountTip(photos.size());
        }
        // When three photos drop to two, the row count stays at 3 because the add row comes back,
        // so a single removal would not match and everything is rebound; going 2 to 1 (rows 3 to
        // 2) or 1 to 0 (rows 2 to 1) is exactly one removal.
        if (photos.size()>=2){
            notifyDataSetChanged();
        }else {
            notifyItemRemoved(index);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 0 photos give 1 row, 2 photos give 3 rows, and 3 photos give 3 rows with no
        // add row.
        if(photos.size()==3){
            return photos.size();
        }else{
            //创建多一个，用于确保永远有一个button可选
            return photos.size() == 0 ? 1 : photos.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        //不允许上传超过3张
        if (photos.size() == 3) {
            return 8;
        }
        // 8 marks a photo row and 4 the add row, which can only sit at position photos.size();
        // with an empty list, position 0 is the add row.
        if (!photos.isEmpty() && position != photos.size()) {
            return 8;
        }
        return 4;
    }

    public IPhotoCountListener setIPhotoCountListener(IPhotoCountListener photoCountListener) {
        this.photoCountListener = photoCountListener;
        return photoCountListener;
    }

    public ViewGroup setRootLayout(ViewGroup rootLayout) {
        this.rootLayout = rootLayout;
        return rootLayout;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only photo rows bind, loading photos.get(position) into the image; the add row is left
        // as inflated.
        if (getItemViewType(position) == 8) {
            ImageUtils.load(
                holder.photoImage,
                photos.get(position),
                10.0F,
                R.drawable.bg_0d252b37_crn10);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // View type 4 inflates the add-row layout and any other value the photo layout.
        if (viewType == 4) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_feedback_item, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_feedback_photo_item, parent, false);
        }
        return new ViewHolder(itemView, this);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public final ImageView photoImage;
        public final ImageView deleteButton;
        public final DeletePhotoListener deleteListener;
        public ViewHolder(@NonNull View itemView, DeletePhotoListener deleteListener) {
            super(itemView);
            this.deleteListener = deleteListener;
            itemView.setOnClickListener(this);
            photoImage = itemView.findViewById(R.id.photo_container);
            deleteButton = itemView.findViewById(R.id.photo_delete);
            // The lookup can return null for a layout without the delete view, so the listener is
            // set only when it exists.
            if (deleteButton!=null){
                deleteButton.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Tapping a photo row's body does nothing; only the add row starts the picker.
            if (v == itemView) {
                if (getItemViewType() == 4) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // Code 16 has to match the check in onActivityResult, and the activity must
                    // pass its result back to the adapter.
                    ActivityUtils.getTopActivity().startActivityForResult(intent, 16);
                }
            } else if (v == deleteButton) {
                if (deleteListener != null) {
                    // The adapter position equals the index in photos because all photo rows come
                    // before the add row.
                    deleteListener.onDelete(getAdapterPosition());
                }
            }
        }
    }


}
