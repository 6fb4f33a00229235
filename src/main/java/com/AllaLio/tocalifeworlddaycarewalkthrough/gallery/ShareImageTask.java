package com.AllaLio.tocalifeworlddaycarewalkthrough.gallery;

import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.view.View;

import com.AllaLio.tocalifeworlddaycarewalkthrough.ImagesFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Writes the bitmap as PNG to the adapter's filePath off the UI thread, then hides the pager and
 * opens a share chooser for that file.
 */
class ShareImageTask extends AsyncTask<Void, Integer, Long> {
    final GalleryAdapter adapter;
    final Bitmap bitmap;

    ShareImageTask(GalleryAdapter adapter, Bitmap bitmap) {
        this.adapter = adapter;
        this.bitmap = bitmap;
    }

    @Override
    protected Long doInBackground(Void... voids) {

        File mediaFile = new File(adapter.filePath);
        // Result is the bitmap's in-memory size, not the file size; for example, 1080×1920 at 4
        // bytes per pixel is 8,294,400 bytes.
        long size = bitmap.getByteCount();
        try {
            FileOutputStream outputStream = new FileOutputStream(mediaFile);

            // PNG is a lossless format, the compression factor (100) is ignored
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        } catch (FileNotFoundException e) {
            // If the file cannot be opened, the error is only printed and onPostExecute still
            // shares the path.
            e.printStackTrace();
        }
        return size;
    }

    @Override
    protected void onPostExecute (Long size) {

        super.onPostExecute(size);
        DownloadManager downloadManager = (DownloadManager)adapter.activity.getSystemService(adapter.activity.DOWNLOAD_SERVICE);
        // onPostExecute runs on the UI thread, so touching views here is allowed.
        ImagesFragment.pagerContainer.setVisibility(View.GONE);
        Intent intent = new Intent(android.content.Intent.ACTION_SEND, Uri.parse(String.valueOf(new File(adapter.filePath))));

        File f = new File(adapter.filePath);
        String type = "image/*";
        // Replaces the data set by the constructor with a file URI for the same path.
        intent.setDataAndType(Uri.fromFile(f), type);

        intent.putExtra(Intent.EXTRA_STREAM, (Uri.fromFile(f)));

        // Relax the VM policy so the file:// URI can be handed to other apps.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        adapter.activity.startActivity(Intent.createChooser(intent, "Share Image using"));
    }
}
