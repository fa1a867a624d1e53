package ui.allcaps;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.annotation.RestrictTo;

import java.util.Locale;

/**
 * Makes all characters be CAPS.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class AllCapsTransformation implements TransformationMethod {

    /**
     * Stored Locale.
     */
    private Locale locale;

    /**
     * Constructor. Saves the locale for future use.
     *
     * @param context The context to extract the locale.
     */
    public AllCapsTransformation(Context context) {
        // Read once, so a locale change after construction is not picked up by this instance.
        locale = context.getResources().getConfiguration().locale;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Null stays null; toString() drops any styling spans from the source.
        return (source != null) ? source.toString().toUpperCase(locale) : null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused,
                               int direction, Rect previouslyFocusedRect) {
    }

}
