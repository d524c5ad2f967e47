/*
 * Builds ActivitySettingBinding from an inflated settings layout. The two-argument constructor has
 * mapBindings walk the view tree and drop each view listed in sViewsWithIds into its slot. The
 * three-argument constructor then casts the slots into the base fields, tags the root and requests
 * one rebind. The layout binds no expressions, so the rebind cycle only moves mDirtyFlags from set
 * to 0. Adding a view to the layout needs a new id entry, a larger array size and a new
 * constructor argument, all kept in the same order.
 */
package com.brivetro.muy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yingyongduoduo.mynjzs.R;

/**
 * Binding with no variables. It only maps the layout's views to fields.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has nothing to
     * nest.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each value is the view's slot in the bindings array. Slot 0 is the root, which needs no
        // entry.
        sViewsWithIds.put(R.id.returns, 1);
        sViewsWithIds.put(R.id.soundTitle, 2);
        sViewsWithIds.put(R.id.soundList, 3);
        sViewsWithIds.put(R.id.modeTitle, 4);
        sViewsWithIds.put(R.id.manualMode, 5);
        sViewsWithIds.put(R.id.autoMode, 6);
        sViewsWithIds.put(R.id.intervalText, 7);
        sViewsWithIds.put(R.id.intervalLine, 8);
        sViewsWithIds.put(R.id.intervalSeek, 9);
        sViewsWithIds.put(R.id.displayTitle, 10);
        sViewsWithIds.put(R.id.displayText, 11);
        sViewsWithIds.put(R.id.fuseTitle, 12);
        sViewsWithIds.put(R.id.fuseLine1, 13);
        sViewsWithIds.put(R.id.fuseImage1, 14);
        sViewsWithIds.put(R.id.fuseLine2, 15);
        sViewsWithIds.put(R.id.fuseImage2, 16);
        sViewsWithIds.put(R.id.fuseLine3, 17);
        sViewsWithIds.put(R.id.fuseImage3, 18);
        sViewsWithIds.put(R.id.fuseLine4, 19);
        sViewsWithIds.put(R.id.fuseImage4, 20);
        // fuseRow2 sits at 21, between fuseImage4 at 20 and fuseLine5 at 22. Slot numbers need not
        // follow the field order of the base class.
        sViewsWithIds.put(R.id.fuseRow2, 21);
        sViewsWithIds.put(R.id.fuseLine5, 22);
        sViewsWithIds.put(R.id.fuseLine6, 23);
        sViewsWithIds.put(R.id.fuseLine7, 24);
        sViewsWithIds.put(R.id.fuseLine8, 25);
        sViewsWithIds.put(R.id.save, 26);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * Starts with all bits set, so bindings count as pending before the first invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * This is the inflation entry point. mapBindings fills the Object array from root, and the
     * next constructor casts each slot to its view type.
     */
    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array size and must be one more than the highest slot, 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given in sViewsWithIds. A view type change in the layout makes
        // the cast throw.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[21]
            );
        // The root sits in slot 0 and is kept here because the base class takes no root view
        // argument.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it, so
        // DataBindingUtil.getBinding(root) finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings comes only after every field and the root tag are
        // set. Trace: mDirtyFlags is -1, then 1 here, then 0 once executeBindings runs.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // The lock on this guards mDirtyFlags, so a set here and a clear in executeBindings cannot
        // interleave.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Called outside the lock. requestRebind schedules executeBindings rather than running it
        // here, so hasPendingBindings stays true until then.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock, so a clear made by executeBindings is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
