/*
 * Stand-in for the android.databinding runtime (not served here): the text binding adapter the
 * generated bindings call; it leaves the view alone when the text is unchanged.
 */
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
