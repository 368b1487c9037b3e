package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.databinding.fields.NonNullObservableField;
import app.theme.state.ThemeViewModel;
import com.pritatec.account.ui.settings.theme.ThemeFragment;
import com.pritatec.core.ui.toolbar.ToolbarLayout;
import theme.ThemeMode;

/**
 * Binding of theme_fragment (the account module mapper's case 18): the chosen theme (the view
 * model's observed themeResourceStyle, local field 0) shows its check mark, a tap on a choice's
 * icon or label applies that theme through the fragment, and the toolbar's navigation icon goes
 * back. Bound views: the toolbar (binding_1), then light, dark and system, each icon and label.
 */
public final class ThemeSettingsBinding extends ThemeSelectorBinding {
    /** Bit 0: the observed theme, bit 1: the fragment, bit 2: the view model, bit 3: full rebind. */
    private long mDirtyFlags = -1L;

    public ThemeSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private ThemeSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[3], (ImageView) bindings[4],
            (TextView) bindings[5], (ImageView) bindings[6], (TextView) bindings[7], (ToolbarLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        for (int i = 1; i < 8; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFragment(ThemeFragment fragment) {
        mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(ThemeViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ThemeFragment fragment = mFragment;
        if ((dirtyFlags & 10L) != 0L) {
            bindChoice(lightIcon, lightLabel, fragment, ThemeMode.DAY);
            bindChoice(darkIcon, darkLabel, fragment, ThemeMode.NIGHT);
            bindChoice(systemIcon, systemLabel, fragment, ThemeMode.SYSTEM);
            toolbar.setNavigationIconClickListener(v -> {
                if (fragment != null) {
                    fragment.navigateBack();
                }
            });
        }
        if ((dirtyFlags & 13L) != 0L) {
            ThemeViewModel viewModel = mViewModel;
            NonNullObservableField<ThemeMode> theme = viewModel == null ? null : viewModel.getState().getThemeResourceStyle();
            updateRegistration(0, theme);
            ThemeMode chosen = theme == null ? null : theme.get();
            lightIcon.setVisibility(chosen == ThemeMode.DAY ? View.VISIBLE : View.INVISIBLE);
            darkIcon.setVisibility(chosen == ThemeMode.NIGHT ? View.VISIBLE : View.INVISIBLE);
            systemIcon.setVisibility(chosen == ThemeMode.SYSTEM ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** The icon shows the check mark; a tap on the icon or the label picks the mode. */
    private static void bindChoice(ImageView icon, TextView label, ThemeFragment fragment, ThemeMode mode) {
        icon.setImageResource(app.R.drawable.ic_checkmark);
        View.OnClickListener pick = v -> {
            if (fragment != null) {
                fragment.applyStyle(mode);
            }
        };
        icon.setOnClickListener(pick);
        label.setOnClickListener(pick);
    }
}
