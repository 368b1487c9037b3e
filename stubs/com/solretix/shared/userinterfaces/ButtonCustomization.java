// Stand-in for the card 3DS SDK (renamed package com.solretix; not served here): look of a challenge screen button.
package com.solretix.shared.userinterfaces;

public class ButtonCustomization extends Customization {

    String backgroundColor;
    int cornerRadius;

    public void setBackgroundColor(String hexColor) {
        this.backgroundColor = hexColor;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
