// Stand-in for the Facebook Audience Network SDK, an ad service: it serves no ad.
package com.facebook.ads;

public interface Ad {
}
