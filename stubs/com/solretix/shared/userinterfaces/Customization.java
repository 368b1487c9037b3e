// Stand-in for the card 3DS SDK (renamed package com.solretix; not served here): text look shared by the challenge screen customizations.
package com.solretix.shared.userinterfaces;

public class Customization {

    String textFontName;
    String textColor;
    int textFontSize;

    public void setTextFontName(String fontName) {
        this.textFontName = fontName;
    }

    public void setTextColor(String hexColor) {
        this.textColor = hexColor;
    }

    public void setTextFontSize(int fontSize) {
        this.textFontSize = fontSize;
    }
}
