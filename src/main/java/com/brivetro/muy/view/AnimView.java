/*
 * Plays a looping frame animation by swapping this view's background through a list of drawable
 * resources. onFinishInflate aims an ObjectAnimator at the "animationFrame" property, which calls
 * setAnimationFrame with ints from 0 to 19 over one second and restarts forever. Each new index
 * loads that list entry through Glide and sets it as the background. setmList must supply the list
 * before start, and stop cancels the loop.
 */
package com.brivetro.muy.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AnimView extends View {

    /**
     * Starts at -1 so the first frame, index 0, always loads.
     */
    private int lastIndex = -1;
    private List<Integer> mList = new ArrayList<>();
    private ObjectAnimator animator = new ObjectAnimator();

    public AnimView(Context context) {
        this(context, null);
    }

    public AnimView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // called by the animator through the "animationFrame" property
    public void setAnimationFrame(int index){
        // The animator can report the same int across several screen frames; skipping repeats
        // avoids reloading the same image.
        if (index == lastIndex){
            return;
        }

        lastIndex = index;

        Glide.with(getContext())
                .load(mList.get(index))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        setBackground(resource);
                    }
                });

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        animator.setTarget(this);
        animator.setPropertyName("animationFrame");
        // Frames run from 0 to 19, so mList needs at least 20 entries or get throws
        // IndexOutOfBoundsException.
        animator.setIntValues(0,19);
        animator.setDuration(1000);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void setmList(List<Integer> mList) {
        Objects.requireNonNull(mList,"onResume");
        this.mList = mList;
    }

    public void start(){
        animator.start();
    }

    public void stop(){
        animator.cancel();
    }

}
