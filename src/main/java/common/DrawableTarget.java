package common;

import com.bumptech.glide.request.target.CustomTarget;

/** A Glide target that is not a view. */
public abstract class DrawableTarget<T> extends CustomTarget<T> {
}
