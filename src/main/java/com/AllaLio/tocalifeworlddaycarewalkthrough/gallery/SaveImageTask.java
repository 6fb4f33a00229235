package com.AllaLio.tocalifeworlddaycarewalkthrough.gallery;

import android.app.DownloadManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Writes the bitmap as PNG to owner.filePath, using the value current when doInBackground runs.
 * Afterwards it shows that path in a toast.
 */
class SaveImageTask extends AsyncTask {
    final Bitmap bitmap;
    final GalleryAdapter owner;

    SaveImageTask(GalleryAdapter adapter, Bitmap bitmap) {
        owner=adapter;
        this.bitmap=bitmap;
    }

    @Override
    protected Object doInBackground(Object[] objArr) {
        Void[] voidArr = (Void[]) objArr;
        File file = new File(owner.filePath);
        // This is the bitmap's in-memory size, not the size of the written file.
        long byteCount = (long) bitmap.getByteCount();
        try {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return Long.valueOf(byteCount);
    }

    @Override
    protected void onPostExecute(Object obj) {
        super.onPostExecute((Long) obj);
        DownloadManager systemService = (DownloadManager) owner.activity.getSystemService("download");
        Toast.makeText(owner.activity, "Download Finish \n" + owner.filePath, Toast.LENGTH_SHORT).show();
    }


}
