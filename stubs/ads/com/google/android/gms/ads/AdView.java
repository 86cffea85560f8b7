/*
 * Stand-in for the ad service's banner view, which is not served here: a view the layout can hold.
 * Asked for an ad, it shows a placeholder banner with the word "Ad"; it fetches nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
