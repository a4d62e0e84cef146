// Stand-in for android-gif-drawable's GifImageView, whose native decoder a JVM host cannot load:
// it shows the picture as a plain ImageView.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
