package com.facebook.ads;

/** Stand-in for the FAN SDK's ad type (ad services are not rebuilt here). */
public interface Ad {
}
