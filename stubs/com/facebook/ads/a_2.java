// Stand-in for the Facebook Audience Network SDK, which serves no ad.
package com.facebook.ads;

/**
 * An ad, as passed to the {@link k} callbacks.
 */
public interface a_2 {
}
