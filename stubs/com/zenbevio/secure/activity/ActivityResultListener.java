// Stand-in for the payment SDK's com.zenbevio.secure.activity.ActivityResultListener: receives the
// results that come back to the SDK's activity for one request code.
package com.zenbevio.secure.activity;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
