package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** AppCompatResources.getDrawable: a drawable resource (vector drawables included) for a context. */
public abstract class Drawables {
    public static Drawable get(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }

    public static Drawable load(Context context, int id) {
        return get(context, id);
    }
}
