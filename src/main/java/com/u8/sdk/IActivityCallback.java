/*
 * Lists Activity lifecycle, intent, result, permission and focus callbacks under the same names as
 * Android's Activity methods; ActivityCallbackAdapter gives each an empty body.
 */
package com.u8.sdk;

import android.content.Intent;
import android.os.Bundle;

public interface IActivityCallback {

    //life cycle
    void onCreate(Bundle savedInstanceState);
    void onCreate();

    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
    void onSaveInstanceState(Bundle outState);
    void onNewIntent(Intent intent);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    void onWindowFocusChanged(boolean hasFocus);
    void onBackPressed();
    void onRestart();
}
