/*
 * Static holder of six style values, each created once in the static initializer from one
 * ImageShapeMappings content entry, a fixed integer and false. Readers share these instances.
 */
package com.pritatec.problem.payments.overdue.ui.cases;

public abstract class CaseUiTokens {
    public static final e0.p_2 overdueErrorStyle;
    public static final e0.p_2 overdueBodyStyle;
    public static final e0.p_2 overdueCaptionStyle;
    public static final e0.p_2 overdueLabelStyle;
    public static final e0.p_2 overdueSubtitleStyle;
    public static final e0.p_2 overdueTitleStyle;

    static {
        // The block runs once when the class first initializes, so all six values are created
        // together and reused by every caller; each uses a different mappings entry and integer.
        ImageShapeMappings imageShapeMappings1 = ImageShapeMappings.titleStyleContent;
        overdueTitleStyle = new e0.p_2(false, 2115854021, imageShapeMappings1);
        ImageShapeMappings imageShapeMappings2 = ImageShapeMappings.subtitleStyleContent;
        overdueSubtitleStyle = new e0.p_2(false, 1867885827, imageShapeMappings2);
        ImageShapeMappings imageShapeMappings3 = ImageShapeMappings.bodyStyleContent;
        overdueBodyStyle = new e0.p_2(false, 1619917633, imageShapeMappings3);
        ImageShapeMappings imageShapeMappings4 = ImageShapeMappings.captionStyleContent;
        overdueCaptionStyle = new e0.p_2(false, 1371949439, imageShapeMappings4);
        ImageShapeMappings imageShapeMappings5 = ImageShapeMappings.labelStyleContent;
        overdueLabelStyle = new e0.p_2(false, 1123981245, imageShapeMappings5);
        ImageShapeMappings imageShapeMappings6 = ImageShapeMappings.errorStyleContent;
        overdueErrorStyle = new e0.p_2(false, -1908537630, imageShapeMappings6);
    }
}
