package com.rendatix.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home screen's jobs, through Mainactivity as the manifest starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainactivityTest {

    Mainactivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Mainactivity.class).setup().get();
    }

    /** From now on, startActivity throws for an intent that no installed app handles. */
    void installOnlyAppsFor(String... schemes) {
        shadowOf(activity.getApplication()).checkActivities(true);
        for (String scheme : schemes) {
            ComponentName app = new ComponentName("app." + scheme, "app." + scheme + ".View");
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme(scheme);
            shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
            shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
        }
    }

    Intent tap(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void openingPostsTheNotificationThatOpensTipAndAsksForAnAd() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("\u0928\u092f\u093e \u0928\u0941\u0938\u094d\u0915\u093e \u091c\u094b\u0921\u093c\u093e",
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("\u0939\u0948\u0932\u094b"));
        assertEquals(R.mipmap.appicon, notification.getSmallIcon().getResId());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Tip.class.getName(), opens.getComponent().getClassName());
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void facebookOpensTheAppWhenInstalledElseTheWebPage() {
        installOnlyAppsFor("https");
        assertEquals("https://www.facebook.com/pages/100000000000000", tap(R.id.fb).getDataString());
        installOnlyAppsFor("fb");
        assertEquals("fb://page/100000000000000", tap(R.id.fb).getDataString());
    }

    @Test
    public void twitterStartsTheAppLinkElseTheWebLink() {
        assertEquals("twitter://user?screen_name=@_sample_user", tap(R.id.twitter).getDataString());
        installOnlyAppsFor("https");
        assertEquals("https://twitter.com/#!/@_sample_user", tap(R.id.twitter).getDataString());
    }

    @Test
    public void youtubeOpensTheChannelInACustomTab() {
        Intent intent = tap(R.id.youtub);
        assertEquals("https://www.youtube.com/channel/UC0000000000000000000000", intent.getDataString());
        assertTrue(intent.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void tileOneOpensTip() {
        assertEquals(Tip.class.getName(), tap(R.id.layoutone).getComponent().getClassName());
    }

    @Test
    public void tileTwoOffersTheFeedbackMailElseToasts() {
        Intent mail = tap(R.id.layouttwo).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("\u0938\u0941\u091d\u093e\u0935", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.hasExtra(Intent.EXTRA_TEXT));
        installOnlyAppsFor();
        activity.findViewById(R.id.layouttwo).performClick();
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tileThreeOffersTheShareText() {
        Intent share = tap(R.id.layoutthree).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://short.example/app"));
    }

    @Test
    public void tileFourOpensTheAppsMarketPageElseToasts() {
        assertEquals("market://details?id=com.rendatix.health", tap(R.id.layoutfour).getDataString());
        installOnlyAppsFor();
        activity.findViewById(R.id.layoutfour).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksOnceThenLeaves() {
        activity.onBackPressed();
        assertEquals("Press once again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
