package com.AllaLio.tocalifeworlddaycarewalkthrough.gallery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.view.View;
import android.widget.Toast;

import com.AllaLio.tocalifeworlddaycarewalkthrough.ImagesFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the bitmap as PNG to the path its click set off the UI thread, then hides the pager and
 * opens a share chooser for that file, or toasts when the file could not be written.
 */
class ShareImageTask extends AsyncTask<Void, Integer, Long> {
    final GalleryAdapter adapter;
    final Bitmap bitmap;
    final String filePath;

    ShareImageTask(GalleryAdapter adapter, Bitmap bitmap, String filePath) {
        this.adapter = adapter;
        this.bitmap = bitmap;
        this.filePath = filePath;
    }

    @Override
    protected Long doInBackground(Void... voids) {

        File mediaFile = new File(filePath);
        // Result is the bitmap's in-memory size, not the file size; for example, 1080×1920 at 4
        // bytes per pixel is 8,294,400 bytes.
        long size = bitmap.getByteCount();
        try (FileOutputStream outputStream = new FileOutputStream(mediaFile)) {

            // PNG is a lossless format, the compression factor (100) is ignored
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        } catch (IOException e) {
            // If the file cannot be written, onPostExecute offers no share.
            e.printStackTrace();
            return null;
        }
        return size;
    }

    @Override
    protected void onPostExecute (Long size) {

        super.onPostExecute(size);
        // onPostExecute runs on the UI thread, so touching views here is allowed.
        ImagesFragment.pagerContainer.setVisibility(View.GONE);
        if (size == null) {
            Toast.makeText(adapter.activity, "Share Failed \n" + filePath, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND, Uri.parse(String.valueOf(new File(filePath))));

        File f = new File(filePath);
        String type = "image/*";
        // Replaces the data set by the constructor with a file URI for the same path.
        intent.setDataAndType(Uri.fromFile(f), type);

        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));

        // Relax the VM policy so the file:// URI can be handed to other apps.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        adapter.activity.startActivity(Intent.createChooser(intent, "Share Image using"));
    }
}
