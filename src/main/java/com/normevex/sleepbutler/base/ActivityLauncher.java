/*
 * Wraps one StartActivityForResult registration so each launch can supply its own result callback.
 * register must be called during activity setup, because the AndroidX result API only accepts
 * registrations then, and launch uses the launcher it creates. The activity result reaches this
 * object's onActivityResult, which forwards it to the last stored callback.
 */
package com.normevex.sleepbutler.base;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public class ActivityLauncher implements ActivityResultCallback<ActivityResult> {

    private ActivityResultCallback<ActivityResult> callback;

    private ActivityResultLauncher<Intent> launcher;

    public void register(ComponentActivity activity) {
        launcher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this);
    }

    public void launch(Intent intent, ActivityResultCallback<ActivityResult> callback) {
        // Only one callback is kept, so a second launch before the first result arrives replaces
        // the first callback.
        this.callback = callback;
        launcher.launch(intent);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The field is null until launch runs on this instance, and in that case the result is
        // dropped.
        if (callback != null) {
            callback.onActivityResult(result);
        }
    }
}
