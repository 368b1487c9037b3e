// Stand-in for MPAndroidChart's legend (not served here); the stand-in chart draws no legend text.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
