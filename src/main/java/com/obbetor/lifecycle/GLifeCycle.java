/*
 * Fans Android lifecycle callbacks out to every registered IGLifeCycle listener, in list order,
 * with the listener list being this singleton itself. onCreate must come first: it stores the
 * context that every later callback passes on, and it starts GSdk, which reads that context back
 * through getContext. Before onCreate, the stored context is null and listeners receive null.
 */
package com.obbetor.lifecycle;

import android.content.Context;
import android.content.Intent;

import com.obbetor.platform.GPlatform;
import com.obbetor.sdk.GSdk;

import java.util.ArrayList;

public class GLifeCycle extends ArrayList<IGLifeCycle> {
    private static final String TAG = "GLife";
    protected static GLifeCycle instance;
    public static GLifeCycle getInstance() {
        if (instance == null) {
            instance = new GLifeCycle();
        }

        return instance;
    }
    protected Context context;
    public Context getContext(){
        return context;
    }
    /**
     * Creating the lifecycle singleton also creates the GPlatform singleton, so the message map
     * exists before GSdk fills it.
     */
    private GLifeCycle(){
        GPlatform.getInstance();
    }
    public void onCreate(Context context) {
        // Set before GSdk init, because init casts getContext() to Activity; a context that is not
        // an Activity fails that cast.
        this.context = context;
        GSdk.getInstance().init();
        for (IGLifeCycle cycle : this) {
            cycle.onCreate(context);
        }
    }

    public void onDestroy() {
        for (IGLifeCycle cycle : this) {
            cycle.onDestroy(context);
        }
    }

    public void onPause() {
        for (IGLifeCycle cycle : this) {
            cycle.onPause(context);
        }
    }

    public void onResume() {
        for (IGLifeCycle cycle : this) {
            cycle.onResume(context);
        }
    }

    public void onStart() {
        for (IGLifeCycle cycle : this) {
            cycle.onStart(context);
        }
    }

    public void onStop() {
        for (IGLifeCycle cycle : this) {
            cycle.onStop(context);
        }
    }

    public void onRestart() {
        for (IGLifeCycle cycle : this) {
            cycle.onRestart(context);
        }
    }

    public void onNewIntent(Intent intent) {
        for (IGLifeCycle cycle : this) {
            cycle.onNewIntent(context, intent);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (IGLifeCycle cycle : this) {
            cycle.onActivityResult(context, requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (IGLifeCycle cycle : this) {
            cycle.onRequestPermissionsResult(context, requestCode, permissions, grantResults);
        }
    }
}
