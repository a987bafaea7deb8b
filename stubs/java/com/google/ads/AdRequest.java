package com.google.ads;

/** Stands in for the ad service's ad request. */
public class AdRequest {
}
