package libs.faustoiocchi.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * ImageView que se adapta al tamaño de su contenido
 *
 */
public class AdaptableImageView extends ImageView {

	public AdaptableImageView(Context context) {
		super(context);
	}

	public AdaptableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdaptableImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // Any exception, e.g. a zero intrinsic size in the division, falls back to the standard
        // ImageView measurement.
        try{
	        Drawable drawable = getDrawable();
	
	        if (drawable == null) {
	            setMeasuredDimension(0, 0);//Si no tiene un contenido no crece
	        } else {
	            // Sizes are read whatever the spec mode. A zero marks the side to derive from the
	            // drawable.
	            int w = View.MeasureSpec.getSize(widthMeasureSpec);
	            int h = View.MeasureSpec.getSize(heightMeasureSpec);
	            
	            // A zero side is scaled from the other, e.g. width 300 with a 200x100 drawable
	            // gives height 150.
	            if (h==0 && w==0) {
	                setMeasuredDimension(w, h);
	            } else if (h == 0) {
	                // Calcula el alto manteniendo la proporcion del contenido
	                setMeasuredDimension(w, drawable.getIntrinsicHeight() * w / drawable.getIntrinsicWidth());
	            } else if (w == 0) {
	                // Calcula el ancho manteniendo la proporcion del contenido
	                setMeasuredDimension(drawable.getIntrinsicWidth() * h / drawable.getIntrinsicHeight(), h);
	            } else {
	                setMeasuredDimension(w, h);
	            }
	        }
        } catch (Exception e) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} 
    }
}
