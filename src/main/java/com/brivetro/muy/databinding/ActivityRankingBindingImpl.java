/*
 * Creates ActivityRankingBinding from an inflated root. mapBindings fills a 15-slot array from
 * sViewsWithIds, and the second constructor casts each slot into the parent's fields and keeps the
 * root as mboundView0. It then tags the root and schedules a rebind. mDirtyFlags tracks whether
 * executeBindings still has to run and is guarded by the instance lock.
 */
package com.brivetro.muy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yingyongduoduo.mynjzs.R;

/**
 * Binding with no variables. It only maps the layout's views to fields.
 */
public class ActivityRankingBindingImpl extends ActivityRankingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Static and filled once. The keys are the layout's ids, and several differ from the field
     * names, for example R.id.returns for backButton.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each value is the view's slot in the bindings array. Slot 0 is the root, which needs no
        // entry.
        sViewsWithIds.put(R.id.shareContent, 1);
        sViewsWithIds.put(R.id.bgImage, 2);
        sViewsWithIds.put(R.id.appname, 3);
        sViewsWithIds.put(R.id.qrCode, 4);
        sViewsWithIds.put(R.id.shareLayout, 5);
        sViewsWithIds.put(R.id.returns, 6);
        sViewsWithIds.put(R.id.share, 7);
        sViewsWithIds.put(R.id.secondName, 8);
        sViewsWithIds.put(R.id.secondNumber, 9);
        sViewsWithIds.put(R.id.firstName, 10);
        sViewsWithIds.put(R.id.firstNumber, 11);
        sViewsWithIds.put(R.id.thirdName, 12);
        sViewsWithIds.put(R.id.thirdNumber, 13);
        // rankList holds the highest slot, 14, which sets the array size of 15.
        sViewsWithIds.put(R.id.rankList, 14);
    }
    /**
     * A separate reference to the root, needed because ActivityRankingBinding has no field for
     * slot 0.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with all bits set, so bindings count as pending before the first invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ActivityRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size and must be one more than the highest slot, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent's argument order, not slot order: appNameText reads slot 3
     * first, then backButton reads slot 6.
     */
    public ActivityRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given in sViewsWithIds. A view type change in the layout makes
        // the cast throw.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // The root sits in slot 0 and is kept here because the base class takes no root view
        // argument.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it, so
        // DataBindingUtil.getBinding(root) finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and asks for a rebind, which ends with executeBindings setting the
        // flag to 0.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag bit this binding uses.
                mDirtyFlags = 1L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until executeBindings runs, since the flag starts at -1
            // and invalidateAll sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every id and stores nothing.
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
        // The lock keeps this reset from interleaving with invalidateAll.
        synchronized(this) {
            // There are no expressions to evaluate, so executing only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
