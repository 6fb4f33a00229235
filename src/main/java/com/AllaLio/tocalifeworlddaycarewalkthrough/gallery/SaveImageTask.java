package com.AllaLio.tocalifeworlddaycarewalkthrough.gallery;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the bitmap as PNG to the path its click set. Afterwards it shows that path in a toast,
 * which tells whether the write failed.
 */
class SaveImageTask extends AsyncTask {
    final Bitmap bitmap;
    final GalleryAdapter owner;
    final String filePath;

    SaveImageTask(GalleryAdapter adapter, Bitmap bitmap, String filePath) {
        owner=adapter;
        this.bitmap=bitmap;
        this.filePath=filePath;
    }

    @Override
    protected Object doInBackground(Object[] objArr) {
        File file = new File(filePath);
        // This is the bitmap's in-memory size, not the size of the written file.
        long byteCount = bitmap.getByteCount();
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return Long.valueOf(byteCount);
    }

    @Override
    protected void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        Toast.makeText(owner.activity, (obj == null ? "Download Failed \n" : "Download Finish \n") + filePath, Toast.LENGTH_SHORT).show();
    }


}
