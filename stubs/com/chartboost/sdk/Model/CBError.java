// Stand-in for the Chartboost ad SDK's error types (see Chartboost): the stand-in never fails, so
// they hold no values.
package com.chartboost.sdk.Model;

public class CBError {
    public enum CBImpressionError { }
    public enum CBClickError { }
}
