// Stand-in for the Facebook Audience Network SDK, which serves no ad.
package com.facebook.ads;

/**
 * An ad error, as passed to {@link k#a(a_2, c_2)}.
 */
public final class c_2 {

    private final String message;

    c_2(String message) {
        this.message = message;
    }

    /** The error message. */
    public String b() {
        return message;
    }
}
