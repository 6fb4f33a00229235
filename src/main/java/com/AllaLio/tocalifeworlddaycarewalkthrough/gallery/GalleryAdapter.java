/*
 * Shows a grid of FeedItem thumbnails and gives each row three buttons, whose listeners carry the
 * position the row had when it was bound. The save button reaches download, which checks storage
 * permission, builds a file path from the external storage root, an album folder named after the
 * app and the item's getImageUrl value, then loads the getContent image with Glide and hands the
 * bitmap to SaveImageTask. The download button reaches downloadWithProgress, which builds the same
 * path but passes the bitmap to ShareImageTask. The preview button opens PreviewAct through
 * GalleryPreviewClickListener.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough.gallery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.AllaLio.tocalifeworlddaycarewalkthrough.ImagesFragment;
import com.AllaLio.tocalifeworlddaycarewalkthrough.MainActivity;
import com.AllaLio.tocalifeworlddaycarewalkthrough.R;
import com.AllaLio.tocalifeworlddaycarewalkthrough.model.FeedItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount is 0 until setItems supplies a list.
     */
    List<FeedItem> items;
    Activity activity;
    /**
     * Both download methods overwrite these fields, and hand each task the filePath of its own
     * click.
     */
    String albumPath,filePath;

    public GalleryAdapter(Activity activity) {
       this.activity=activity;
       items=new ArrayList<>();
    }

    /**
     * Does nothing when MainActivity.checkStoragePermission returns false. Example path: the
     * external storage root, then "/Pictures/", the app name and "/", then the item's getImageUrl
     * value as the file name.
     */
    public void download(final int position) {
        if (MainActivity.checkStoragePermission()) {
            albumPath = "/Pictures/"+activity.getResources().getString(R.string.app_name)+"/";
             filePath = (Environment.getExternalStorageDirectory().toString()+ albumPath +items.get(position).getImageUrl());
            final String path = filePath;
            File folder = new File(Environment.getExternalStorageDirectory() + albumPath);
            Toast.makeText(activity,"Downloading...",Toast.LENGTH_SHORT).show();
            // Creates the album directory when it is absent, so the later file write has a parent
            // folder.
            if (!folder.exists()){
                folder.mkdir();
            }
            // The raw SimpleTarget receives the resource as Object; asBitmap makes the cast safe.
            // SaveImageTask then performs the PNG write in the background instead of on the thread
            // that received the callback.
            Glide.with(activity).asBitmap().load(items.get(position).getContent()).placeholder(R.drawable.placeholder).into(new SimpleTarget() {
                @Override
                public void onResourceReady(Object obj, Transition transition) {
                    Bitmap bitmap = (Bitmap) obj;
                    SaveImageTask saveImageTask = new SaveImageTask(GalleryAdapter.this, bitmap, path);
                    saveImageTask.execute(new Void[0]);
                }
            });
        }
    }

    /**
     * Same path setup as download, but it shows ImagesFragment.pagerContainer until the image has
     * loaded or failed to, and hands the bitmap to ShareImageTask.
     */
    public void downloadWithProgress(final int position) {
        if (MainActivity.checkStoragePermission()) {
            albumPath = "/Pictures/"+activity.getResources().getString(R.string.app_name)+"/";
            filePath = (Environment.getExternalStorageDirectory().toString()+ albumPath +items.get(position).getImageUrl());
            final String path = filePath;
            File folder = new File(Environment.getExternalStorageDirectory() + albumPath);
            ImagesFragment.pagerContainer.setVisibility(View.VISIBLE);
            if (!folder.exists()){
                folder.mkdir();
            }
            // Unlike download, a failed load is handled here so the progress container does not
            // stay visible.
            Glide.with(activity).asBitmap().load(items.get(position).getContent()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    ShareImageTask shareImageTask = new ShareImageTask(GalleryAdapter.this, bitmap, path);
                    shareImageTask.execute(new Void[0]);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    ImagesFragment.pagerContainer.setVisibility(View.GONE);
                }
            });
        }
    }


    /**
     * Keeps the caller's list object itself instead of a copy, then redraws every row.
     */
    public void setItems(List<FeedItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Runs again whenever a holder is recycled for another row, so new listeners are attached each
     * time to capture the current position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageHolder imageHolder = (ImageHolder) holder;
        FeedItem data = items.get(position);
        // DiskCacheStrategy.ALL lets Glide cache both the source image and the center-cropped
        // result on disk, which spares network reloads when rows scroll back into view.
        Glide.with(activity)
                .load(data.getContent())
                .placeholder(R.drawable.placeholder)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageHolder.thumbnail);
        // Despite its name, downloadButton leads to downloadWithProgress and the share path, while
        // saveButton leads to download and the plain save.
        imageHolder.downloadButton.setOnClickListener(new ProgressClickListener(this,imageHolder,position));
        imageHolder.saveButton.setOnClickListener(new DownloadClickListener(this,imageHolder,position));
        imageHolder.previewButton.setOnClickListener(new GalleryPreviewClickListener(this,imageHolder,position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.image_item, parent, false);
        return new ImageHolder(view);
    }

    /**
     * Looks up the thumbnail and the three button views once when a row is created, so binding
     * does not have to search the layout again.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail,saveButton,downloadButton,previewButton;

        public ImageHolder(View itemView) {
            super(itemView);
            thumbnail= itemView.findViewById(R.id.image);
            downloadButton= itemView.findViewById(R.id.download_button);
            previewButton=itemView.findViewById(R.id.preview_button);
            saveButton= itemView.findViewById(R.id.save_button);

        }
    }
}
