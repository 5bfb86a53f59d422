package com.cyrenix.axc;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's fragment hosts. It adds nothing yet; subclasses rely on AppCompatActivity for
 * getSupportFragmentManager and onResumeFragments.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
