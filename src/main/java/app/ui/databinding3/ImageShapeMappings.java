package app.ui.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritatec.data.common.model.CountryModel;

/** Views and variables of country_pick_item: one country row with its flag, name and selection arrow. */
public abstract class ImageShapeMappings extends ViewDataBinding {
    @NonNull public final ImageView arrow;
    @NonNull public final ConstraintLayout countryItem;
    @NonNull public final ImageView countryFlag;
    @NonNull public final TextView countryName;

    /** The row's country, and the country currently chosen (the row shows the arrow when they are equal). */
    @Nullable public CountryModel country;
    @Nullable public CountryModel selected;

    protected ImageShapeMappings(@Nullable DataBindingComponent component, @Nullable View root, ImageView arrow,
            ConstraintLayout countryItem, ImageView countryFlag, TextView countryName) {
        super(component, root, 0);
        this.arrow = arrow;
        this.countryItem = countryItem;
        this.countryFlag = countryFlag;
        this.countryName = countryName;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR holds no id for country or selected; they are set on their fields.
        return false;
    }
}
