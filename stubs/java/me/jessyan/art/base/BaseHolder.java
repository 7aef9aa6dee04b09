/*
 * Stand-in for MVPArt 2.x (me.jessyan.art), not served by Maven Central.
 * Holds only the members the app calls.
 */
package me.jessyan.art.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A row of a {@link DefaultAdapter}. */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }

    /** Shows the item at the position. */
    public abstract void setData(T data, int position);
}
