// Stand-in for the Audience Network ad SDK's load error (see Ad): the stand-in never fails.
package com.facebook.ads;

public class AdError {
    public String getErrorMessage() {
        return "";
    }
}
