/*
 * Keeps objects between runs by Java-serializing each one to a file in the app cache directory,
 * with the file path built from the key. put replaces any earlier file for the key, and get reads
 * it back. get returns null for an empty key, a missing file or any read failure. Errors are
 * printed, never thrown, so callers can't tell a failed put from a successful one.
 */
package com.briladex.briladex.util;

import android.text.TextUtils;

import com.briladex.briladex.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public final class CacheUtils {


    public static void put(String key, Object value) {
        // An empty key or null value is a no-op; any old cached file is left as it was.
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }

        String path=getCacheDirectory()+key;

        File file = new File(path);
        // Creates missing parent directories so createNewFile can succeed.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        File cacheFile = new File(path);
        if (cacheFile.exists()) {
            // Deleting first makes the exists check below false, so the new write runs.
            cacheFile.delete();
        }

        ObjectOutputStream objOut = null;
        OutputStream fOut = null;
         try
         {
             if(!cacheFile.exists()){
                 cacheFile.createNewFile();
                 fOut=new FileOutputStream(cacheFile);

                 objOut=new ObjectOutputStream(fOut);
                 // value must be Serializable; otherwise NotSerializableException is caught and
                 // the new, partly written file remains, which later reads fail on and return
                 // null.
                 objOut.writeObject(value);
             }

         }
         catch (Exception e)
         {
             e.printStackTrace();
         }
         finally{
             try {
                 if(objOut!=null){
                     // Closing the object stream first flushes its buffer into fOut.
                     objOut.close();
                 }
                 if(fOut!=null){
                     fOut.close();
                 }
             } catch (IOException e) {
                 e.printStackTrace();
             }

         }

    }


    public static Object get(String key) {
        if(TextUtils.isEmpty(key)){
            return null;
        }
        String sourceClassName = key;
        String path = getCacheDirectory() + sourceClassName;

        return readObjectFile(path);


    }
    private static Object readObjectFile(String path){
        Object obj = null;
        if(path == null){
            return obj;
        }
        File file = new File(path);
        if (!file.exists()) {
            return obj;
        }

        FileInputStream fOut = null;
        ObjectInputStream objIn = null;
        try
        {
            if(!file.exists()){
                return obj;
            }
            fOut = new FileInputStream(path);
            objIn = new ObjectInputStream(fOut);
            obj = objIn.readObject();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally{
            try {
                if(objIn!=null){
                    objIn.close();
                }
                if(fOut!=null){
                    fOut.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return obj;

    }

    private static String getCacheDirectory() {

        // Depends on MyApplication.getInstance() returning the running application.
        String cacheDirectory =MyApplication.getInstance().getApplicationContext().getCacheDir().getAbsolutePath();

        return cacheDirectory;
    }

}
