package net.bravalin.tv.guide.pakistantvlist;

import android.app.Activity;

/**
 * The launcher screen, and the one a tap on a programme notification opens.
 */
public class SplashActivity extends Activity {
}
