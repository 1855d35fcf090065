/*
 * Two setters for attaching an empty view, one public and one internal.
 */
package com.milavan.commonsharelibrary.view.pulltorefreshview.internal;

import android.view.View;

public interface EmptyViewMethodAccessor {

	public void setEmptyView(View emptyView);
	
	public void setEmptyViewInternal(View emptyView);
	
}
