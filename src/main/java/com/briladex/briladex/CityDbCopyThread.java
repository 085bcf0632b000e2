/*
 * Copies the bundled city.db asset into the app's private files directory on a background thread,
 * replacing any file already there, using the welcome activity it holds for both the asset manager
 * and the target directory.
 */
package com.briladex.briladex;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

// 将city.db从assets拷贝到files目录, 文件已存在时覆盖
final class CityDbCopyThread extends Thread {
    /**
     * Activity that supplies both the asset manager and the files directory.
     */
    final WelComeActivity welcomeActivity;

    CityDbCopyThread(WelComeActivity activity) {
        this.welcomeActivity = activity;
    }

    @Override
    public final void run() {
        AssetManager ams = this.welcomeActivity.getAssets();
        try {
            InputStream is = ams.open("city.db");
            File cityfile = new File(this.welcomeActivity.getFilesDir(), "city.db");
            FileOutputStream fos = new FileOutputStream(cityfile);
            // The copy goes in 1 KB chunks, and only the count that read returns is written, so a
            // 2500-byte asset is written as 1024, 1024 and 452 bytes.
            byte[] buffer = new byte[1024];
            while (true) {
                int count = is.read(buffer);
                if (count != -1) {
                    fos.write(buffer, 0, count);
                } else {
                    // A read result of -1 marks the end of the asset, so both streams are closed
                    // and the thread ends.
                    is.close();
                    fos.close();
                    return;
                }
            }
        } catch (IOException e) {
            // An I/O error is only printed, and the activity gets no report of it.
            e.printStackTrace();
        }
    }
}
