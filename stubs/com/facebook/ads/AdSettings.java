// Stand-in for the Audience Network ad SDK's settings (see Ad): every device gets the stand-in's
// plain ads, so test devices need no list.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceHash) { }
}
