package com.rendatix.health;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * One tip: its title, description and image from the extras that the adapters put, and a control
 * that opens its video link.
 */
public class SingleTips extends AppCompatActivity implements View.OnClickListener {

    String youtub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_tips);

        Intent intent = getIntent();
        ((TextView) findViewById(R.id.title)).setText(intent.getCharSequenceExtra("title"));
        ((TextView) findViewById(R.id.desc)).setText(intent.getCharSequenceExtra("desc"));
        youtub = String.valueOf(intent.getCharSequenceExtra("youtub"));
        Glide.with(this).load(String.valueOf(intent.getCharSequenceExtra("image"))).into((ImageView) findViewById(R.id.image));

        findViewById(R.id.play).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(youtub)));
    }
}
