package com.norriria.usrcck;

import android.app.Application;

/**
 * Stand-in for the NorriRia channel SDK's application class (the SDK is a sign-in and billing
 * service, not rebuilt here): a plain Application.
 */
public class BstApp extends Application {
}
