// Stand-in for the card 3DS SDK (renamed package com.solretix; not served here): the look of the challenge screens, one customization per part.
package com.solretix.shared.userinterfaces;

import com.solretix.shared.models.enums.ButtonType;
import java.util.EnumMap;
import java.util.Map;

public class UiCustomization {

    final Map<ButtonType, ButtonCustomization> buttons = new EnumMap<>(ButtonType.class);
    ToolbarCustomization toolbar;
    TextBoxCustomization textBox;
    LabelCustomization label;

    public void setButtonCustomization(ButtonCustomization customization, ButtonType type) {
        buttons.put(type, customization);
    }

    public void setToolbarCustomization(ToolbarCustomization customization) {
        this.toolbar = customization;
    }

    public void setTextBoxCustomization(TextBoxCustomization customization) {
        this.textBox = customization;
    }

    public void setLabelCustomization(LabelCustomization customization) {
        this.label = customization;
    }
}
