package com.github.mikephil.charting.highlight;

/**
 * Plain stand-in for MPAndroidChart's Highlight, written for this app: the type of the selected
 * value handed to a MarkerView. The app selects nothing, so it carries no fields.
 */
public class Highlight {
}
