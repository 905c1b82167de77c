// Stand-in for the ad library's banner view: the ad service is not rebuilt here. It inflates from
// a layout like any View and shows nothing; loadAd only takes the request.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View
{
	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void loadAd(AdRequest request)
	{
	}
}
