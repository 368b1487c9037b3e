// Stand-in for the card 3DS SDK (renamed package com.solretix; not served here): look and texts of the challenge screen toolbar.
package com.solretix.shared.userinterfaces;

public class ToolbarCustomization extends Customization {

    String backgroundColor;
    String headerText;
    String buttonText;

    public void setBackgroundColor(String hexColor) {
        this.backgroundColor = hexColor;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
}
