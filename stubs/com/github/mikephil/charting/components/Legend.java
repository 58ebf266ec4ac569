package com.github.mikephil.charting.components;

/**
 * Plain stand-in for MPAndroidChart's Legend, written for this app. The app switches it off; the
 * stand-in never draws a legend.
 */
public class Legend extends ComponentBase {
}
