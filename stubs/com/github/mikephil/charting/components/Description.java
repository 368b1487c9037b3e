// Stand-in for MPAndroidChart's chart description (not served here); the stand-in chart draws no description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
