// Stand-in for the card 3DS SDK (renamed package com.solretix; not served here): look of a challenge screen text field.
package com.solretix.shared.userinterfaces;

public class TextBoxCustomization extends Customization {

    String borderColor;
    int borderWidth;
    int cornerRadius;

    public void setBorderColor(String hexColor) {
        this.borderColor = hexColor;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
