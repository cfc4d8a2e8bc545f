package com.google.android.youtube.player;

/** Stand-in for the YouTube player API's view: a bare type, as guide 10 only declares a field of it. */
public class YouTubePlayerView {
}
