package com.github.mikephil.charting.components;

/**
 * Plain stand-in for MPAndroidChart's Description, written for this app. The app switches it off;
 * the stand-in never draws a description.
 */
public class Description extends ComponentBase {
}
