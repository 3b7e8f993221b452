package com.zennovik.apk;

import android.app.Activity;

// The screen that the splash moves on to. Nothing in the first commit says what it shows.
public class LoadSconedActivity extends Activity {
}
