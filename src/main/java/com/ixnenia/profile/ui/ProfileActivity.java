/*
 * Activity with no behavior of its own beyond what InjectingActivity supplies.
 */
package com.ixnenia.profile.ui;

import app.di.base.InjectingActivity;

public final class ProfileActivity extends InjectingActivity {
}
