// Stand-in for the ad library's request: the ad service is not rebuilt here, so a request holds
// nothing.
package com.google.ads;

public class AdRequest
{
}
