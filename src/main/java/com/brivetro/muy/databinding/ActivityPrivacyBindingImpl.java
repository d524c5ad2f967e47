/*
 * Inflation calls the two-argument constructor, which maps the root's views into a four-slot array
 * and passes it to the second constructor. That constructor casts the slots into
 * ActivityPrivacyBinding, tags the root and schedules a rebind, which executeBindings completes by
 * clearing mDirtyFlags.
 */
package com.brivetro.muy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yingyongduoduo.mynjzs.R;

/**
 * Binding with no variables. It only maps the layout's views to fields.
 */
public class ActivityPrivacyBindingImpl extends ActivityPrivacyBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Static and filled once at class load, so all instances share it.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each value is the view's slot in the bindings array. Slot 0 is the root, which needs no
        // entry.
        sViewsWithIds.put(R.id.addLine, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        // webView takes the highest slot, 3, which sets the array size passed to mapBindings.
        sViewsWithIds.put(R.id.webView, 3);
    }

    /**
     * Starts with all bits set, so bindings count as pending before the first invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ActivityPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size and must be one more than the highest slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * rootLayout is the root view, so it comes from slot 0 and has no entry in sViewsWithIds.
     */
    public ActivityPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given in sViewsWithIds. A view type change in the layout makes
        // the cast throw.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (com.brivetro.muy.view.MyWebView) bindings[3]
            );
        // Clears the root's tag before setRootTag stores this binding on it, so
        // DataBindingUtil.getBinding(root) finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 with a rebind requested. executeBindings later resets it to 0.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag bit in use, so 1 means all bindings are dirty.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since -1 and 1 are both
            // nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing anything.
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
        // The lock pairs with invalidateAll, so the reset and the set cannot interleave.
        synchronized(this) {
            // There are no expressions to evaluate, so executing only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
