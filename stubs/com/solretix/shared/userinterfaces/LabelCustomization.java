// Stand-in for the card 3DS SDK (renamed package com.solretix; not served here): look of the challenge screen labels and heading.
package com.solretix.shared.userinterfaces;

public class LabelCustomization extends Customization {

    String headingTextColor;
    String headingTextFontName;
    int headingTextFontSize;

    public void setHeadingTextColor(String hexColor) {
        this.headingTextColor = hexColor;
    }

    public void setHeadingTextFontName(String fontName) {
        this.headingTextFontName = fontName;
    }

    public void setHeadingTextFontSize(int fontSize) {
        this.headingTextFontSize = fontSize;
    }
}
