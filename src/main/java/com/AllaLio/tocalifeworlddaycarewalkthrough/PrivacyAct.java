/*
 * Shows the privacy screen; accepting opens MainActivity and finishes this one, so pressing back
 * does not return here.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyAct extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_privacy);
    }

    public void onAcceptBtnClick(View view) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
