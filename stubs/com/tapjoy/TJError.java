// Stand-in for the Tapjoy offerwall SDK's request error (see Tapjoy): the stand-in never fails.
package com.tapjoy;

public class TJError {
}
