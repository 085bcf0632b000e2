/*
 * Stores the application object statically in onCreate; getInstance returns null before that runs.
 */
package com.briladex.briladex;

import android.app.Application;

public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
    	return instance;
    }

    @Override
    public void onCreate() {
    	super.onCreate();
    	instance = this;
    }

}
