package androidx.constraintlayout.core.state;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.belrerex.oneinch44.gallery;

/**
 * Window-insets listeners of the app's screens, told apart by the number they are made with.
 */
public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public WindowInsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Only kind 23 is handled, by gallery.applyWindowInsets. Any other kind returns the insets
        // unchanged, so every other screen's listener leaves them as they came.
        switch (this.kind) {
            case 23:
                return gallery.applyWindowInsets(view, insets);
            default:
                return insets;
        }
    }
}
