/*
 * Shows the intro screen and opens MainActivity when its button is tapped. Nothing finishes this
 * activity, so it stays beneath MainActivity in the task.
 */
package com.example.gymapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class IntroActivity extends AppCompatActivity {
    Button btnIntro;
    ImageView imgIntro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        btnIntro = findViewById(R.id.btnIntro);
        imgIntro = findViewById(R.id.imgIntro);



        btnIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // IntroActivity.this is needed because a bare this here is the click listener.
                startActivity(new Intent(IntroActivity.this, MainActivity.class));

            }
        });
    }

    @Override
    public void onResume() {

        super.onResume();

    }
}
