/*
 * An empty Activity subclass; it adds nothing to the platform Activity.
 */
package com.melvomex.analytics;

import android.app.Activity;

public class AnalyticsActivity extends Activity {
}
