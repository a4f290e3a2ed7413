/*
 * Callbacks that GLifeCycle forwards to each listener, each receiving the context stored by
 * onCreate plus the original arguments.
 */
package com.obbetor.lifecycle;

import android.content.Context;
import android.content.Intent;

public interface IGLifeCycle {
    void onCreate(Context context);

    void onDestroy(Context context);

    void onPause(Context context);

    void onResume(Context context);

    void onStart(Context context);

    void onStop(Context context);

    void onRestart(Context context);

    void onNewIntent(Context context,Intent intent);

    void onActivityResult(Context context,int requestCode, int resultCode, Intent data);

    void  onRequestPermissionsResult(Context context,int requestCode, String[] permissions, int[] grantResults);
}
