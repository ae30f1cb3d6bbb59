// Stand-in for a TUTK P2P SDK callback type (not served) held by St_AVServStartInConfig.
// The SDK would call it while a client authenticates on avServStartEx; without a licence no
// server channel starts, so this stand-in never calls it and it declares no method.
package com.tutk.IOTC;

public interface AvChangePasswordRequestFn {
}
