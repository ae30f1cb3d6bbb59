// Stand-in for the TUTK P2P SDK's St_AVServStartOutConfig (not served): the fields the app reads or fills.
package com.tutk.IOTC;

public class St_AVServStartOutConfig {
}
