/*
 * Describes a view that holds a list of feature objects.
 */
package com.milavan.cainiaostation.engine.render.callback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.milavan.cainiaostation.engine.render.utils.AbsFeatureView;

public interface IFeatureListView<T extends View> {
    /**
     * Takes the same context, attributes and default style as a View constructor.
     */
    void init(Context context, AttributeSet attrs, int defStyleAttr);
    /**
     * A feature is added as an instance but removed and found by its Class. The bound ? super T
     * also accepts features written for a supertype of T.
     */
    boolean addFeature(AbsFeatureView<? super T> mFeatureView);
    boolean removeFeature(Class<? extends AbsFeatureView<? super T>> mFeatureView);
    AbsFeatureView<? super T> findFeature(Class<? extends AbsFeatureView<? super T>> mFeatureView);
    void clearFeatures();
}
