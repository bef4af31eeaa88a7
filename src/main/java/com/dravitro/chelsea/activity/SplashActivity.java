/*
 * Has no screen of its own: onCreate starts a remote config fetch, and when RemoteConfigManager
 * reports it finished, TutorActivity is opened and the splash is finished so it leaves the back
 * stack.
 */
package com.dravitro.chelsea.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dravitro.chelsea.config.RemoteConfigManager;

public final class SplashActivity extends androidx.appcompat.app.AppCompatActivity {

    private final void startTutorActivity() {
        startActivity(new Intent(this, TutorActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RemoteConfigManager configManager = new RemoteConfigManager(this, new RemoteConfigManager.FetchCallback() {
            @Override
            public void onFinished() {
                startTutorActivity();
            }
        });
        configManager.fetchRemoteConfig();
    }
}
