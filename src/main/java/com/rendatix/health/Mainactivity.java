/*
 * Serves as the home screen: on each creation it posts a notification that opens Tip, wires click
 * handling for three social icons and four menu tiles, and loads a banner ad. One onClick
 * dispatches on the view id: the social icons open an installed app or fall back to a web page,
 * tile one opens Tip, tile two composes an email, tile three shares text through a chooser, and
 * tile four opens the store listing. onBackPressed needs two presses within two seconds to leave,
 * keeping the first press time in a static field.
 */
package com.rendatix.health;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.NotificationCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class Mainactivity extends AppCompatActivity implements View.OnClickListener {

    Boolean isInternetPresent = false;
    ConnectionDetector cd;
    public static String url="http://tips-site.example/Administrator/api/gharelu.php";
    RecyclerView lv;
    ArrayList<String> IDArray = new ArrayList<String>();
    ArrayList<String> TitleArray = new ArrayList<String>();
    ArrayList<String> DescArray = new ArrayList<String>();
    ArrayList<String> URLArray = new ArrayList<String>();
    ArrayList<String> ThumbArray = new ArrayList<String>();

    ImageView fb,twitter,youtub;
    RelativeLayout one,two,three,four;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainactivity);

        // The notification plays the device's default notification sound.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder =
                (NotificationCompat.Builder) new NotificationCompat.Builder(this)
                        .setSmallIcon(R.mipmap.appicon)
                        .setContentTitle("\u0928\u092f\u093e \u0928\u0941\u0938\u094d\u0915\u093e \u091c\u094b\u0921\u093c\u093e")
                        .setSound(defaultSoundUri)
                        .setContentText("\u0939\u0948\u0932\u094b \u0909\u092a\u092f\u094b\u0917\u0915\u0930\u094d\u0924\u093e \u0926\u0947\u0938\u0940 \u0918\u0930\u0947\u0932\u0942 \u0928\u0941\u0938\u094d\u0916\u093e \u0910\u092a \u0928\u0947 \u091c\u094b\u0921\u093e \u0928\u092f\u093e \u0928\u0941\u0938\u094d\u0916\u093e \u0926\u0947\u0916\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947\u0902 ..");

        Intent notificationIntent = new Intent(this, Tip.class);
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse one PendingIntent for
        // Tip and update it rather than creating a new one each time.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(contentIntent);

        // Add as notification
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Posting with the fixed id 0 replaces any earlier notification with that id, so reopening
        // this activity refreshes a single notification rather than stacking new ones.
        manager.notify(0, mBuilder.build());

        fb=(ImageView)findViewById(R.id.fb);
        twitter=(ImageView)findViewById(R.id.twitter);
        youtub=(ImageView)findViewById(R.id.youtub);

        one=(RelativeLayout)findViewById(R.id.layoutone);
        two=(RelativeLayout)findViewById(R.id.layouttwo);
        three=(RelativeLayout)findViewById(R.id.layoutthree);
        four=(RelativeLayout)findViewById(R.id.layoutfour);

        // All seven views share this activity as listener; onClick tells them apart by view id.
        fb.setOnClickListener(this);
        twitter.setOnClickListener(this);
        youtub.setOnClickListener(this);

        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);

        this.mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Ad loading runs asynchronously; onCreate does not wait for it.
        mAdView.loadAd(adRequest);

    }

    @Override
    public void onClick(View v) {

        // Each case ends in break; without it the next case's action would also run.
        switch (v.getId()) {


            case R.id.fb:
                launchFacebook();
                break;

            case R.id.twitter:


                // startActivity throws ActivityNotFoundException when no installed app handles the
                // twitter: scheme; the broad catch turns that, or any other failure, into opening
                // the https profile page instead.
                try {
                    // get the Twitter app if it's installed
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("twitter://user?screen_name=@_sample_user"));
                    startActivity(intent);
                } catch (Exception e) {
                    // no Twitter app, revert to browser
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://twitter.com/#!/@_sample_user"));
                    startActivity(intent);
                }



                break;

            case R.id.youtub:

                String subscribe = "https://www.youtube.com/channel/UC0000000000000000000000";
                // Opens the channel in a Custom Tab, which uses a plain https URL and so needs no
                // app-or-web fallback.
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                        .build();
                customTabsIntent.launchUrl(this, Uri.parse(subscribe));
                break;

            case R.id.layoutone:

                Intent tip=new Intent(Mainactivity.this,Tip.class);
                tip.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                startActivity(tip);

                break;

            case R.id.layouttwo:

                Intent i = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type narrows the chooser toward email apps; when nothing can
                // handle it, the catch shows a toast instead of letting the exception escape.
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"feedback@mail.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "\u0938\u0941\u091d\u093e\u0935");
                i.putExtra(Intent.EXTRA_TEXT   , "\u0915\u0943\u092a\u092f\u093e \u0905\u092a\u0928\u093e \u0938\u0941\u091d\u093e\u0935 \u0932\u093f\u0916\u0947\u0902.....");
                try {
                    startActivity(Intent.createChooser(i, "\u0905\u092a\u0928\u093e \u0938\u0941\u091d\u093e\u0935 \u092d\u0947\u091c\u0947\u0902..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(Mainactivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
                break;
                case R.id.layoutthree:

                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "\u091c\u094b \u0915\u093e\u092e \u0935\u093e\u0938\u094d\u0924\u0935 \u092e\u0947\u0902 \u0906\u092a\u0915\u0947 \u0938\u094d\u0935\u093e\u0938\u094d\u0925\u094d\u092f \u0915\u0947 \u0932\u093f\u090f \u0915\u093e\u092e \u0915\u0930\u0924\u093e \u0939\u0948 \u0964 \u092f\u0939 \u090f\u092a \u0932\u093e\u092f\u093e \u0906\u092a \u0915\u0947 \u0932\u093f\u090f \u0918\u0930\u0947\u0932\u0942 \u0926\u0947\u0938\u0940 \u0928\u0941\u0938\u094d\u0916\u0947 | \u092a\u094d\u0932\u0947\u0938\u094d\u091f\u094b\u0930 \u0938\u0947 \u0906\u091c \u0939\u0940 \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902 \n https://short.example/app");
                    sendIntent.setType("text/plain");
                    // Wrapping in createChooser lets the user pick any text-sharing app each time
                    // rather than a remembered default.
                    startActivity(Intent.createChooser(sendIntent, "\u0905\u092a\u0928\u0947 \u092e\u093f\u0924\u094d\u0930 \u0915\u094b App \u092d\u0947\u091c\u0947\u0902"));
                break;

            case R.id.layoutfour:

                // getPackageName makes the market: link point at this app's own listing; without a
                // store app the catch below shows a toast.
                Uri marketUri = Uri.parse("market://details?id=" + getPackageName());

                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
                break;

        }


    }

        /**
         * Asks the package manager first instead of catching a launch failure: if no activity
         * matches the fb: URI under MATCH_DEFAULT_ONLY, the same intent is re-aimed at the web
         * page before the single startActivity.
         */
        public final void launchFacebook() {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            intent.setData(Uri.parse("fb://page/100000000000000"));
            List<ResolveInfo> list = getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // no Facebook app, fall back to the web page
            if (list.size() == 0) {
                intent.setData(Uri.parse("https://www.facebook.com/pages/100000000000000"));
            }

            startActivity(intent);

    }

    /**
     * Static, so it is shared by every instance of this activity in the process; it starts at 0,
     * so the first press always takes the else branch.
     */
    private static long back_pressed;
    @Override
    public void onBackPressed()
    {
        // Example: a first press at 10000 ms stores 10000; a second at 11500 exits since 12000 >
        // 11500, while one at 12500 only shows the toast again and stores 12500.
        if (back_pressed + 2000L > System.currentTimeMillis()){


            super.onBackPressed();}
        else{
            Toast.makeText(getBaseContext(), "Press once again to exit",
                    Toast.LENGTH_SHORT).show();
            back_pressed = System.currentTimeMillis();

        }


    }

}
