package com.facebook.ads;

/** Stand-in for the FAN SDK's load error, handed to AdListener.onError. */
public class AdError {
}
