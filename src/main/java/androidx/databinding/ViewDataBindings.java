package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Library-name holder: the generated module mappers (DataBinderMapperImpl) map a layout's views before they
 * build its binding, but ViewDataBinding.mapBindings is protected; this same-package class hands the call on.
 */
public final class ViewDataBindings {
    private ViewDataBindings() {
    }

    /** ViewDataBinding.mapBindings for one root view. */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** ViewDataBinding.mapBindings for a merge layout's root views. */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(bindingComponent, roots, numBindings, includes, viewsWithIds);
    }

    /** ViewDataBinding.mapBindings for one root view whose layout includes others (app.binding.IncludedLayoutSet). */
    public static Object[] mapBindingsWithIncludes(DataBindingComponent bindingComponent, View root, int numBindings,
            app.binding.IncludedLayoutSet includes, SparseIntArray viewsWithIds) {
        ViewDataBinding.IncludedLayouts included = new ViewDataBinding.IncludedLayouts(includes.layouts.length);
        for (int i = 0; i < includes.layouts.length; i++) {
            if (includes.layouts[i] != null) {
                included.setIncludes(i, includes.layouts[i], includes.indexes[i], includes.layoutIds[i]);
            }
        }
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, included, viewsWithIds);
    }

    /** ViewDataBinding.getDrawableFromResource, for the R8 outline holder io.realm.internal.p_2. */
    public static android.graphics.drawable.Drawable getDrawableFromResource(View view, int resourceId) {
        return ViewDataBinding.getDrawableFromResource(view, resourceId);
    }

    /** ViewDataBinding.getColorFromResource, for the R8 outline holder io.realm.internal.p_2. */
    public static int getColorFromResource(View view, int resourceId) {
        return ViewDataBinding.getColorFromResource(view, resourceId);
    }

    /** ViewDataBinding.setRootTag (protected), for the module mappers. */
    public static void setRootTag(ViewDataBinding binding, View root) {
        binding.setRootTag(root);
    }

    /** ViewDataBinding.ensureBindingComponentIsNotNull (protected), for the module mappers. */
    public static void ensureBindingComponentIsNotNull(ViewDataBinding binding, Class<?> adapterClass) {
        binding.ensureBindingComponentIsNotNull(adapterClass);
    }

    /** ViewDataBinding.setContainedBinding (protected): an included binding points back to the binding holding it. */
    public static void setContainedBinding(ViewDataBinding binding, ViewDataBinding contained) {
        binding.setContainedBinding(contained);
    }
}
