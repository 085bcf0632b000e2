/*
 * Downloads a URL with a blocking GET into a local file, updating a ProgressDialog as bytes
 * arrive. It returns the file only for an HTTP 200 reply whose output closes without error. Any
 * other status gives null, and so does any exception, which is printed. Because it does network
 * I/O it must run off the main thread, where Android throws NetworkOnMainThreadException.
 */
package com.briladex.briladex.util;

import android.app.ProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpDownloader {

    public static File downloadFile(String path, String fileName, ProgressDialog progressDialog) {
        HttpURLConnection connection = null;
        InputStream inStream = null;
        FileOutputStream fileOutput = null;
        try {
            File file = null;
            // 创建一个url地址,获取地址
            URL url = new URL(path);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Both timeouts are 5000 ms, so a stalled connect or read fails after five seconds and
            // null is returned.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                System.out.println("开始下载");
                // 获取下载文件的长度
                progressDialog.setMax(connection.getContentLength());
                // 获取下载文件的流
                inStream = connection.getInputStream();
                // 设置文件保存路径，注意，是本地文件
                file = new File(fileName);

                fileOutput = new FileOutputStream(file);
                int total = 0;
                int byteRead = 0;
                // The dialog's max came from getContentLength, which is -1 when the server sends
                // no length.
                byte[] buffer = new byte[1024];
                while ((byteRead = inStream.read(buffer)) != -1) {
                    fileOutput.write(buffer, 0, byteRead);
                    // Each 1 KB chunk also waits 10 ms, so a 1 MB file (1024 chunks) spends over
                    // ten seconds sleeping.
                    Thread.sleep(10);// 延时10ms
                    total += byteRead;
                    System.out.println("已下载：" + total);
                    // 进行下载显示
                    progressDialog.setProgress(total);
                }

                // Closed here so that a failed close (the file not all written) returns null.
                fileOutput.close();
            }

            return file;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing again after the close above has no further effect on the
                // FileOutputStream.
                if (fileOutput != null) fileOutput.close();
                if (inStream != null) inStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (connection != null) connection.disconnect();
        }
        return null;
    }

}
