/*
 * Gives every IActivityCallback method an empty body, so a subclass overrides only the lifecycle
 * events it needs. It also adds two hooks the interface does not declare, onKeyDown and
 * onConfigurationChanged.
 */
package com.u8.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

public class ActivityCallbackAdapter implements IActivityCallback {
    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves the key event unhandled, following Android's key-event
        // convention.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    public void onConfigurationChanged(Configuration newConfig){

    }


}
