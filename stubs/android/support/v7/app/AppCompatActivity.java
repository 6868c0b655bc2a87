/*
 * Stand-in for the support library's AppCompatActivity, which is served only as an AAR whose
 * resources this build can't link. It is a plain Activity.
 */
package android.support.v7.app;

import android.app.Activity;

/**
 * No getSupportActionBar or other compat members exist here, unlike the support library's class.
 */
public class AppCompatActivity extends Activity {
}
