/*
 * A horizontal row of star ImageViews, built in the constructor from styled attributes, where
 * setStar fills the first n stars and empties the rest. When the styled indicator flag is true,
 * which is its default, each star built in the constructor gets a click listener. A click sets the
 * rating to that star's position, redraws the row and reports the rating, along with the bound
 * object, to the listener; setClickable(false) turns these clicks off. setStarCount rebuilds the
 * row with stars that have no listeners. The drawable setters take effect only on later setStar or
 * rebuild calls.
 */
package com.zalnenor.tjxs_ent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalnenor.tjxs_ent.R;

public class RatingBarView extends LinearLayout {

    private Drawable starEmptyDrawable;
    private Drawable starFillDrawable;
    private float starImageSize;
    private int starCount;
    private float starMargin;
    private boolean starIsIndicator;
    private Context mContext;
    /**
     * Overrides View.setClickable through the method below, which sets only this flag and not the
     * view's own clickable state; click handling checks this flag.
     */
    private boolean mClickable = true;
    /**
     * The rating from the most recent star click; setStar does not update it, so getStarCount
     * reports only ratings chosen by clicking.
     */
    private int mStarCount;
    private Object bindObject;
    private  OnRatingListener onRatingListener;

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mContext = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatingBarView);
        // Attributes are read by raw index, so these positions depend on the order of entries in
        // the RatingBarView styleable: index 3 is the size (default 20), 0 the count (default 5),
        // 1 and 2 the drawables, 5 the margin and 4 the indicator flag.
        this.starImageSize = ta.getDimension(3, 20f);
        this.starCount = ta.getInteger(0, 5);
        this.starEmptyDrawable = ta.getDrawable(1);
        this.starFillDrawable = ta.getDrawable(2);
        this.starMargin = ta.getDimension(5, 0);
        this.starIsIndicator = ta.getBoolean(4, true);
        ta.recycle();
        // Stars are built only when the count is at most 5; a larger count leaves the row empty
        // until setStarCount is called.
        if (starCount <= 5) {
            for (int i = 0; i < starCount; i++) {
                ImageView imageView = getStarImageView(context, i == starCount - 1);
				if (starIsIndicator) {
					imageView.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View view) {
							if (mClickable) {
								// The rating is the clicked child's index plus one, so pressing
								// the third star gives 3.
								mStarCount = indexOfChild(view) + 1;
								setStar(mStarCount, false);
                                if (onRatingListener != null) {
                                    onRatingListener.onRating(bindObject, mStarCount);
                                }
							}
						}
					});
				}
                addView(imageView);
            }
        }
    }

    public void setClickable(boolean clickable){
        mClickable = clickable;
    }

    /**
     * Each star wraps its content and starts with the empty drawable. Every star except the last
     * gets right padding equal to the rounded margin, so there is a gap between stars but none
     * after the row.
     */
    private ImageView getStarImageView(Context context, boolean isLast) {
        ImageView imageView = new ImageView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = Math.round(this.starMargin);
        if (isLast) {
            imageView.setLayoutParams(layoutParams);
            imageView.setPadding(0, 0, 0, 0);
            imageView.setImageDrawable(this.starEmptyDrawable);
        } else {
            imageView.setLayoutParams(layoutParams);
            imageView.setPadding(0, 0, margin, 0);
            imageView.setImageDrawable(this.starEmptyDrawable);
        }
        return imageView;
    }

    /**
     * @param starCount 星星个数
     * @param animation 是否加入动画
     */
    public void setStar(int starCount, boolean animation) {
        // The count is clamped to the range 0 to the number of stars built. The first n stars are
        // filled and the rest emptied.
        if (starCount > getChildCount()){
            starCount = getChildCount();
        }
        if (starCount < 0){
            starCount = 0;
        }
        for (int i = 0; i < starCount; i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(this.starFillDrawable);
            if (animation == true) {
                ScaleAnimation sa = new ScaleAnimation(0.0f, 0.0f, 1f, 1f);
                getChildAt(i).startAnimation(sa);
            }
        }
        // Runs from the last child down to the clamped count, so exactly the stars past the rating
        // show the empty drawable.
        for (int i = getChildCount() - 1; i >= starCount; i--) {
            ((ImageView) getChildAt(i)).setImageDrawable(this.starEmptyDrawable);
        }
    }

    public int getStarCount() {
        return mStarCount;
    }

    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
    }

    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
    }

    public void setStarCount(int starCount) {
        // The new stars replace the existing children and get no click listener.
        this.starCount = starCount;
        // The old stars are removed before the new count is built, so the row never mixes old and
        // new stars.
        removeAllViews();
        for (int i = 0; i < starCount; i++) {
            ImageView imageView = getStarImageView(mContext, i == starCount - 1);
            addView(imageView);
        }
    }

    public void setStarImageSize(float starImageSize) {
        this.starImageSize = starImageSize;
    }

    public void setBindObject(Object bindObject){
        this.bindObject = bindObject;
    }

    /**
     * onRating receives whatever was passed to setBindObject, or null if it was never set.
     */
    public void setOnRatingListener(OnRatingListener listener){
         this.onRatingListener = listener;
    }

    public interface OnRatingListener{
        void onRating(Object bindObject, int starCount);
    }

}
