// Stand-in for Umeng's update agent (com.umeng.update.UmengUpdateAgent): the check finds no update.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {

    public static void update(Context context) {
        Log.i("UmengUpdateAgent", "no update");
    }
}
